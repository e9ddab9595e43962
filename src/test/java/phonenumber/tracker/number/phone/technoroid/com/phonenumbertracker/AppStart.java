/*
 * Walks the app's start-up under Robolectric, following one screen to the next. It builds each
 * activity from the intent its predecessor started, idles the main looper so delayed work runs,
 * then prints the visible texts and saves a PNG of the window. It stops when an activity starts
 * nothing or after 20 screens.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric: launches the launcher activity, lets its delay pass, then
 * creates each activity that the current one starts, until none is started. Each screen's class
 * and visible texts are printed and the screen is saved under target/screens/.
 * Run it with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // mkdirs is idempotent, so reruns reuse the folder and overwrite same-named screens.
        File screens = new File("target/screens");
        screens.mkdirs();
        // The intent's package is the application id while the class name is the Java class, so
        // only the class name is used to load each screen.
        Intent next = new Intent().setClassName("com.technoroid.caller.id.mobile.number.blocker.tracker",
                SplashActivity.class.getName());
        // The cap of 20 stops a screen cycle from looping forever.
        for (int i = 1; next != null && i <= 20; i++) {
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // Three seconds of simulated time lets a posted delay, such as a splash screen's, fire
            // and start the next activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            System.out.println("== " + i + ": " + type.getSimpleName());
            printTexts(activity.getWindow().getDecorView());
            save(activity.getWindow().getDecorView(),
                    new File(screens, i + "-" + type.getSimpleName() + ".png"));
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * Walks the view tree depth first, printing only shown TextViews with non-empty text, so
     * hidden or blank labels are skipped.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()
                && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Native graphics mode makes draw() render real pixels; the root must already be laid out,
     * since its width and height size the bitmap.
     */
    private static void save(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
