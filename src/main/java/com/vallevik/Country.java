/*
 * Holds a fixed table of countries and offers it in two ways: getAllCountries hands out a fresh,
 * resizable copy of the whole table for a picker to sort or filter, and getCountryFromSIM matches
 * the SIM's country code against the table's codes without regard to case. Each entry carries an
 * English display name, an uppercase two-letter code, a dial code and a flag drawable id. The
 * constructor is private and used only by the table, and all fields are final, so every Country a
 * caller holds is one of the table's entries and can be shared freely. No call order is needed,
 * because the table is built when the class loads.
 */
package com.vallevik;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.vallevik.ResourceIds.DrawableIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A country of the picker: English name, uppercase ISO code, dial code and flag drawable id.
 * The table has one entry per flag drawable, in the same order; names come from the JDK's English
 * country names and dial codes from libphonenumber ("" where it knows no code).
 */
public class Country {

    /**
     * Sorted by code, not by name: "Ascension Island" (AC) comes before "Andorra" (AD), so a list
     * shown in name order must be sorted from a getAllCountries copy. Codes are distinct, so the
     * SIM lookup finds at most one match. Dial codes repeat: "+1" belongs to Canada, the United
     * States and many Caribbean entries, "+44" to GB, GG, IM and JE, and "+7" to KZ and RU. A dial
     * code therefore cannot be turned back into a single country. FX and YU carry their code as
     * their name.
     */
    private static final Country[] COUNTRIES = {
            new Country("Ascension Island", "AC", "+247", DrawableIds.flag_ac),
            new Country("Andorra", "AD", "+376", DrawableIds.flag_ad),
            new Country("United Arab Emirates", "AE", "+971", DrawableIds.flag_ae),
            new Country("Afghanistan", "AF", "+93", DrawableIds.flag_af),
            new Country("Antigua & Barbuda", "AG", "+1", DrawableIds.flag_ag),
            new Country("Anguilla", "AI", "+1", DrawableIds.flag_ai),
            new Country("Albania", "AL", "+355", DrawableIds.flag_al),
            new Country("Armenia", "AM", "+374", DrawableIds.flag_am),
            new Country("Netherlands Antilles", "AN", "", DrawableIds.flag_an),
            new Country("Angola", "AO", "+244", DrawableIds.flag_ao),
            new Country("Antarctica", "AQ", "", DrawableIds.flag_aq),
            new Country("Argentina", "AR", "+54", DrawableIds.flag_ar),
            new Country("American Samoa", "AS", "+1", DrawableIds.flag_as),
            new Country("Austria", "AT", "+43", DrawableIds.flag_at),
            new Country("Australia", "AU", "+61", DrawableIds.flag_au),
            new Country("Aruba", "AW", "+297", DrawableIds.flag_aw),
            new Country("Åland Islands", "AX", "+358", DrawableIds.flag_ax),
            new Country("Azerbaijan", "AZ", "+994", DrawableIds.flag_az),
            new Country("Bosnia & Herzegovina", "BA", "+387", DrawableIds.flag_ba),
            new Country("Barbados", "BB", "+1", DrawableIds.flag_bb),
            new Country("Bangladesh", "BD", "+880", DrawableIds.flag_bd),
            new Country("Belgium", "BE", "+32", DrawableIds.flag_be),
            new Country("Burkina Faso", "BF", "+226", DrawableIds.flag_bf),
            new Country("Bulgaria", "BG", "+359", DrawableIds.flag_bg),
            new Country("Bahrain", "BH", "+973", DrawableIds.flag_bh),
            new Country("Burundi", "BI", "+257", DrawableIds.flag_bi),
            new Country("Benin", "BJ", "+229", DrawableIds.flag_bj),
            new Country("St. Barthélemy", "BL", "+590", DrawableIds.flag_bl),
            new Country("Bermuda", "BM", "+1", DrawableIds.flag_bm),
            new Country("Brunei", "BN", "+673", DrawableIds.flag_bn),
            new Country("Bolivia", "BO", "+591", DrawableIds.flag_bo),
            new Country("Caribbean Netherlands", "BQ", "+599", DrawableIds.flag_bq),
            new Country("Brazil", "BR", "+55", DrawableIds.flag_br),
            new Country("Bahamas", "BS", "+1", DrawableIds.flag_bs),
            new Country("Bhutan", "BT", "+975", DrawableIds.flag_bt),
            new Country("Bouvet Island", "BV", "", DrawableIds.flag_bv),
            new Country("Botswana", "BW", "+267", DrawableIds.flag_bw),
            new Country("Belarus", "BY", "+375", DrawableIds.flag_by),
            new Country("Belize", "BZ", "+501", DrawableIds.flag_bz),
            new Country("Canada", "CA", "+1", DrawableIds.flag_ca),
            new Country("Cocos (Keeling) Islands", "CC", "+61", DrawableIds.flag_cc),
            new Country("Congo - Kinshasa", "CD", "+243", DrawableIds.flag_cd),
            new Country("Central African Republic", "CF", "+236", DrawableIds.flag_cf),
            new Country("Congo - Brazzaville", "CG", "+242", DrawableIds.flag_cg),
            new Country("Switzerland", "CH", "+41", DrawableIds.flag_ch),
            new Country("Côte d’Ivoire", "CI", "+225", DrawableIds.flag_ci),
            new Country("Cook Islands", "CK", "+682", DrawableIds.flag_ck),
            new Country("Chile", "CL", "+56", DrawableIds.flag_cl),
            new Country("Cameroon", "CM", "+237", DrawableIds.flag_cm),
            new Country("China", "CN", "+86", DrawableIds.flag_cn),
            new Country("Colombia", "CO", "+57", DrawableIds.flag_co),
            new Country("Costa Rica", "CR", "+506", DrawableIds.flag_cr),
            new Country("Cuba", "CU", "+53", DrawableIds.flag_cu),
            new Country("Cape Verde", "CV", "+238", DrawableIds.flag_cv),
            new Country("Curaçao", "CW", "+599", DrawableIds.flag_cw),
            new Country("Christmas Island", "CX", "+61", DrawableIds.flag_cx),
            new Country("Cyprus", "CY", "+357", DrawableIds.flag_cy),
            new Country("Czechia", "CZ", "+420", DrawableIds.flag_cz),
            new Country("Germany", "DE", "+49", DrawableIds.flag_de),
            new Country("Djibouti", "DJ", "+253", DrawableIds.flag_dj),
            new Country("Denmark", "DK", "+45", DrawableIds.flag_dk),
            new Country("Dominica", "DM", "+1", DrawableIds.flag_dm),
            new Country("Dominican Republic", "DO", "+1", DrawableIds.flag_do),
            new Country("Algeria", "DZ", "+213", DrawableIds.flag_dz),
            new Country("Ecuador", "EC", "+593", DrawableIds.flag_ec),
            new Country("Estonia", "EE", "+372", DrawableIds.flag_ee),
            new Country("Egypt", "EG", "+20", DrawableIds.flag_eg),
            new Country("Western Sahara", "EH", "+212", DrawableIds.flag_eh),
            new Country("Eritrea", "ER", "+291", DrawableIds.flag_er),
            new Country("Spain", "ES", "+34", DrawableIds.flag_es),
            new Country("Ethiopia", "ET", "+251", DrawableIds.flag_et),
            new Country("Finland", "FI", "+358", DrawableIds.flag_fi),
            new Country("Fiji", "FJ", "+679", DrawableIds.flag_fj),
            new Country("Falkland Islands", "FK", "+500", DrawableIds.flag_fk),
            new Country("Micronesia", "FM", "+691", DrawableIds.flag_fm),
            new Country("Faroe Islands", "FO", "+298", DrawableIds.flag_fo),
            new Country("France", "FR", "+33", DrawableIds.flag_fr),
            new Country("FX", "FX", "", DrawableIds.flag_fx),
            new Country("Gabon", "GA", "+241", DrawableIds.flag_ga),
            new Country("United Kingdom", "GB", "+44", DrawableIds.flag_gb),
            new Country("Grenada", "GD", "+1", DrawableIds.flag_gd),
            new Country("Georgia", "GE", "+995", DrawableIds.flag_ge),
            new Country("French Guiana", "GF", "+594", DrawableIds.flag_gf),
            new Country("Guernsey", "GG", "+44", DrawableIds.flag_gg),
            new Country("Ghana", "GH", "+233", DrawableIds.flag_gh),
            new Country("Gibraltar", "GI", "+350", DrawableIds.flag_gi),
            new Country("Greenland", "GL", "+299", DrawableIds.flag_gl),
            new Country("Gambia", "GM", "+220", DrawableIds.flag_gm),
            new Country("Guinea", "GN", "+224", DrawableIds.flag_gn),
            new Country("Guadeloupe", "GP", "+590", DrawableIds.flag_gp),
            new Country("Equatorial Guinea", "GQ", "+240", DrawableIds.flag_gq),
            new Country("Greece", "GR", "+30", DrawableIds.flag_gr),
            new Country("South Georgia & South Sandwich Islands", "GS", "", DrawableIds.flag_gs),
            new Country("Guatemala", "GT", "+502", DrawableIds.flag_gt),
            new Country("Guam", "GU", "+1", DrawableIds.flag_gu),
            new Country("Guinea-Bissau", "GW", "+245", DrawableIds.flag_gw),
            new Country("Guyana", "GY", "+592", DrawableIds.flag_gy),
            new Country("Hong Kong SAR China", "HK", "+852", DrawableIds.flag_hk),
            new Country("Heard & McDonald Islands", "HM", "", DrawableIds.flag_hm),
            new Country("Honduras", "HN", "+504", DrawableIds.flag_hn),
            new Country("Croatia", "HR", "+385", DrawableIds.flag_hr),
            new Country("Haiti", "HT", "+509", DrawableIds.flag_ht),
            new Country("Hungary", "HU", "+36", DrawableIds.flag_hu),
            new Country("Indonesia", "ID", "+62", DrawableIds.flag_id),
            new Country("Ireland", "IE", "+353", DrawableIds.flag_ie),
            new Country("Israel", "IL", "+972", DrawableIds.flag_il),
            new Country("Isle of Man", "IM", "+44", DrawableIds.flag_im),
            new Country("India", "IN", "+91", DrawableIds.flag_in),
            new Country("British Indian Ocean Territory", "IO", "+246", DrawableIds.flag_io),
            new Country("Iraq", "IQ", "+964", DrawableIds.flag_iq),
            new Country("Iran", "IR", "+98", DrawableIds.flag_ir),
            new Country("Iceland", "IS", "+354", DrawableIds.flag_is),
            new Country("Italy", "IT", "+39", DrawableIds.flag_it),
            new Country("Jersey", "JE", "+44", DrawableIds.flag_je),
            new Country("Jamaica", "JM", "+1", DrawableIds.flag_jm),
            new Country("Jordan", "JO", "+962", DrawableIds.flag_jo),
            new Country("Japan", "JP", "+81", DrawableIds.flag_jp),
            new Country("Kenya", "KE", "+254", DrawableIds.flag_ke),
            new Country("Kyrgyzstan", "KG", "+996", DrawableIds.flag_kg),
            new Country("Cambodia", "KH", "+855", DrawableIds.flag_kh),
            new Country("Kiribati", "KI", "+686", DrawableIds.flag_ki),
            new Country("Comoros", "KM", "+269", DrawableIds.flag_km),
            new Country("St. Kitts & Nevis", "KN", "+1", DrawableIds.flag_kn),
            new Country("North Korea", "KP", "+850", DrawableIds.flag_kp),
            new Country("South Korea", "KR", "+82", DrawableIds.flag_kr),
            new Country("Kuwait", "KW", "+965", DrawableIds.flag_kw),
            new Country("Cayman Islands", "KY", "+1", DrawableIds.flag_ky),
            new Country("Kazakhstan", "KZ", "+7", DrawableIds.flag_kz),
            new Country("Laos", "LA", "+856", DrawableIds.flag_la),
            new Country("Lebanon", "LB", "+961", DrawableIds.flag_lb),
            new Country("St. Lucia", "LC", "+1", DrawableIds.flag_lc),
            new Country("Liechtenstein", "LI", "+423", DrawableIds.flag_li),
            new Country("Sri Lanka", "LK", "+94", DrawableIds.flag_lk),
            new Country("Liberia", "LR", "+231", DrawableIds.flag_lr),
            new Country("Lesotho", "LS", "+266", DrawableIds.flag_ls),
            new Country("Lithuania", "LT", "+370", DrawableIds.flag_lt),
            new Country("Luxembourg", "LU", "+352", DrawableIds.flag_lu),
            new Country("Latvia", "LV", "+371", DrawableIds.flag_lv),
            new Country("Libya", "LY", "+218", DrawableIds.flag_ly),
            new Country("Morocco", "MA", "+212", DrawableIds.flag_ma),
            new Country("Monaco", "MC", "+377", DrawableIds.flag_mc),
            new Country("Moldova", "MD", "+373", DrawableIds.flag_md),
            new Country("Montenegro", "ME", "+382", DrawableIds.flag_me),
            new Country("St. Martin", "MF", "+590", DrawableIds.flag_mf),
            new Country("Madagascar", "MG", "+261", DrawableIds.flag_mg),
            new Country("Marshall Islands", "MH", "+692", DrawableIds.flag_mh),
            new Country("North Macedonia", "MK", "+389", DrawableIds.flag_mk),
            new Country("Mali", "ML", "+223", DrawableIds.flag_ml),
            new Country("Myanmar (Burma)", "MM", "+95", DrawableIds.flag_mm),
            new Country("Mongolia", "MN", "+976", DrawableIds.flag_mn),
            new Country("Macao SAR China", "MO", "+853", DrawableIds.flag_mo),
            new Country("Northern Mariana Islands", "MP", "+1", DrawableIds.flag_mp),
            new Country("Martinique", "MQ", "+596", DrawableIds.flag_mq),
            new Country("Mauritania", "MR", "+222", DrawableIds.flag_mr),
            new Country("Montserrat", "MS", "+1", DrawableIds.flag_ms),
            new Country("Malta", "MT", "+356", DrawableIds.flag_mt),
            new Country("Mauritius", "MU", "+230", DrawableIds.flag_mu),
            new Country("Maldives", "MV", "+960", DrawableIds.flag_mv),
            new Country("Malawi", "MW", "+265", DrawableIds.flag_mw),
            new Country("Mexico", "MX", "+52", DrawableIds.flag_mx),
            new Country("Malaysia", "MY", "+60", DrawableIds.flag_my),
            new Country("Mozambique", "MZ", "+258", DrawableIds.flag_mz),
            new Country("Namibia", "NA", "+264", DrawableIds.flag_na),
            new Country("New Caledonia", "NC", "+687", DrawableIds.flag_nc),
            new Country("Niger", "NE", "+227", DrawableIds.flag_ne),
            new Country("Norfolk Island", "NF", "+672", DrawableIds.flag_nf),
            new Country("Nigeria", "NG", "+234", DrawableIds.flag_ng),
            new Country("Nicaragua", "NI", "+505", DrawableIds.flag_ni),
            new Country("Netherlands", "NL", "+31", DrawableIds.flag_nl),
            new Country("Norway", "NO", "+47", DrawableIds.flag_no),
            new Country("Nepal", "NP", "+977", DrawableIds.flag_np),
            new Country("Nauru", "NR", "+674", DrawableIds.flag_nr),
            new Country("Niue", "NU", "+683", DrawableIds.flag_nu),
            new Country("New Zealand", "NZ", "+64", DrawableIds.flag_nz),
            new Country("Oman", "OM", "+968", DrawableIds.flag_om),
            new Country("Panama", "PA", "+507", DrawableIds.flag_pa),
            new Country("Peru", "PE", "+51", DrawableIds.flag_pe),
            new Country("French Polynesia", "PF", "+689", DrawableIds.flag_pf),
            new Country("Papua New Guinea", "PG", "+675", DrawableIds.flag_pg),
            new Country("Philippines", "PH", "+63", DrawableIds.flag_ph),
            new Country("Pakistan", "PK", "+92", DrawableIds.flag_pk),
            new Country("Poland", "PL", "+48", DrawableIds.flag_pl),
            new Country("St. Pierre & Miquelon", "PM", "+508", DrawableIds.flag_pm),
            new Country("Pitcairn Islands", "PN", "", DrawableIds.flag_pn),
            new Country("Puerto Rico", "PR", "+1", DrawableIds.flag_pr),
            new Country("Palestinian Territories", "PS", "+970", DrawableIds.flag_ps),
            new Country("Portugal", "PT", "+351", DrawableIds.flag_pt),
            new Country("Palau", "PW", "+680", DrawableIds.flag_pw),
            new Country("Paraguay", "PY", "+595", DrawableIds.flag_py),
            new Country("Qatar", "QA", "+974", DrawableIds.flag_qa),
            new Country("Réunion", "RE", "+262", DrawableIds.flag_re),
            new Country("Romania", "RO", "+40", DrawableIds.flag_ro),
            new Country("Serbia", "RS", "+381", DrawableIds.flag_rs),
            new Country("Russia", "RU", "+7", DrawableIds.flag_ru),
            new Country("Rwanda", "RW", "+250", DrawableIds.flag_rw),
            new Country("Saudi Arabia", "SA", "+966", DrawableIds.flag_sa),
            new Country("Solomon Islands", "SB", "+677", DrawableIds.flag_sb),
            new Country("Seychelles", "SC", "+248", DrawableIds.flag_sc),
            new Country("Sudan", "SD", "+249", DrawableIds.flag_sd),
            new Country("Sweden", "SE", "+46", DrawableIds.flag_se),
            new Country("Singapore", "SG", "+65", DrawableIds.flag_sg),
            new Country("St. Helena", "SH", "+290", DrawableIds.flag_sh),
            new Country("Slovenia", "SI", "+386", DrawableIds.flag_si),
            new Country("Svalbard & Jan Mayen", "SJ", "+47", DrawableIds.flag_sj),
            new Country("Slovakia", "SK", "+421", DrawableIds.flag_sk),
            new Country("Sierra Leone", "SL", "+232", DrawableIds.flag_sl),
            new Country("San Marino", "SM", "+378", DrawableIds.flag_sm),
            new Country("Senegal", "SN", "+221", DrawableIds.flag_sn),
            new Country("Somalia", "SO", "+252", DrawableIds.flag_so),
            new Country("Suriname", "SR", "+597", DrawableIds.flag_sr),
            new Country("South Sudan", "SS", "+211", DrawableIds.flag_ss),
            new Country("São Tomé & Príncipe", "ST", "+239", DrawableIds.flag_st),
            new Country("El Salvador", "SV", "+503", DrawableIds.flag_sv),
            new Country("Sint Maarten", "SX", "+1", DrawableIds.flag_sx),
            new Country("Syria", "SY", "+963", DrawableIds.flag_sy),
            new Country("Eswatini", "SZ", "+268", DrawableIds.flag_sz),
            new Country("Turks & Caicos Islands", "TC", "+1", DrawableIds.flag_tc),
            new Country("Chad", "TD", "+235", DrawableIds.flag_td),
            new Country("French Southern Territories", "TF", "", DrawableIds.flag_tf),
            new Country("Togo", "TG", "+228", DrawableIds.flag_tg),
            new Country("Thailand", "TH", "+66", DrawableIds.flag_th),
            new Country("Tajikistan", "TJ", "+992", DrawableIds.flag_tj),
            new Country("Tokelau", "TK", "+690", DrawableIds.flag_tk),
            new Country("Timor-Leste", "TL", "+670", DrawableIds.flag_tl),
            new Country("Turkmenistan", "TM", "+993", DrawableIds.flag_tm),
            new Country("Tunisia", "TN", "+216", DrawableIds.flag_tn),
            new Country("Tonga", "TO", "+676", DrawableIds.flag_to),
            new Country("Turkey", "TR", "+90", DrawableIds.flag_tr),
            new Country("Trinidad & Tobago", "TT", "+1", DrawableIds.flag_tt),
            new Country("Tuvalu", "TV", "+688", DrawableIds.flag_tv),
            new Country("Taiwan", "TW", "+886", DrawableIds.flag_tw),
            new Country("Tanzania", "TZ", "+255", DrawableIds.flag_tz),
            new Country("Ukraine", "UA", "+380", DrawableIds.flag_ua),
            new Country("Uganda", "UG", "+256", DrawableIds.flag_ug),
            new Country("U.S. Outlying Islands", "UM", "", DrawableIds.flag_um),
            new Country("United States", "US", "+1", DrawableIds.flag_us),
            new Country("Uruguay", "UY", "+598", DrawableIds.flag_uy),
            new Country("Uzbekistan", "UZ", "+998", DrawableIds.flag_uz),
            new Country("Vatican City", "VA", "+39", DrawableIds.flag_va),
            new Country("St. Vincent & Grenadines", "VC", "+1", DrawableIds.flag_vc),
            new Country("Venezuela", "VE", "+58", DrawableIds.flag_ve),
            new Country("British Virgin Islands", "VG", "+1", DrawableIds.flag_vg),
            new Country("U.S. Virgin Islands", "VI", "+1", DrawableIds.flag_vi),
            new Country("Vietnam", "VN", "+84", DrawableIds.flag_vn),
            new Country("Vanuatu", "VU", "+678", DrawableIds.flag_vu),
            new Country("Wallis & Futuna", "WF", "+681", DrawableIds.flag_wf),
            new Country("Samoa", "WS", "+685", DrawableIds.flag_ws),
            new Country("Kosovo", "XK", "+383", DrawableIds.flag_xk),
            new Country("Yemen", "YE", "+967", DrawableIds.flag_ye),
            new Country("Mayotte", "YT", "+262", DrawableIds.flag_yt),
            new Country("YU", "YU", "", DrawableIds.flag_yu),
            new Country("South Africa", "ZA", "+27", DrawableIds.flag_za),
            new Country("Zambia", "ZM", "+260", DrawableIds.flag_zm),
            new Country("Zimbabwe", "ZW", "+263", DrawableIds.flag_zw),
    };

    /**
     * English display name shown in the picker row; it is a fixed literal, so it does not follow
     * the device language, and for FX and YU it is just the code.
     */
    private final String name;
    /**
     * Uppercase two-letter code, unique within the table; it is the key that getCountryFromSIM
     * compares against, ignoring case.
     */
    private final String code;
    /**
     * A "+" followed by digits, e.g. "+47" for Norway, or an empty string for entries such as AQ
     * or UM; it is never null, because every table literal passes a string.
     */
    private final String dialCode;
    /**
     * Android drawable resource id taken from DrawableIds; CountryAdapter hands it straight to
     * ImageView.setImageResource.
     */
    private final int    flag;

    /**
     * Stores the arguments without checks; this is enough only because every caller is a table
     * literal with non-null strings.
     */
    private Country(String name, String code, String dialCode, int flag) {
        this.name = name;
        this.code = code;
        this.dialCode = dialCode;
        this.flag = flag;
    }

    /**
     * Returns the stored English name unchanged, e.g. "Côte d’Ivoire" with its accent and
     * typographic apostrophe, so text matching against it has to allow for such characters.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the uppercase code, e.g. "NO"; the SIM reports codes in lowercase, so a comparison
     * against it needs equalsIgnoreCase, as getCountryFromSIM does.
     */
    public String getCode() {
        return code;
    }

    /**
     * Returns "" for entries with no known code, e.g. Antarctica (AQ), so a caller that prepends
     * it to a number adds no prefix and one that shows it gets a blank label.
     */
    public String getDialCode() {
        return dialCode;
    }

    /**
     * Each entry pairs with the flag drawable named after its lowercased code, e.g. AC with
     * flag_ac, so the id shown matches the code without any lookup.
     */
    public int getFlag() {
        return flag;
    }

    /**
     * A new list on each call, so callers may reorder it.
     */
    public static List<Country> getAllCountries() {
        // Arrays.asList gives a fixed-size view backed by COUNTRIES; copying it into an ArrayList
        // lets callers add, remove or sort without touching the shared table. A filter that
        // removes entries from one copy therefore leaves the next call's list whole again. The
        // Country objects inside are the table's own, which is harmless because their fields
        // cannot change.
        return new ArrayList<Country>(Arrays.asList(COUNTRIES));
    }

    /**
     * The country of the SIM card, or null when there is none or its code is not in the table.
     */
    public static Country getCountryFromSIM(Context context) {
        // Asks the system for the telephony service on every call; nothing is cached, so any
        // Context that can reach getSystemService works here.
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Android reports the SIM provider's country as a lowercase two-letter code, e.g. "no" for
        // a Norwegian SIM.
        String simCountry = telephonyManager.getSimCountryIso();
        // Null and empty both mean there is no usable SIM country; returning here gives the same
        // null answer as an unknown code and skips the scan.
        if (simCountry == null || simCountry.isEmpty()) {
            return null;
        }
        // Linear scan over the whole table; since codes are distinct, the first hit is the only
        // one.
        for (Country country : COUNTRIES) {
            // equalsIgnoreCase bridges the SIM's "no" and the table's "NO", so Norway is returned,
            // with dial code "+47" and its flag id.
            if (country.code.equalsIgnoreCase(simCountry)) {
                return country;
            }
        }
        // Reached when the SIM code matches no entry; a null result does not tell the caller
        // whether the SIM was missing or its code is absent from the table.
        return null;
    }
}
