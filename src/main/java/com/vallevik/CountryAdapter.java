/*
 * Turns a List of Country into ListView rows. Each row is inflated only when no recycled view is
 * offered, and its flag and name are bound by position.
 */
package com.vallevik;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallevik.ResourceIds.LayoutIds;
import com.vallevik.ResourceIds.ViewIds;

import java.util.List;

/**
 * Shows the picker's countries, flag and name per row. The list is held, not copied, so the
 * dialog's filtering shows after notifyDataSetChanged.
 */
public class CountryAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<Country>  countries;

    public CountryAdapter(Context context, List<Country> countries) {
        this.inflater = LayoutInflater.from(context);
        this.countries = countries;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so an id stays valid only until the list is filtered or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Reuses convertView when it is given; inflating with attachToRoot false lets the ListView
        // attach the row itself.
        if (view == null) {
            view = inflater.inflate(LayoutIds.row, parent, false);
        }
        // Both views are set on every call, so a recycled row never keeps the previous country's
        // flag or name.
        Country country = countries.get(position);
        ((ImageView) view.findViewById(ViewIds.row_icon)).setImageResource(country.getFlag());
        ((TextView) view.findViewById(ViewIds.row_title)).setText(country.getName());
        return view;
    }
}
