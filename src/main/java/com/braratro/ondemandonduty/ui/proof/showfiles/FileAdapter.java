/*
 * Feeds a RecyclerView with a mixed list of header rows and proof-file rows, choosing each row's
 * layout from its item's type: 0 makes a header, anything else a file row. onCreateViewHolder and
 * onBindViewHolder must agree with getItemViewType, because binding casts both the list item and
 * the holder by that same type. A file row picks its icon, text and click handler from the proof's
 * name, and each click handler receives this adapter together with the proof.
 */
package com.braratro.ondemandonduty.ui.proof.showfiles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.PointProof;
import com.braratro.ondemandonduty.model.HeaderItem;
import com.braratro.ondemandonduty.model.ListItem;
import com.braratro.ondemandonduty.model.PointProofItem;

import app.common.DateUtils;

import proof.ShowFilesCallback;
import ui.proof.ShowFilesClickHandler;
import ui.proof.ShowFilesOnClickListener;

import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read on every count, type and bind call; it is held by reference, so changes to the list
     * show only after the adapter is notified.
     */
    public List<ListItem> items;
    /**
     * Callback supplied by the screen that creates the adapter; being final, it is fixed for the
     * adapter's whole life.
     */
    public final ShowFilesCallback listener;

    public FileAdapter(ShowFilesCallback listener, List<ListItem> items) {
        this.listener = listener;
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
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int viewType = items.get(position).getType();


        if (viewType == 0) {
            // Precondition: any item of type 0 is a HeaderItem and was given a HeaderHolder by
            // onCreateViewHolder, or these casts throw ClassCastException.
            HeaderItem headerItem = (HeaderItem) items.get(position);
            HeaderHolder holdermain = (HeaderHolder) holder;
            holdermain.statusName.setText(headerItem.getName());
        }


        if (viewType == 1) {
            PointProof pointProof = ((PointProofItem) items.get(position)).getPointProof();

            final FileViewHolder fileViewHolder = (FileViewHolder) holder;

            // A null name makes this string switch throw NullPointerException; a name outside
            // NOTE, SIGN and PICTURE sets nothing, so a recycled holder keeps its previous icon,
            // text and listener.
            switch (pointProof.getName()) {
                case "NOTE":
                    fileViewHolder.fileImage.setImageDrawable(fileViewHolder.fileImage.getContext().getResources().getDrawable(R.drawable.ic_note));
                    fileViewHolder.itemName.setText(pointProof.getName());
                    // Holders are recycled, so the listener has to be cleared here: otherwise a
                    // note row could keep a SIGN or PICTURE handler from an earlier binding.
                    fileViewHolder.parentView.setOnClickListener(null);
                    break;

                case "SIGN":
                    fileViewHolder.fileImage.setImageDrawable(fileViewHolder.parentView.getContext().getResources().getDrawable(R.drawable.ic_sign));
                    fileViewHolder.itemName.setText(DateUtils.formatDisplayTime(pointProof.getDisplayTime()));
                    fileViewHolder.parentView.setOnClickListener(new ShowFilesClickHandler(this, pointProof));
                    break;

                case "PICTURE":
                    fileViewHolder.fileImage.setImageDrawable(fileViewHolder.fileImage.getContext().getResources().getDrawable(R.drawable.ic_photos));
                    fileViewHolder.itemName.setText(DateUtils.formatDisplayTime(pointProof.getDisplayTime()));
                    fileViewHolder.parentView.setOnClickListener(new ShowFilesOnClickListener(this, pointProof));
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Only 0 gets the header layout; every other type, including 1, gets a file row.
        if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_file_header, parent, false);
            return new HeaderHolder(itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_file, parent, false);
            return new FileViewHolder(itemView);
        }

    }


    public class FileViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.file_date)
        public TextView itemName;

        @BindView(R.id.file_icon)
        public ImageView fileImage;

        @BindView(R.id.parentla)
        public LinearLayout parentView;

        public FileViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public class HeaderHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.status_name)
        public TextView statusName;

        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }


}
