/*
 * Connects the action dialog's layout to ActionsDialog. Only the chat counter becomes a field. The
 * nine action buttons are looked up solely to attach debounced listeners that pass the clicked
 * view to the matching handler, and each handler then dismisses the dialog. Lookups run in order,
 * so a missing id throws and leaves the listeners attached before it in place.
 */
package com.braratro.ondemandonduty.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActionsDialog_ViewBinding implements Unbinder {
    @Override // butterknife.Unbinder
    public void unbind() {
    }

    public ActionsDialog_ViewBinding(final ActionsDialog target, View source) {
        // The only view stored on the target; the buttons are not kept.
        target.chatTextView = Utils.castView(Utils.findRequiredView(source, R.id.chat_counter, "field 'chatTextView'"), R.id.chat_counter, "field 'chatTextView'", TextView.class);
        // The description names only a method because no field is bound for this button.
        View target2 = Utils.findRequiredView(source, R.id.camera_button, "method 'onCameraButtonClick'");
        // The debounce flag is shared by every DebouncingOnClickListener, so two buttons tapped
        // before the main thread re-enables it run only the first handler.
        target2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on, but the handlers shown do not read it.
                target.onCameraButtonClick(clicked);
            }
        });
        View target3 = Utils.findRequiredView(source, R.id.navigation_button, "method 'onNavigationButtonClick'");
        target3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNavigationButtonClick(clicked);
            }
        });
        View target4 = Utils.findRequiredView(source, R.id.phone_button, "method 'onPhoneButtonClick'");
        target4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPhoneButtonClick(clicked);
            }
        });
        View target5 = Utils.findRequiredView(source, R.id.signature_button, "method 'onSignatureButtonClick'");
        target5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSignatureButtonClick(clicked);
            }
        });
        // The handler opens the chat only for points after the first and shows an error toast
        // otherwise.
        View target6 = Utils.findRequiredView(source, R.id.whatsapp_button, "method 'onWhatsappButtonClick'");
        target6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onWhatsappButtonClick(clicked);
            }
        });
        View target7 = Utils.findRequiredView(source, R.id.message_button, "method 'onMessageButtonClick'");
        target7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMessageButtonClick(clicked);
            }
        });
        View target8 = Utils.findRequiredView(source, R.id.chat_button, "method 'onChatButtonClick'");
        target8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onChatButtonClick(clicked);
            }
        });
        View target9 = Utils.findRequiredView(source, R.id.note_button, "method 'onNoteButtonClick'");
        target9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNoteButtonClick(clicked);
            }
        });
        // This handler only shows a message; it changes nothing.
        View target10 = Utils.findRequiredView(source, R.id.location_button, "method 'onLocationButtonClick'");
        target10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLocationButtonClick(clicked);
            }
        });
    }
}
