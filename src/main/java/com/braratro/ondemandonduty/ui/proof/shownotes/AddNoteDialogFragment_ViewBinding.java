/*
 * Connects AddNoteDialogFragment to its inflated layout. The constructor finds the note input,
 * casts it to EditText and attaches click listeners to the No and Yes buttons that forward to
 * onNoClick and onYesClick. findRequiredView throws if an id is missing from the layout. unbind
 * clears nothing.
 */
package com.braratro.ondemandonduty.ui.proof.shownotes;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braratro.ondemandonduty.R;

public class AddNoteDialogFragment_ViewBinding implements Unbinder {
  public AddNoteDialogFragment_ViewBinding(final AddNoteDialogFragment target, View source) {
    target.noteInput = Utils.castView(Utils.findRequiredView(source, R.id.note_input, "field 'noteInput'"), R.id.note_input, "field 'noteInput'", EditText.class);
    // A debouncing listener drops a second tap that arrives before it re-enables itself, so a fast
    // double tap calls the handler once.
    Utils.findRequiredView(source, R.id.button_no, "method 'onNoClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onNoClick(view);
      }
    });
    Utils.findRequiredView(source, R.id.button_yes, "method 'onYesClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onYesClick(view);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
