/*
 * Shows a list of NumberInfo call entries, one row_call_log row per entry with number, name and
 * call type. RecyclerView gets a holder through onCreateViewHolder, which inflates the row into a
 * MyViewHolder. onBindViewHolder then casts that holder back and fills it from the list entry at
 * the same position. Row clicks go from MyViewHolder to the listener given to
 * setOnItemClickListener. The list is stored by reference, so counts and binding read the caller's
 * list as it stands at each call.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.adapter;

import android.provider.CallLog;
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

import phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.model.NumberInfo;

public class CallLogAdapter extends UltimateViewAdapter {

    /**
     * The row click handler calls this listener directly, so it has to be set before rows can be
     * tapped.
     */
    private CallLogItemClickListener listener;

    public interface CallLogItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * One field is shared by all rows and overwritten on every bind. It only carries the label
     * from the switch to the setText call below it.
     */
    private String callType;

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
                            // getAdapterPosition gives the row's current place in the adapter,
                            // which can differ from the position it was bound at if items have
                            // moved since.
                            listener.onItemClick(itemView, MyViewHolder.this.getAdapterPosition());
                        }
                    }
            );
        }
    }

    private ArrayList<NumberInfo> calls;

    public void setOnItemClickListener(CallLogItemClickListener listener) {
        this.listener = listener;
    }

    public CallLogAdapter(ArrayList<NumberInfo> calls) {
        this.calls = calls;
    }


    @Override
    public int getItemCount() {
        return calls.size();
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
        // The cast holds because every item holder this adapter creates is a MyViewHolder.
        bindViewHolder((MyViewHolder) holder, pos);
    }


    public void bindViewHolder(MyViewHolder holder, int pos) {
        NumberInfo call = calls.get(pos);

        holder.tvName.setText(call.subtitle);
        holder.tvNumber.setText(call.title);
        // Priority holds the call log's type; incoming, outgoing and missed calls show it, any other
        // type shows none.
        switch (call.priority) {
            case CallLog.Calls.INCOMING_TYPE:
                callType = "Incoming";
                break;
            case CallLog.Calls.OUTGOING_TYPE:
                callType = "Outgoing";
                break;
            case CallLog.Calls.MISSED_TYPE:
                callType = "Missed";
                break;
            // A priority of 4, for example, matches none of the three cases and clears the label,
            // so a recycled row never keeps the previous row's call type.
            default:
                callType = "";
        }
        holder.tvCallTypE.setText(callType);
    }

    public MyViewHolder createHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    public MyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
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
        // Reports the same size as getItemCount; both read the list directly.
        return calls.size();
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
