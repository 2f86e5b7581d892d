/*
 * Renders a list of LabelledValue steps as a timeline. Each row inflates item_order_timeline.
 * onBindViewHolder styles the row first from the step's code, then from its position in the list.
 * The code picks bar colours, background drawable, elevation, icon visibility and label padding.
 * The position then sets edge margins and the visibility of both connector bars. The constructor
 * copies the given list into the adapter's own ArrayList, so later changes to the caller's list
 * are not shown.
 */
package com.braratro.ondemandonduty.ui.orderdetail.helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braratro.ondemandonduty.R;

import app.common.DateUtils;

import java.util.ArrayList;
import java.util.List;

import app.ui.snap.LabelledValue;
import views.ViewColors;

public class TimelineAdapterWithText extends RecyclerView.Adapter<TimelineAdapterWithText.ViewHolder> {

    /**
     * The adapter's own copy. Its size drives getItemCount, the last-position check and the
     * two-step bar width.
     */
    public List<LabelledValue> items;

    public Context context;

    public TimelineAdapterWithText(Context context, List<LabelledValue> items) {
        this.context = context;
        // A null argument makes addAll throw NullPointerException. An empty list gives zero rows.
        this.items = new ArrayList<>();
        this.items.addAll(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the layout's params resolve.
        View mView = LayoutInflater.from(context).inflate(
                R.layout.item_order_timeline, viewGroup, false);
        return new ViewHolder(mView);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        LabelledValue item = items.get(position);

        // Code 0: gray step; 1 and 4: raised orange step; 2 and 3: green step with icon
        switch (item.code){
            // A code outside 0 to 4 matches no case, so a recycled row keeps the styling from its
            // previous bind. Code 0 gives an orange first bar, a gray second bar, gray text and 26
            // dp label padding on each side.
            case 0:
                holder.timelineBackground.setElevation(0);
                ViewColors.applyColor(context, R.color.orange, holder.timelineBar);
                ViewColors.applyColor(context, R.color.gray_element_color, holder.timelineBarSecond);
                holder.timelineBackground.setBackground(context.getDrawable(R.drawable.bg_timeline_gray));
                holder.timelineIcon.setVisibility(View.GONE);
                holder.timelineLabel.setTextColor(context.getResources().getColor(R.color.text_color_gray));
                holder.timelineLabel.setText(item.label);
                holder.timelineLabel.setPadding(DateUtils.dpToPx(26, context), 0, DateUtils.dpToPx(26, context),0);
                break;
            // Codes 2 and 3 style the row the same way. Neither sets label padding, so a recycled
            // row keeps the padding it was last given.
            case 2:
                holder.timelineBackground.setElevation(0);
                ViewColors.applyColor(context, R.color.green, holder.timelineBar);
                ViewColors.applyColor(context, R.color.green, holder.timelineBarSecond);
                holder.timelineBackground.setBackground(context.getDrawable(R.drawable.bg_timeline_green));
                holder.timelineLabel.setTextColor(context.getResources().getColor(R.color.white));
                holder.timelineIcon.setVisibility(View.VISIBLE);
                holder.timelineLabel.setText(item.label);
                break;
            case 3:
                holder.timelineBackground.setElevation(0);
                ViewColors.applyColor(context, R.color.green, holder.timelineBar);
                ViewColors.applyColor(context, R.color.green, holder.timelineBarSecond);
                holder.timelineBackground.setBackground(context.getDrawable(R.drawable.bg_timeline_green));
                holder.timelineLabel.setTextColor(context.getResources().getColor(R.color.white));
                holder.timelineIcon.setVisibility(View.VISIBLE);
                holder.timelineLabel.setText(item.label);
                break;
            // Code 1 sets elevation to 5 pixels, with a green first bar and an orange second bar.
            case 1:
                holder.timelineBackground.setElevation(5.0F);
                ViewColors.applyColor(context, R.color.green, holder.timelineBar);
                ViewColors.applyColor(context, R.color.orange, holder.timelineBarSecond);
                holder.timelineBackground.setBackground(context.getDrawable(R.drawable.bg_timeline_orange));
                holder.timelineIcon.setVisibility(View.GONE);
                holder.timelineLabel.setTextColor(context.getResources().getColor(R.color.white));
                holder.timelineLabel.setText(item.label);
                holder.timelineLabel.setPadding(DateUtils.dpToPx(26, context), 0, DateUtils.dpToPx(26, context),0);
                break;
            // Code 4 gives the same result as code 1. Hiding the icon first has no effect on the
            // rest, because each call sets a different property.
            case 4:
                holder.timelineIcon.setVisibility(View.GONE);
                holder.timelineBackground.setElevation(5.0F);
                ViewColors.applyColor(context, R.color.green, holder.timelineBar);
                ViewColors.applyColor(context, R.color.orange, holder.timelineBarSecond);
                holder.timelineBackground.setBackground(context.getDrawable(R.drawable.bg_timeline_orange));
                holder.timelineLabel.setTextColor(context.getResources().getColor(R.color.white));
                holder.timelineLabel.setText(item.label);
                holder.timelineLabel.setPadding(DateUtils.dpToPx(26, context), 0, DateUtils.dpToPx(26, context),0);
                break;

        }

        // The position rules run after the code rules, so their bar visibility wins: the first row
        // hides both bars and every other row shows them. Margins are raw pixels, not dp. With 3
        // items, row 0 gets a left margin of 6, row 2 a right margin of 6, and row 1 none.
        if(position == 0) {
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) holder.timelineBackground.getLayoutParams();
            rlp.setMargins(6, 0, 0, 0);
            holder.timelineBackground.setLayoutParams(rlp);
            holder.timelineBar.setVisibility(View.GONE);
            holder.timelineBarSecond.setVisibility(View.GONE);
        } else if(position == items.size() - 1) {
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) holder.timelineBackground.getLayoutParams();
            rlp.setMargins(0, 0, 6, 0);
            holder.timelineBackground.setLayoutParams(rlp);
            holder.timelineBar.setVisibility(View.VISIBLE);
            holder.timelineBarSecond.setVisibility(View.VISIBLE);
        } else {
            // Middle rows reset margins to zero, which clears the edge margin a recycled first or
            // last row may carry.
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) holder.timelineBackground.getLayoutParams();
            rlp.setMargins(0, 0, 0, 0);
            holder.timelineBackground.setLayoutParams(rlp);
            holder.timelineBar.setVisibility(View.VISIBLE);
            holder.timelineBarSecond.setVisibility(View.VISIBLE);
        }

        // With exactly two steps, both bars are set to 50 dp. Their widths are changed directly on
        // the existing layout params.
        if(items.size() == 2) {
            holder.timelineBar.getLayoutParams().width = DateUtils.dpToPx(50, context);
            holder.timelineBarSecond.getLayoutParams().width = DateUtils.dpToPx(50, context);
        }

    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields, each of which is
     * required in item_order_timeline.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.timeline_icon)
        public ImageView timelineIcon;
        @BindView(R.id.timeline_bar)
        public View timelineBar;
        @BindView(R.id.timeline_bar_second)
        public View timelineBarSecond;
        @BindView(R.id.timeline_background)
        public RelativeLayout timelineBackground;
        @BindView(R.id.timeline_content)
        public RelativeLayout timelineContent;
        @BindView(R.id.timeline_label)
        public TextView timelineLabel;

        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor sets every field before onBindViewHolder first reads
            // them.
            ButterKnife.bind(this, view);
        }

    }
}
