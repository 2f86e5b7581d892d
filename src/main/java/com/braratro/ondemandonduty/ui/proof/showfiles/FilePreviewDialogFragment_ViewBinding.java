/*
 * Wires the preview dialog's three header views. Each one is looked up by id, cast to its widget
 * type into the matching field, and given a click listener that forwards to the fragment's
 * handler. A missing or mistyped view throws, with the quoted field and method names in the
 * message.
 */
package com.braratro.ondemandonduty.ui.proof.showfiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FilePreviewDialogFragment_ViewBinding implements Unbinder {
  public FilePreviewDialogFragment_ViewBinding(FilePreviewDialogFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.menu_button, "field 'backButton' and method 'onBackButtonClick'");
    target.backButton = Utils.castView(view, R.id.menu_button, "field 'backButton'", ImageView.class);
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on back reaches
    // onBackButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackButtonClick(view);
      }
    });
    // The same local view variable is reused for each id; each listener acts on the view it is
    // handed, not on the variable.
    view = Utils.findRequiredView(source, R.id.details_switch, "field 'detailsSwitch' and method 'detailsSwitchClick'");
    target.detailsSwitch = Utils.castView(view, R.id.details_switch, "field 'detailsSwitch'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.detailsSwitchClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_switch, "field 'mapSwitch' and method 'mapSwitchClick'");
    target.mapSwitch = Utils.castView(view, R.id.map_switch, "field 'mapSwitch'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.mapSwitchClick(view);
      }
    });
  }

  @Override // butterknife.Unbinder
  public void unbind() {
  }
}
