/*
 * Shows a dialog with a search field above a list of countries and reports the tapped country to a
 * listener. The country list is loaded at construction into allCountries. onCreateView copies it
 * into filteredCountries, hands that list to the adapter, and wires the search field so each text
 * change refilters it in place. A click looks up its row in filteredCountries, so the reported
 * country is the one shown on that row.
 */
package com.vallevik;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.vallevik.ResourceIds.DimenIds;
import com.vallevik.ResourceIds.LayoutIds;
import com.vallevik.ResourceIds.ViewIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryPickerDialog extends DialogFragment {

    private EditText       searchEditText;
    private ListView       countryListView;
    private CountryAdapter countryAdapter;
    private OnCountrySelectedListener pickListener;
    /**
     * Master list, filled only through setCountries; filtering reads it but never changes it.
     */
    private List<Country> allCountries      = new ArrayList<Country>();
    /**
     * List given to the adapter. onCreateView replaces it with a fresh copy, and after that it is
     * only cleared and refilled in place.
     */
    private List<Country> filteredCountries = new ArrayList<Country>();

    public CountryPickerDialog() {
        // Defaults to the list from Country.getAllCountries; a later setCountries call replaces
        // it.
        this.setCountries(Country.getAllCountries());
    }

    /**
     * The title travels in the arguments Bundle under the key dialogTitle. onCreateView sets the
     * title and window size only when arguments exist, so a bare constructor keeps the default
     * title and size.
     */
    public static CountryPickerDialog newInstance(String dialogTitle) {
        CountryPickerDialog picker = new CountryPickerDialog();
        Bundle              bundle = new Bundle();
        bundle.putString("dialogTitle", dialogTitle);
        picker.setArguments(bundle);
        return picker;
    }

    @SuppressLint("DefaultLocale")
    private void filterCountries(String text) {
        // Matches as a case-insensitive substring under Locale.ENGLISH. For example, "AN" becomes
        // "an" and keeps any name whose lowercase form contains "an". An empty query keeps all
        // countries, because contains("") is true.
        filteredCountries.clear();
        for (Country countryObj : allCountries) {
            String obj_name = countryObj.getName().toLowerCase(Locale.ENGLISH);
            if (obj_name.contains(text.toLowerCase(Locale.ENGLISH))) {
                filteredCountries.add(countryObj);
            }
        }
        // Required because the list changed in place; without it the ListView keeps showing stale
        // rows.
        countryAdapter.notifyDataSetChanged();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View    superView = inflater.inflate(LayoutIds.country_picker, null);
        Bundle  bundle    = getArguments();
        if (bundle != null) {
            String dialogTitle = bundle.getString("dialogTitle");
            getDialog().setTitle(dialogTitle);
            int width  = getResources().getDimensionPixelSize(DimenIds.cp_dialog_width);
            int height = getResources().getDimensionPixelSize(DimenIds.cp_dialog_height);
            getDialog().getWindow().setLayout(width, height);
        }
        searchEditText = (EditText) superView.findViewById(ViewIds.country_code_picker_search);
        countryListView = (ListView) superView.findViewById(ViewIds.country_code_picker_listview);
        // Rebuilt on each onCreateView, so a new view starts unfiltered even if an earlier view
        // had a query.
        filteredCountries = new ArrayList<Country>(allCountries.size());
        filteredCountries.addAll(allCountries);
        countryAdapter = new CountryAdapter(getActivity(), filteredCountries);
        countryListView.setAdapter(countryAdapter);
        countryListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id) {
                        // While no listener is set, clicks do nothing.
                        if (pickListener != null) {
                            // position counts rows of the filtered list, not of allCountries.
                            Country countryObj =
                                    filteredCountries.get(position);
                            pickListener
                                    .onCountrySelected(countryObj.getName(), countryObj.getCode(),
                                                       countryObj.getDialCode(), countryObj.getFlag());
                        }
                    }
                });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                CountryPickerDialog.this.filterCountries(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
        return superView;
    }

    public void setPickListener(OnCountrySelectedListener listener) {
        this.pickListener = listener;
    }

    /**
     * Copies into allCountries, so passing null throws NullPointerException from addAll. A call
     * after onCreateView affects the next filter pass, not the rows already shown.
     */
    public void setCountries(List<Country> countries) {
        allCountries.clear();
        allCountries.addAll(countries);
    }
}
