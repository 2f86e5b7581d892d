/*
 * Fills the timeline row holder's fields from its row view. ButterKnife.bind in the holder's
 * constructor finds this class by the nested class's binary name plus _ViewBinding. Each view is
 * required, so a missing id throws IllegalStateException naming the field.
 */
package com.braratro.ondemandonduty.ui.orderdetail.helpers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.Utils;

public class TimelineAdapterWithText$ViewHolder_ViewBinding implements Unbinder {
    public TimelineAdapterWithText$ViewHolder_ViewBinding(TimelineAdapterWithText.ViewHolder target, View source) {
        target.timelineIcon = Utils.castView(Utils.findRequiredView(source, R.id.timeline_icon, "field 'timelineIcon'"), R.id.timeline_icon, "field 'timelineIcon'", ImageView.class);
        // The two bars are plain View fields, so they are stored without a cast. The others are
        // cast to ImageView, RelativeLayout or TextView, and a type mismatch also throws.
        target.timelineBar = Utils.findRequiredView(source, R.id.timeline_bar, "field 'timelineBar'");
        target.timelineBarSecond = Utils.findRequiredView(source, R.id.timeline_bar_second, "field 'timelineBarSecond'");
        target.timelineBackground = Utils.castView(Utils.findRequiredView(source, R.id.timeline_background, "field 'timelineBackground'"), R.id.timeline_background, "field 'timelineBackground'", RelativeLayout.class);
        target.timelineContent = Utils.castView(Utils.findRequiredView(source, R.id.timeline_content, "field 'timelineContent'"), R.id.timeline_content, "field 'timelineContent'", RelativeLayout.class);
        target.timelineLabel = Utils.castView(Utils.findRequiredView(source, R.id.timeline_label, "field 'timelineLabel'"), R.id.timeline_label, "field 'timelineLabel'", TextView.class);
    }

    /**
     * unbind leaves all six fields set.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
