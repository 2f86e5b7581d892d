/*
 * Displays a list of ListItem rows, choosing the row kind from each item's getType. Type 0 rows
 * are headers showing a HeaderItem's name. Type 1 rows show an SmsItem's message in a card, and
 * clicking the card builds an SmsClickListener from this adapter, the item and 1. The items list
 * is public and is changed directly by callers, who must send the matching notify calls
 * themselves.
 */
package com.braratro.ondemandonduty.ui.proof.sms;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dialogs.SmsHost;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.HeaderItem;
import com.braratro.ondemandonduty.model.ListItem;
import com.braratro.ondemandonduty.model.SmsItem;

import app.ui.SmsClickListener;

import java.util.ArrayList;
import java.util.List;

public class SmsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final SmsHost listener;
    /**
     * Changed from outside, as when the fragment inserts rows and calls notifyItemInserted; the
     * adapter keeps no copy.
     */
    public List<ListItem> items = new ArrayList<>();

    public SmsAdapter(SmsHost listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Every type other than 0 gets the item layout, but onBindViewHolder fills only types 0
        // and 1.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_header, parent, false);
            return new HeaderHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_extra_status, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        if (itemType == 0) {
            // The cast requires every type 0 item to be a HeaderItem, and every type 1 item to be
            // an SmsItem.
            HeaderItem header = (HeaderItem) items.get(position);
            HeaderHolder headerHolder = (HeaderHolder) holder;
            headerHolder.statusName.setText(header.getName());
        }
        if (itemType == 1) {
            SmsItem item = (SmsItem) items.get(position);
            FileViewHolder viewHolder = (FileViewHolder) holder;
            viewHolder.itemName.setText(item.getMessage());
            // A new listener is set on each bind, so a recycled card's click always refers to the
            // item now shown in it.
            viewHolder.rootView.setOnClickListener(new SmsClickListener(this, item, 1));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.status_name)
        public TextView statusName;
        @BindView(R.id.first_bar)
        public View firstBar;
        @BindView(R.id.second_bar)
        public View secondBar;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        public TextView itemName;
        @BindView(R.id.parentla)
        public CardView rootView;

        public FileViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
