package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.model;

/**
 * The lookup result for one number, as the service sends it and the cache stores it.
 */
public class NumberDetails {
    /**
     * The field names are the JSON keys in the cache. Renaming one drops that value from rows
     * saved earlier.
     */
    public String carrierName;
    public String countryName;
    public String city;
    public String countryCode;
    public String countryCallingCode;
    public String numberType;
    public String regionName;
    public String logo;
    public String images;
    public String latitude;
    public String longitude;
}
