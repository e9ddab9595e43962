package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.model;

/**
 * One country of the country list: url is the name shown, text the ISO code that is stored.
 */
public class Link {
    /**
     * Shown to the user only; the value that is stored is text.
     */
    public String url;
    public String text;
}
