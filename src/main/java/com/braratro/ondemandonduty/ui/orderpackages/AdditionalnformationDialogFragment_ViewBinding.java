/*
 * ButterKnife.bind finds this class by name and uses it to fill the fragment's content field from
 * the inflated view; unbind does nothing.
 */
package com.braratro.ondemandonduty.ui.orderpackages;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.ondemandonduty.R;

public class AdditionalnformationDialogFragment_ViewBinding implements Unbinder {
  @Override
  @CallSuper
  public void unbind() {
  }

  public AdditionalnformationDialogFragment_ViewBinding(AdditionalnformationDialogFragment target,
      View source) {
    // Fails with the given field description if text_content is missing or is not a TextView.
    target.content = Utils.castView(Utils.findRequiredView(source, R.id.text_content, "field 'content'"), R.id.text_content, "field 'content'", TextView.class);
  }
}
