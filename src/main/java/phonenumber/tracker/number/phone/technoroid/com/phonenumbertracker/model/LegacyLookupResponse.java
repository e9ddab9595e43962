package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.model;

import java.util.List;

/**
 * Answer of the country list request.
 */
public class LegacyLookupResponse {
    /**
     * Any field the answer leaves out stays at its default: null, or false for error.
     */
    public boolean error;
    public String message;
    public List<Link> result;
}
