/*
 * Fills the four view fields of OtherStatusDialogFragment from the inflated layout;
 * ButterKnife.bind in setupDialog finds this class by the target's class name and calls its
 * constructor.
 */
package com.braratro.ondemandonduty.ui.otherstatus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.Utils;

public class OtherStatusDialogFragment_ViewBinding implements Unbinder {
  /**
   * Each field is found by id in source and cast to its declared type. findRequiredView throws an
   * exception naming the field if the id is absent, so the layout must contain all four ids.
   */
  public OtherStatusDialogFragment_ViewBinding(OtherStatusDialogFragment target, View source) {
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.file_recycler_view, "field 'recyclerView'"), R.id.file_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.backButtonLayout = Utils.castView(Utils.findRequiredView(source, R.id.back_layout, "field 'backButtonLayout'"), R.id.back_layout, "field 'backButtonLayout'", LinearLayout.class);
    target.titleTextView = Utils.castView(Utils.findRequiredView(source, R.id.parentLabel, "field 'titleTextView'"), R.id.parentLabel, "field 'titleTextView'", TextView.class);
    target.toolBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout_to_hide, "field 'toolBarLayout'"), R.id.layout_to_hide, "field 'toolBarLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
