/*
 * Shows a list of ListItem rows in a RecyclerView. Each item's getType chooses the row kind.
 * getItemViewType passes that type to onCreateViewHolder, which inflates a header row for 0 and a
 * note row for any other value. onBindViewHolder reads the same type again and fills the matching
 * holder.
 */
package com.braratro.ondemandonduty.ui.proof.shownotes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.PointProof;
import com.braratro.ondemandonduty.model.HeaderItem;
import com.braratro.ondemandonduty.model.ListItem;
import com.braratro.ondemandonduty.model.PointProofItem;

import java.util.List;

public class NotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept by reference, not copied; changes to it appear only after the
     * adapter is notified.
     */
    public List<ListItem> items;

    public NotesAdapter(List<ListItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Only types 0 and 1 are bound; a row of any other type gets a note holder, but nothing is
        // written into it.
        int type = items.get(i).getType();
        // Type 0 is a header row, type 1 a note
        if (type == 0) {
            // A type-0 item must be a HeaderItem and its holder a HeaderHolder, or these casts
            // throw ClassCastException.
            HeaderItem header = (HeaderItem) items.get(i);
            HeaderHolder hH = (HeaderHolder) viewHolder;
            hH.statusName.setText(header.getName());
        }
        if (type == 1) {
            // A type-1 item must be a PointProofItem; its local path holds the note text, which is
            // where AddNoteDialogFragment stores it.
            PointProof pointProof = ((PointProofItem) items.get(i)).getPointProof();
            FileViewHolder fileViewHolder = (FileViewHolder) viewHolder;
            // The note icon is set again on every bind, so a recycled holder always shows it.
            fileViewHolder.fileImage.setImageDrawable(fileViewHolder.fileImage.getContext().getResources().getDrawable(R.drawable.ic_note_dark));
            fileViewHolder.itemName.setText(pointProof.getLocalPath());
            fileViewHolder.itemDate.setText(pointProof.getDisplayTime());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        // i is the view type from getItemViewType: 0 gives a header row, and every other value
        // gives a note row.
        if (i == 0) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_file_header, viewGroup, false);
            return new HeaderHolder(view);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_note, viewGroup, false);
            return new FileViewHolder(view);
        }
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        public TextView itemName;
        @BindView(R.id.item_date)
        public TextView itemDate;
        @BindView(R.id.file_image)
        public ImageView fileImage;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor means the three fields are ready before the first
            // onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.status_name)
        public TextView statusName;
        @BindView(R.id.first_bar)
        public View firstBar;
        @BindView(R.id.second_bar)
        public View secondBar;

        public HeaderHolder(View view) {
            super(view);
            // Binds statusName and the two bar views when the holder is created; only statusName
            // is written during binding.
            ButterKnife.bind(this, view);
        }
    }
}
