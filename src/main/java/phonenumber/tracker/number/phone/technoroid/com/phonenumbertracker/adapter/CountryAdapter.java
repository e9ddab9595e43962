/*
 * Shows a plain RecyclerView list of Link entries, one row_country row each, labelled with the
 * entry's url text. onCreateViewHolder inflates the row into a MyViewHolder. onBindViewHolder
 * fills it from the list at that position. Clicks reach the listener given to
 * setOnItemClickListener along with the holder's adapter position.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.technoroid.caller.id.mobile.number.blocker.tracker.R;

import java.util.ArrayList;

import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.model.Link;

public class CountryAdapter extends RecyclerView.Adapter {

    private CountryItemClickListener listener;

    public interface CountryItemClickListener {
        void onItemClick(View view, int pos);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;

        public MyViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener receives the row view and its current adapter position,
                            // so it has to be set before any row is clicked.
                            listener.onItemClick(itemView, MyViewHolder.this.getAdapterPosition());
                        }
                    }
            );
        }
    }

    /**
     * Package-private and held by reference, so other classes in this package read the same list
     * the rows are bound from.
     */
    ArrayList<Link> countries;

    public void setOnItemClickListener(CountryItemClickListener listener) {
        this.listener = listener;
    }

    public CountryAdapter(ArrayList<Link> countries) {
        this.countries = countries;
    }


    @Override
    public int getItemCount() {
        return countries.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        bindViewHolder((MyViewHolder) holder, pos);
    }

    public void bindViewHolder(MyViewHolder holder, int pos) {
        Link country = countries.get(pos);
        // The url field is the text the row shows in tvName.
        holder.tvName.setText(country.url);
    }

    public MyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_country, parent, false);
        return new MyViewHolder(view);
    }

}
