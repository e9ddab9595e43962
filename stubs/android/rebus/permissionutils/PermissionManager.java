package rebus.permissionutils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for the permission helper library's PermissionManager: builds one runtime permission
 * request, asks it through ActivityCompat and sorts the answer that the activity passes back to
 * handleResult. One request is pending at a time.
 */
public class PermissionManager {
    private static final int REQUEST_CODE = 77;
    /** The request waiting for the answer under REQUEST_CODE. */
    private static PermissionManager pending;

    private PermissionEnum[] permissions = new PermissionEnum[0];
    private boolean askAgain;
    private AskAgainCallback askAgainCallback;
    private FullCallback callback;

    public static PermissionManager Builder() {
        return new PermissionManager();
    }

    public PermissionManager permission(PermissionEnum... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionManager askAgain(boolean askAgain) {
        this.askAgain = askAgain;
        return this;
    }

    public PermissionManager askAgainCallback(AskAgainCallback askAgainCallback) {
        this.askAgainCallback = askAgainCallback;
        return this;
    }

    public PermissionManager callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Requests the permissions not granted yet; when all are granted already the callback gets
     * them at once.
     */
    public void ask(Activity activity) {
        ArrayList<String> missing = new ArrayList<>();
        for (PermissionEnum permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission.permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission.permission);
            }
        }
        if (missing.isEmpty()) {
            deliver(new ArrayList<>(Arrays.asList(permissions)), new ArrayList<PermissionEnum>(),
                    new ArrayList<PermissionEnum>());
            return;
        }
        pending = this;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * To be called from the activity's onRequestPermissionsResult. A permission denied without a
     * rationale to show counts as permanently denied.
     */
    public static void handleResult(final Activity activity, int requestCode, String[] permissions,
                                    int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        final PermissionManager request = pending;
        pending = null;
        final ArrayList<PermissionEnum> granted = new ArrayList<>();
        final ArrayList<PermissionEnum> denied = new ArrayList<>();
        final ArrayList<PermissionEnum> permanentlyDenied = new ArrayList<>();
        for (PermissionEnum permission : request.permissions) {
            // Permissions granted before the request were not asked again, so they are not in the answer.
            int index = Arrays.asList(permissions).indexOf(permission.permission);
            int result = index >= 0 && index < grantResults.length ? grantResults[index]
                    : ContextCompat.checkSelfPermission(activity, permission.permission);
            if (result == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.permission)) {
                denied.add(permission);
            } else {
                permanentlyDenied.add(permission);
            }
        }
        if (request.askAgain && request.askAgainCallback != null && !denied.isEmpty()) {
            request.askAgainCallback.showRequestPermission(new AskAgainCallback.UserResponse() {
                @Override
                public void result(boolean askAgain) {
                    if (askAgain) {
                        request.ask(activity);
                    } else {
                        request.deliver(granted, denied, permanentlyDenied);
                    }
                }
            });
        } else {
            request.deliver(granted, denied, permanentlyDenied);
        }
    }

    /** The manifest is not inspected, so the not-found list is always empty. */
    private void deliver(ArrayList<PermissionEnum> granted, ArrayList<PermissionEnum> denied,
                         ArrayList<PermissionEnum> permanentlyDenied) {
        if (callback != null) {
            callback.result(granted, denied, permanentlyDenied, new ArrayList<PermissionEnum>());
        }
    }
}
