package com.braratro.ondemandonduty.ui.proof.showfiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import binding.ClickAction;
import binding.ButterKnifeFinder;

/**
 * Binds the three header views and routes their clicks to the fragment's handlers. The ids must
 * exist in fragment_dialog_file_preview with these widget types.
 */
public class FilePreviewDialogFragment_ViewBinding implements Unbinder {
  public FilePreviewDialogFragment_ViewBinding(FilePreviewDialogFragment target, View source) {
    View view;
    view = ButterKnifeFinder.findRequiredView(source, R.id.menu_button, "field 'backButton' and method 'onBackButtonClick'");
    target.backButton = ButterKnifeFinder.findRequiredViewAsType(view, R.id.menu_button, "field 'backButton'", ImageView.class);
    // Each listener calls into target, so the views keep the fragment reachable while they hold
    // these listeners.
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View view) {
        target.onBackButtonClick(view);
      }
    });
    view = ButterKnifeFinder.findRequiredView(source, R.id.details_switch, "field 'detailsSwitch' and method 'detailsSwitchClick'");
    target.detailsSwitch = ButterKnifeFinder.findRequiredViewAsType(view, R.id.details_switch, "field 'detailsSwitch'", TextView.class);
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View view) {
        target.detailsSwitchClick(view);
      }
    });
    view = ButterKnifeFinder.findRequiredView(source, R.id.map_switch, "field 'mapSwitch' and method 'mapSwitchClick'");
    target.mapSwitch = ButterKnifeFinder.findRequiredViewAsType(view, R.id.map_switch, "field 'mapSwitch'", TextView.class);
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View view) {
        target.mapSwitchClick(view);
      }
    });
  }
}
