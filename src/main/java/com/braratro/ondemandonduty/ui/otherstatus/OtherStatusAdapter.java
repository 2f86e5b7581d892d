/*
 * Shows a mixed RecyclerView list of section headers and check-status rows taken from the public
 * items list. Each item's getType picks the holder: 0 creates a HeaderHolder showing a name, and
 * any other value creates a FileViewHolder. Binding type 1 shows the entry's full name and
 * attaches a click listener built from this adapter and that entry. Callers fill items directly
 * and must notify the adapter afterwards, as RecyclerView requires.
 */
package com.braratro.ondemandonduty.ui.otherstatus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.checkstatus.CheckStatusList;
import com.braratro.ondemandonduty.model.CheckStatusListItem;
import com.braratro.ondemandonduty.model.HeaderItem;
import com.braratro.ondemandonduty.model.ListItem;

import java.util.ArrayList;
import java.util.List;

import app.cancelreason.CheckStatusCallback;
import app.cancelreason.CheckStatusClickListener;

public class OtherStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Changed from outside; every item's type must match its class (0 for HeaderItem, 1 for
     * CheckStatusListItem), or the casts below fail.
     */
    public List<ListItem> items = new ArrayList<>();
    public final CheckStatusCallback listener;

    public OtherStatusAdapter(CheckStatusCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This value drives both onCreateViewHolder and onBindViewHolder, so the two stay in step.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = items.get(position).getType();
        // A type other than 0 or 1 gets a row layout from onCreateViewHolder, but nothing is bound
        // to it here.
        if (viewType == 0) {
            HeaderItem headerItem = (HeaderItem) items.get(position);
            ((HeaderHolder) holder).statusName.setText(headerItem.getName());
        }

        if (viewType == 1) {
            CheckStatusList checkStatusList = ((CheckStatusListItem) items.get(position)).getCheckStatusList();
            FileViewHolder fileViewHolder = (FileViewHolder) holder;
            fileViewHolder.itemName.setText(checkStatusList.getFullName());
            // A new listener is made on each bind, so a recycled row reports the entry it
            // currently shows.
            fileViewHolder.rootView.setOnClickListener(new CheckStatusClickListener(this, checkStatusList));
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The else branch covers type 1 and any other value.
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_file_header, viewGroup, false);
            return new HeaderHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_extra_status, viewGroup, false);
            return new FileViewHolder(view);
        }
    }

    /**
     * Inner class; firstBar and secondBar are bound but this adapter never changes them.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.status_name)
        public TextView statusName;
        @BindView(R.id.first_bar)
        public View firstBar;
        @BindView(R.id.second_bar)
        public View secondBar;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public class FileViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        public TextView itemName;
        @BindView(R.id.parentla)
        public CardView rootView;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
