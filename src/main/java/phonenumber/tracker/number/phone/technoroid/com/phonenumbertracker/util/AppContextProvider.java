package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util;

/**
 * Preference keys shared by the screens.
 */
public class AppContextProvider {

    /**
     * The chosen country's ISO code; PhoneNumberHelper reads it as the default region.
     */
    public static final String COUNTRY_CODE = "country_code";
}
