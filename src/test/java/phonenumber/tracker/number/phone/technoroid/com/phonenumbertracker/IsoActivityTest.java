/*
 * Robolectric checks of the country picker on IsoActivity. A button opens a CountryPickerDialog
 * fragment tagged "COUNTRY_PICKER". Its list holds the countries of Country.getAllCountries() in
 * reverse order and narrows to names containing the search text, ignoring case. A tap writes the
 * chosen country's name, ISO code, dial code and flag to the screen and removes the fragment.
 * openPicker builds a fresh activity and stores it and the picker in fields that search and shown
 * read, so each test calls openPicker first.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.technoroid.caller.id.mobile.number.blocker.tracker.R;
import com.vallevik.Country;
import com.vallevik.CountryPickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IsoActivityTest {

    /**
     * Set by each openPicker call and replaced on the next one.
     */
    private IsoActivity activity;
    private CountryPickerDialog picker;

    /** Starts the screen and taps its button; returns the picker's list. */
    private ListView openPicker() {
        activity = Robolectric.buildActivity(IsoActivity.class).setup().get();
        activity.findViewById(R.id.country_picker_button).performClick();
        // Runs the fragment transaction that the click queued on the main looper, so the tag
        // lookup below finds the dialog instead of returning null.
        shadowOf(Looper.getMainLooper()).idle();
        picker = (CountryPickerDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("COUNTRY_PICKER");
        // The list lives in the dialog's own view, not in the activity's layout.
        return (ListView) picker.getDialog().findViewById(R.id.country_code_picker_listview);
    }

    /**
     * Callers read the adapter right after this without idling the looper, so they expect the
     * filter to apply as the text changes.
     */
    private void search(String text) {
        ((EditText) picker.getDialog().findViewById(R.id.country_code_picker_search)).setText(text);
    }

    /**
     * Reads items from the adapter rather than the rendered children, so every entry counts, not
     * just the rows on screen.
     */
    private static List<Country> countriesOf(ListView list) {
        List<Country> countries = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            countries.add((Country) list.getAdapter().getItem(i));
        }
        return countries;
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (Country country : countriesOf(list)) {
            names.add(country.getName());
        }
        return names;
    }

    /**
     * Resource id the drawable was built from, comparable with Country.getFlag() and R.drawable
     * ids.
     */
    private static int flagOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void buttonShowsEveryCountryInReverseOrderWithFlagAndName() {
        ListView list = openPicker();
        assertTrue(picker.getDialog().isShowing());
        assertEquals("Select Country", shadowOf(picker.getDialog()).getTitle());
        List<Country> countries = Country.getAllCountries();
        // Builds the expected order, and "Zimbabwe" must then come first.
        Collections.reverse(countries);
        assertEquals("Zimbabwe", countries.get(0).getName());
        assertEquals(countries, countriesOf(list));
        // Renders the first two rows and the last row with no recycled view, checking each row's
        // title and icon against the same position.
        for (int i : new int[]{0, 1, countries.size() - 1}) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(countries.get(i).getName(),
                    ((TextView) row.findViewById(R.id.row_title)).getText().toString());
            assertEquals(countries.get(i).getFlag(), flagOf((ImageView) row.findViewById(R.id.row_icon)));
        }
    }

    @Test
    public void tappingARowShowsThatCountryAndClosesThePicker() {
        ListView list = openPicker();
        search("jap");
        // After "jap" only Japan is left (see the search checks), so position 0 is Japan.
        list.performItemClick(null, 0, 0);
        // Lets the selection and the dialog dismissal posted to the main looper run before the
        // screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Japan", shown(R.id.selected_country_name_text_view));
        assertEquals("JP", shown(R.id.selected_country_iso_text_view));
        assertEquals("+81", shown(R.id.selected_country_dial_code_text_view));
        assertEquals(R.drawable.flag_jp,
                flagOf((ImageView) activity.findViewById(R.id.selected_country_flag_image_view)));
        // Null means the picker fragment was removed, not just hidden.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("COUNTRY_PICKER"));
    }

    @Test
    public void searchKeepsNamesContainingTheTextIgnoringCase() {
        ListView list = openPicker();
        // Full count before any filter, used later to show that clearing the text restores every
        // country.
        int all = list.getAdapter().getCount();
        search("an");
        List<String> an = names(list);
        assertTrue(an.containsAll(Arrays.asList("Japan", "Andorra", "Tanzania")));
        assertTrue(an.size() < all);
        for (String name : an) {
            assertTrue(name, name.toLowerCase().contains("an"));
        }
        // Upper-case input must give exactly the same list, so matching ignores case.
        search("AN");
        assertEquals(an, names(list));
        search("jap");
        assertEquals(Arrays.asList("Japan"), names(list));
        search("ja");
        // "Azerbaijan" contains "ja" only in the middle, so the match is on a substring, not a
        // prefix.
        assertTrue(names(list).containsAll(Arrays.asList("Japan", "Jamaica", "Azerbaijan")));
        search("qxz");
        assertEquals(0, list.getAdapter().getCount());
        // Empty text lifts the filter.
        search("");
        assertEquals(all, list.getAdapter().getCount());
    }

    @Test
    public void secondOpeningShowsTheSameOrder() {
        // Each openPicker builds a new activity; the second must list the same order, so the
        // reversal applied for display must not carry over from one opening to the next.
        List<String> first = names(openPicker());
        assertEquals(first, names(openPicker()));
    }
}
