/*
 * Receives a picked country's name, code, dial code and flag drawable id.
 */
package com.vallevik;

public interface OnCountrySelectedListener {
    public void onCountrySelected(String countryName, String countryCode, String dialCode,
                                  int flagDrawableResID);
}
