/*
 * Fills the chat fragment's three bound fields from the layout by id and attaches debounced click
 * handlers for close and send. findRequiredView throws if an id is missing, and castView throws if
 * the view found is not the expected widget type, so the layout must have all five ids.
 */
package com.braratro.ondemandonduty.ui.proof.chatcustomer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ChatDialogFragment_ViewBinding implements Unbinder {

    public ChatDialogFragment_ViewBinding(final ChatDialogFragment target, View source) {
        View view;
        // scrollChatass must be a LinearLayout, since addMessage adds date headers and message
        // rows to it.
        target.chatWindow = Utils.castView(Utils.findRequiredView(source,
                R.id.scrollChatass, "field 'chatWindow'"),
                R.id.scrollChatass, "field 'chatWindow'", LinearLayout.class);
        // edit1 is the input that onSendButtonClick reads and then clears.
        target.messageContent = Utils.castView(Utils.findRequiredView(source,
                R.id.edit1, "field 'messageContent'"),
                R.id.edit1, "field 'messageContent'", EditText.class);
        // scroll_v is the ScrollView that addMessage scrolls to the bottom after each row.
        target.scrollView = Utils.castView(Utils.findRequiredView(source,
                R.id.scroll_v, "field 'scrollView'"),
                R.id.scroll_v, "field 'scrollView'", ScrollView.class);
        // imageView8 closes the chat through onButtonCloseClick.
        view = Utils.findRequiredView(source, R.id.imageView8, "method 'onButtonCloseClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonCloseClick(clickedView);
            }
        });
        // imageViewbbb sends the typed message through onSendButtonClick.
        view = Utils.findRequiredView(source, R.id.imageViewbbb, "method 'onSendButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSendButtonClick(clickedView);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
