/*
 * Shows one page per point of an order in a ViewPager, filling each page from the order's data and
 * the point at that position. instantiateItem inflates the point layout, adds it to the container
 * and returns the page view itself as the key, which isViewFromObject and destroyItem rely on. For
 * the active point it also writes the status, contact and title into the host activity's header
 * fields, so the host must be an OrderDetailActivity. Each page's holder keeps proof and package
 * flags and counts that decide whether the more button is shown; packages are matched to a point
 * by id through getPackagesForPoint.
 */
package com.braratro.ondemandonduty.ui.orderdetail;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.DateUtils;
import app.order.detail.ActivityHost;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.db.entity.order.Point;
import com.braratro.ondemandonduty.db.entity.order.PointPackage;
import com.braratro.ondemandonduty.db.entity.order.PointProof;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends PagerAdapter {

    /**
     * Read-only source for every page; the page count and the points are taken from it on each
     * call.
     */
    public final OrderDetailResponse orderDetail;
    /**
     * Passed to the call and more-menu listeners, and cast to OrderDetailActivity when the active
     * point's page is built.
     */
    public final ActivityHost host;

    public OrderDetailAdapter(ActivityHost host, OrderDetailResponse orderDetail) {
        this.orderDetail = orderDetail;
        this.host = host;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page view is the key that instantiateItem returned, so removing it from the
        // container is all the teardown a page needs.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // One page per point, read each time from the response.
        return orderDetail.getPoints().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Point point = orderDetail.getPoints().get(position);
        // Inflated with attachToRoot false and then added by hand, so the ViewPager receives the
        // page view directly and the layout still gets the container's layout parameters.
        ViewGroup view = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.item_order_point, container, false);
        container.addView(view);

        // A new holder is bound for each page, so its flags and counts start at false and zero for
        // every page built.
        OrderViewHolder holder = new OrderViewHolder(view);
        // Only the active point paints its card orange and rewrites the activity header; other
        // pages leave the header as it was.
        if (point.isActivePoint()) {
            holder.itemContent.setBackgroundDrawable(holder.itemContent.getResources().getDrawable(R.drawable.bg_cardview_orange));

            OrderDetailResponse p = orderDetail;

            String status;
            // The first page takes its status names from the active point's basic setup, any other
            // page from the last point's setup. If the names are Pickup, the header reads "Next
            // (Pickup):".
            if (position == 0) {
                status = p.getActivePoint().getActiveBasicSetup().getStatusNames();
            } else
                status = p.getLastPoint().getLastBasicSetup().getStatusNames();

            String contactName = point.getCustomer();
            // Throws ClassCastException if the adapter was built with any other ActivityHost.
            OrderDetailActivity activity = (OrderDetailActivity) host;
            activity.orderStatus.setText(String.format("Next (%s):", status));
            activity.contactName.setText(contactName);
            activity.orderTitle.setText(activity.orderDetail.getDescriptionWithSource());
        }

        holder.pointAddress.setText(point.getAddress());
        holder.pointName.setText(point.getCustomer());
        holder.phoneButton.setOnClickListener(new CallClickListener(this, point, holder));

        // Notes are shown only when present and not the literal "null" in any letter case, not a
        // fixed placeholder value and not empty; otherwise the whole notes panel is hidden.
        if (point.getDetails() != null && !point.getDetails().equalsIgnoreCase("null") && !point.getDetails().equals("no ic_note_dark") && !point.getDetails().equals(""))
            holder.notesText.setText(point.getDetails());
        else
            holder.notesPanel.setVisibility(View.GONE);

        // For a finished order a completed point (status 2) with a delivery date gets a green
        // timestamp. If timePart of the done time gives 14:30 and its date is today, the text ends
        // " 14:30(today)"; on another day it ends with the date and time; with no done time it
        // ends with a single space.
        if (point.getPointStatus() == 2 && orderDetail.getStatusName().equalsIgnoreCase("Finished")) {
            if (point.getDeliveryDate() != null) {
                String doneTime;
                Log.i("time", "finish done time" + point.getDoneTime());
                if (point.getDoneTime() != null && !point.getDoneTime().equalsIgnoreCase("")) {
                    if (DateUtils.today().equals(DateUtils.datePart(point.getDoneTime()))) {
                        doneTime = DateUtils.timePart(point.getDoneTime()) + "(today)";
                    } else {
                        doneTime = DateUtils.datePart(point.getDoneTime()) + " " + DateUtils.timePart(point.getDoneTime());
                    }
                } else
                    doneTime = "";
                holder.pointTimestamp.setText(DateUtils.formatDeliveryDate(point) + " " + doneTime);
                holder.pointTimestamp.setBackgroundColor(holder.pointTimestamp.getContext().getResources().getColor(R.color.green));
            }
        }
        // For an order named Active or DELIVERY ATTEMPT the same green timestamp is built from the
        // updated time, but a time from another day is shown without its date.
        if (point.getPointStatus() == 2 && (orderDetail.getStatusName().equalsIgnoreCase("Active") || orderDetail.getStatusName().equalsIgnoreCase("DELIVERY ATTEMPT"))) {
            if (point.getUpdatedTime() != null) {
                String updatedTime;
                if (point.getUpdatedTime() != null && !point.getUpdatedTime().equalsIgnoreCase("")) {
                    if (DateUtils.today().equals(DateUtils.datePart(point.getUpdatedTime()))) {
                        updatedTime = DateUtils.timePart(point.getUpdatedTime()) + "(today)";
                    } else {
                        updatedTime = DateUtils.timePart(point.getUpdatedTime());
                    }
                } else
                    updatedTime = "";
                holder.pointTimestamp.setText(DateUtils.formatDeliveryDate(point) + " " + updatedTime);
                holder.pointTimestamp.setBackgroundColor(holder.pointTimestamp.getContext().getResources().getColor(R.color.green));
            }
        }

        // size is called on both proof lists, so the point must return a list for each, empty when
        // it has no proofs.
        List<PointProof> fileProofs = point.getFilePointProofs();

        if (fileProofs.size() > 0) {
            holder.hasFileProofs = true;
            holder.fileProofCount = fileProofs.size();
        } else
            holder.hasFileProofs = false;

        List<PointProof> pointProofs = point.getNotePointProofs();

        if (pointProofs.size() > 0) {
            holder.hasNoteProofs = true;
            holder.noteProofCount = pointProofs.size();
        } else
            holder.hasNoteProofs = false;

        // Packages are not held on the point; they are picked out of the order's full package list
        // by the point's id.
        List<PointPackage> packages = getPackagesForPoint(point.getPoiId());

        if (packages.size() > 0) {
            holder.hasPackages = true;
            holder.packageCount = packages.size();
        } else
            holder.hasPackages = false;
        String cashItemsText;
        // Cash type "1" is labelled COD, "2" CARD, and any other value ALREADY PAID; a null cash
        // type throws here.
        if (point.getCashType().equals("1")) {
            cashItemsText = "COD ";
        } else if (point.getCashType().equals("2")) {
            cashItemsText = "CARD ";
        } else {
            cashItemsText = "ALREADY PAID ";
        }
        // With cash type "1", cash 12.5 and currency EUR the field reads "COD 12.5 EUR"; a null or
        // "null" cash amount is written as 0.
        if (point.getCash() != null && !point.getCash().equals("null")) {
            holder.cashItemsField.setText(cashItemsText + point.getCash() + " " + point.getCurrency());
        } else {
            holder.cashItemsField.setText(cashItemsText + " 0 " + point.getCurrency());
        }

        // Prefixes the item count to the text already built, so three packages give "3 items, COD
        // 12.5 EUR" and one gives "1 item, ...".
        if (holder.packageCount > 0) {
            String builtCashText = holder.cashItemsField.getText().toString();
            String itemsText = holder.packageCount == 1 ? "1 item" : holder.packageCount + " items";
            holder.cashItemsField.setText(itemsText);
            holder.cashItemsField.setText(itemsText + ", " + builtCashText);
        }
        // The first page never shows the cash and items line.
        if (position == 0)
            holder.cashItemsField.setVisibility(View.GONE);
        else
            holder.cashItemsField.setVisibility(View.VISIBLE);
        // Runs after the timestamp branches above, so NEXT and ACTIVE replace any text set there;
        // status 2 keeps the green timestamp, and any other status leaves the indicator and
        // timestamp as the layout defines them.
        switch (point.getPointStatus()) {
            case 0:
                holder.statusIndicator.setBackgroundDrawable(holder.statusIndicator.getContext().getResources().getDrawable(R.drawable.bg_bottom_rectangle_gray));
                // The casts assume both the indicator and the timestamp sit directly in a
                // RelativeLayout; margins are reset to zero here because the layout values may
                // differ.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.statusIndicator.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                holder.statusIndicator.setLayoutParams(layoutParams);
                holder.statusIndicatorImage.setImageDrawable(holder.statusIndicatorImage.getContext().getResources().getDrawable(R.drawable.ic_countdown));
                holder.pointTimestamp.setText("NEXT");
                holder.pointTimestamp.setBackgroundColor(holder.pointTimestamp.getContext().getResources().getColor(R.color.gray_element_color));
                break;
            case 1:
                holder.statusIndicator.setBackgroundDrawable(holder.statusIndicator.getContext().getResources().getDrawable(R.drawable.bg_bottom_rectangle_orange));
                layoutParams = (RelativeLayout.LayoutParams) holder.statusIndicator.getLayoutParams();
                // The active indicator gets 2dp right and bottom margins, converted to pixels for
                // the current screen density.
                layoutParams.setMargins(0, 0, DateUtils.dpToPx(2f, holder.statusIndicator.getContext()), DateUtils.dpToPx(2f, holder.statusIndicator.getContext()));
                holder.statusIndicator.setLayoutParams(layoutParams);
                holder.statusIndicatorImage.setImageDrawable(holder.statusIndicatorImage.getContext().getResources().getDrawable(R.drawable.ic_car_pickup));
                holder.pointTimestamp.setText("ACTIVE");
                holder.pointTimestamp.setBackgroundColor(holder.pointTimestamp.getContext().getResources().getColor(R.color.orange));
                layoutParams = (RelativeLayout.LayoutParams) holder.pointTimestamp.getLayoutParams();
                layoutParams.setMargins(DateUtils.dpToPx(2f, holder.pointTimestamp.getContext()), 0, DateUtils.dpToPx(2f, holder.pointTimestamp.getContext()), DateUtils.dpToPx(2f, holder.pointTimestamp.getContext()));
                holder.pointTimestamp.setLayoutParams(layoutParams);
                break;
            case 2:
                holder.statusIndicator.setBackgroundDrawable(holder.statusIndicator.getContext().getResources().getDrawable(R.drawable.bg_bottom_rectangle_green));
                layoutParams = (RelativeLayout.LayoutParams) holder.statusIndicator.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                holder.statusIndicator.setLayoutParams(layoutParams);
                holder.statusIndicatorImage.setImageDrawable(holder.statusIndicatorImage.getContext().getResources().getDrawable(R.drawable.ic_done_tick));
                break;
        }
        // The more menu appears only when the point has file proofs, note proofs or packages, and
        // its listener receives the holder with those counts.
        if (holder.hasFileProofs || holder.hasPackages || holder.hasNoteProofs) {
            holder.moreButton.setVisibility(View.VISIBLE);
            holder.moreButton.setOnClickListener(new MoreMenuClickListener(this, holder, point));
        } else
            holder.moreButton.setVisibility(View.GONE);

        // A zero or negative bag count hides the line rather than showing zero.
        if (point.getBagsCounter() > 0) {
            holder.numberBags.setVisibility(View.VISIBLE);
            holder.numberBags.setText("Number of bags: " + point.getBagsCounter());
        } else
            holder.numberBags.setVisibility(View.GONE);

        return view;
    }

    /**
     * Builds a new list of the order's packages whose point id equals the given id in any letter
     * case; packages without a point id are skipped, and the result is empty rather than null when
     * none match.
     */
    public final List<PointPackage> getPackagesForPoint(String tempValue) {
        List<PointPackage> res = new ArrayList<>();

        for (PointPackage pp : orderDetail.getPackages()) {
            if (pp.getPointId() != null) {
                if (pp.getPointId().equalsIgnoreCase(tempValue)) {
                    res.add(pp);
                }
            }
        }
        return res;
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; it lives only while a page is
     * built and in the listeners that receive it.
     */
    public class OrderViewHolder {
        @BindView(R.id.main_layout)
        public CardView cardView;
        @BindView(R.id.item_content)
        public RelativeLayout itemContent;
        @BindView(R.id.point_name)
        public TextView pointName;
        @BindView(R.id.point_address)
        public TextView pointAddress;
        @BindView(R.id.notes_text)
        public TextView notesText;
        @BindView(R.id.number_bags)
        public TextView numberBags;
        @BindView(R.id.cash_items_field)
        public TextView cashItemsField;
        @BindView(R.id.notes_panel)
        public LinearLayout notesPanel;
        @BindView(R.id.phone_button)
        public ImageView phoneButton;
        @BindView(R.id.more_button)
        public ImageView moreButton;
        @BindView(R.id.point_timestamp)
        public TextView pointTimestamp;
        @BindView(R.id.status_indicator)
        public View statusIndicator;
        @BindView(R.id.status_indicator_image)
        public ImageView statusIndicatorImage;
        /**
         * Filled by instantiateItem from the point's proofs and packages; a count is written only
         * when its list is non-empty, so it stays zero otherwise.
         */
        public boolean hasFileProofs = false;
        public boolean hasPackages = false;
        public boolean hasNoteProofs = false;
        public int fileProofCount = 0;
        public int packageCount = 0;
        public int noteProofCount = 0;

        public OrderViewHolder(View view) {
            // Sets every bound field above before the constructor returns, so instantiateItem can
            // use them at once.
            ButterKnife.bind(this, view);
        }
    }
}
