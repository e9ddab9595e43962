package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.model;

import java.util.List;

/**
 * Answer of the number lookup.
 */
public class LookupResponse {
    public boolean error;
    public String message;
    /**
     * A list even for one number; it may be null or empty, so check it before reading the first
     * item.
     */
    public List<NumberDetails> result;
}
