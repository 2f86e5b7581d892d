package com.braratro.ondemandonduty.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import n2.b_2;
import n2.c_2;

/**
 * Binds the chat counter and nine action buttons. Each click forwards the clicked view to the
 * ActionsDialog method of the same name.
 */
public class ActionsDialog_ViewBinding implements Unbinder {
    @Override // butterknife.Unbinder
    public void unbind() {
    }

    /**
     * target is final because the nine click listeners capture it.
     */
    public ActionsDialog_ViewBinding(final ActionsDialog target, View source) {
        // chatTextView is the only view kept in a field. The buttons are looked up only to attach
        // their listeners, so their description strings name just the method.
        target.chatTextView = c_2.a(c_2.b(source, R.id.chat_counter, "field 'chatTextView'"), R.id.chat_counter, "field 'chatTextView'", TextView.class);
        View target2 = c_2.b(source, R.id.camera_button, "method 'onCameraButtonClick'");
        target2.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onCameraButtonClick(clicked);
            }
        });
        View target3 = c_2.b(source, R.id.navigation_button, "method 'onNavigationButtonClick'");
        target3.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onNavigationButtonClick(clicked);
            }
        });
        View target4 = c_2.b(source, R.id.phone_button, "method 'onPhoneButtonClick'");
        target4.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onPhoneButtonClick(clicked);
            }
        });
        View target5 = c_2.b(source, R.id.signature_button, "method 'onSignatureButtonClick'");
        target5.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onSignatureButtonClick(clicked);
            }
        });
        View target6 = c_2.b(source, R.id.whatsapp_button, "method 'onWhatsappButtonClick'");
        target6.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onWhatsappButtonClick(clicked);
            }
        });
        View target7 = c_2.b(source, R.id.message_button, "method 'onMessageButtonClick'");
        target7.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onMessageButtonClick(clicked);
            }
        });
        View target8 = c_2.b(source, R.id.chat_button, "method 'onChatButtonClick'");
        target8.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onChatButtonClick(clicked);
            }
        });
        View target9 = c_2.b(source, R.id.note_button, "method 'onNoteButtonClick'");
        target9.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onNoteButtonClick(clicked);
            }
        });
        View target10 = c_2.b(source, R.id.location_button, "method 'onLocationButtonClick'");
        target10.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onLocationButtonClick(clicked);
            }
        });
    }
}
