/*
 * Binds the views of one order-point page onto an OrderDetailAdapter.OrderViewHolder.
 * ButterKnife.bind in the holder's constructor reaches this class through the holder's binary name
 * with the _ViewBinding suffix, and calls the constructor with the holder and the inflated page.
 * Each id is found under that page and cast to the declared field type, so a page layout missing
 * any of these ids, or using a different widget type, fails when the holder is created. No click
 * handlers are attached here; the adapter sets them after binding.
 */
package com.braratro.ondemandonduty.ui.orderdetail;

import static butterknife.internal.Utils.castView;
import static butterknife.internal.Utils.findRequiredView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

/**
 * The dollar sign in the name matches the nested holder's binary name, which is what
 * ButterKnife.bind uses to find this binding at run time.
 */
public class OrderDetailAdapter$OrderViewHolder_ViewBinding implements Unbinder {

    /**
     * Runs inside the holder's constructor, so every field is set before the adapter reads any of
     * them in instantiateItem.
     */
    public OrderDetailAdapter$OrderViewHolder_ViewBinding(
            OrderDetailAdapter.OrderViewHolder target,
            View view) {
        // main_layout must be a CardView in the point layout, or castView throws with the
        // description string naming cardView.
        target.cardView =
                castView(findRequiredView(
                        view,
                        R.id.main_layout,
                        "field 'cardView'"),
                        R.id.main_layout,
                        "field 'cardView'",
                        CardView.class);
        target.itemContent =
                castView(findRequiredView(
                        view,
                        R.id.item_content,
                        "field 'itemContent'"),
                        R.id.item_content,
                        "field 'itemContent'",
                        RelativeLayout.class);
        target.pointName =
                castView(findRequiredView(
                        view,
                        R.id.point_name,
                        "field 'pointName'"),
                        R.id.point_name,
                        "field 'pointName'",
                        TextView.class);
        target.pointAddress =
                castView(findRequiredView(
                        view,
                        R.id.point_address,
                        "field 'pointAddress'"),
                        R.id.point_address,
                        "field 'pointAddress'",
                        TextView.class);
        target.notesText =
                castView(findRequiredView(
                        view,
                        R.id.notes_text,
                        "field 'notesText'"),
                        R.id.notes_text,
                        "field 'notesText'",
                        TextView.class);
        target.numberBags =
                castView(findRequiredView(
                        view,
                        R.id.number_bags,
                        "field 'numberBags'"),
                        R.id.number_bags,
                        "field 'numberBags'",
                        TextView.class);
        target.cashItemsField =
                castView(findRequiredView(
                        view,
                        R.id.cash_items_field,
                        "field 'cashItemsField'"),
                        R.id.cash_items_field,
                        "field 'cashItemsField'",
                        TextView.class);
        // notesPanel is the container the adapter hides when a point has no usable notes, so it
        // must enclose notesText.
        target.notesPanel =
                castView(findRequiredView(
                        view,
                        R.id.notes_panel,
                        "field 'notesPanel'"),
                        R.id.notes_panel,
                        "field 'notesPanel'",
                        LinearLayout.class);
        // The adapter attaches its own listeners to the phone and more buttons after binding, so
        // only the views are bound here.
        target.phoneButton =
                castView(findRequiredView(
                        view,
                        R.id.phone_button,
                        "field 'phoneButton'"),
                        R.id.phone_button,
                        "field 'phoneButton'",
                        ImageView.class);
        target.moreButton =
                castView(findRequiredView(
                        view,
                        R.id.more_button,
                        "field 'moreButton'"),
                        R.id.more_button,
                        "field 'moreButton'",
                        ImageView.class);
        target.pointTimestamp =
                castView(findRequiredView(
                        view,
                        R.id.point_timestamp,
                        "field 'pointTimestamp'"),
                        R.id.point_timestamp,
                        "field 'pointTimestamp'",
                        TextView.class);
        // Kept as a plain View because the adapter only changes its background and RelativeLayout
        // margins, which needs no narrower type.
        target.statusIndicator =
                findRequiredView(view,
                        R.id.status_indicator,
                        "field 'statusIndicator'");
        target.statusIndicatorImage =
                castView(findRequiredView(view,
                        R.id.status_indicator_image,
                        "field 'statusIndicatorImage'"),
                        R.id.status_indicator_image,
                        "field 'statusIndicatorImage'",
                        ImageView.class);
    }

    /**
     * Has nothing to release, since no listeners are attached in the constructor.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
