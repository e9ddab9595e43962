package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.model;

/**
 * One call log entry: title is the number, subtitle the cached name, priority the call type
 * (1 incoming, 2 outgoing, 3 missed).
 */
public class NumberInfo {
    public String title;
    public String subtitle;
    /**
     * Sorting by this groups entries by call type, not by importance.
     */
    public int priority;
}
