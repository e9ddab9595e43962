package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.helper;

import android.content.Context;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.AppContextProvider;
import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.util.PrefUtils;

/**
 * Parses and formats the numbers the user types. A number without a leading '+' is read in the
 * country stored under AppContextProvider.COUNTRY_CODE; with no stored country it does not parse.
 */
public class PhoneNumberHelper {

    /**
     * An unknown region: numbers without '+' fail to parse in it.
     */
    private static final String UNKNOWN_REGION = "ZZ";

    private static PhoneNumberHelper instance;

    private Context context;
    private PhoneNumberUtil phoneNumberUtil;

    /**
     * synchronized, so two threads calling first at once still share one instance.
     */
    public static synchronized PhoneNumberHelper getInstance() {
        if (instance == null) {
            instance = new PhoneNumberHelper();
        }
        return instance;
    }

    /**
     * Keeps the application context and loads the metadata once.
     */
    public void init(Context context) {
        // Keeps the application context, so the singleton holds no Activity after it closes.
        this.context = context.getApplicationContext();
        // Metadata loads only on the first init. Later calls only replace the context.
        if (phoneNumberUtil == null) {
            phoneNumberUtil = PhoneNumberUtil.createInstance(this.context);
        }
    }

    /**
     * The number in E.164 form, e.g. "+16502530000", or null when it does not parse or is not a
     * valid number.
     */
    public String formatNumber(String raw) {
        try {
            Phonenumber.PhoneNumber number = parseNumber(raw);
            // parse accepts numbers of the wrong length or with unused prefixes. The validity
            // check rejects them, so formatNumber returns only numbers libphonenumber accepts as
            // valid.
            if (!phoneNumberUtil.isValidNumber(number)) {
                return null;
            }
            return phoneNumberUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException e) {
            return null;
        }
    }

    public Phonenumber.PhoneNumber parseNumber(String raw) throws NumberParseException {
        // A number starting with '+' carries its own country, and the region is not used for it.
        return phoneNumberUtil.parse(raw, getDefaultRegion());
    }

    public String getRegionCode(Phonenumber.PhoneNumber number) {
        // Null when no region matches the number. Shared calling codes resolve to one region, e.g.
        // "US" or "CA" for "+1", by the number itself.
        return phoneNumberUtil.getRegionCodeForNumber(number);
    }

    private String getDefaultRegion() {
        // Read on every parse, so a newly chosen country applies to the next number without
        // calling init again.
        String region = PrefUtils.getString(context, AppContextProvider.COUNTRY_CODE, null);
        return region == null ? UNKNOWN_REGION : region;
    }
}
