package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.model;

/**
 * One contact phone: key is the number, value the contact's name.
 */
public class Label {
    /**
     * Plain public fields without checks; either may be null.
     */
    public String key;
    public String value;
}
