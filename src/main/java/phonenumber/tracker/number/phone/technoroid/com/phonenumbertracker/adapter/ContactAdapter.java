/*
 * Lists Label entries as contact rows, reusing the call-log row layout with the type column
 * hidden. Holders come from createItemViewHolder through onCreateViewHolder. onBindViewHolder
 * fills each holder from the list at its position. Row clicks pass the holder's adapter position
 * to the listener given to setOnItemClickListener. The adapter reads the caller's list directly
 * for both counts and binding.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.technoroid.caller.id.mobile.number.blocker.tracker.R;

import java.util.ArrayList;

import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.model.Label;

public class ContactAdapter extends UltimateViewAdapter {

    /**
     * Every row's click handler calls this listener directly, so it needs to be set before rows
     * can be tapped.
     */
    private ContactItemClickListener listener;

    public interface ContactItemClickListener {
        void onItemClick(View view, int pos);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvNumber)
        TextView tvNumber;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvCallTypE)
        TextView tvCallTypE;

        public MyViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener gets the whole row. That is the same view onClick
                            // receives, since the click listener is set on itemView.
                            listener.onItemClick(itemView, MyViewHolder.this.getAdapterPosition());
                        }
                    }
            );
        }
    }

    /**
     * In bindViewHolder, each Label supplies its key as the number and its value as the name.
     */
    private ArrayList<Label> contacts;

    public void setOnItemClickListener(ContactItemClickListener listener) {
        this.listener = listener;
    }

    public ContactAdapter(ArrayList<Label> contacts) {
        this.contacts = contacts;
    }


    @Override
    public int getItemCount() {
        return contacts.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return createHeaderViewHolder(viewGroup);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // Every holder this adapter creates is a MyViewHolder, so the cast holds for item rows.
        bindViewHolder((MyViewHolder) holder, pos);
    }


    public void bindViewHolder(MyViewHolder holder, int pos) {
        Label contact = contacts.get(pos);

        holder.tvName.setText(contact.value);
        holder.tvNumber.setText(contact.key);
        // INVISIBLE keeps the column's space in the layout. Every contact row sets it, so a
        // recycled holder never shows a type.
        holder.tvCallTypE.setVisibility(View.INVISIBLE);

    }

    public MyViewHolder createHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    public MyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // This is the call-log row layout, which is why the holder binds tvCallTypE at all.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_call_log, parent, false);

        return new MyViewHolder(view);
    }

    public MyViewHolder createHolderForView(View view) {
        return new MyViewHolder(view);
    }

    public MyViewHolder createHeaderHolderForView(View view) {
        return new MyViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder newHeaderHolder(View view) {
        return createHeaderHolderForView(view);
    }

    @Override
    public RecyclerView.ViewHolder newFooterHolder(View view) {
        return createHolderForView(view);
    }

    @Override
    public int getAdapterItemCount() {
        // Same size as getItemCount, read from the same list.
        return contacts.size();
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

}
