/*
 * Sets a MapBaseActivity's marginPanel from the source view and clears it again on unbind.
 */
package com.braratro.ondemandonduty.ui.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.ondemandonduty.R;

/**
 * Binds the fields MapBaseActivity shares with its subclasses; their bindings call this first.
 */
public class MapBaseActivity_ViewBinding implements Unbinder {
  private MapBaseActivity target;

  public MapBaseActivity_ViewBinding(MapBaseActivity target, View source) {
    this.target = target;
    // An optional lookup, so a layout without margin_panel leaves the field null instead of
    // failing.
    target.marginPanel = Utils.findOptionalViewAsType(source, R.id.margin_panel, "field 'marginPanel'", View.class);
  }

  @Override
  public void unbind() {
    MapBaseActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.marginPanel = null;
  }
}
