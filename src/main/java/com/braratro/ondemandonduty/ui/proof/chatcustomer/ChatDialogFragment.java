/*
 * Shows an order's chat as a bottom sheet. Messages arrive as JSON under "chat_list", are sorted
 * by their composed-date string and are drawn one at a time into a LinearLayout. Date headers and
 * sender names are added only when the day label or the sender changes. lastDate and lastSender
 * carry that state from one addMessage call to the next, so messages must be added in order.
 * Sending broadcasts the text inside the app and does not draw it here. Dismissing marks the
 * order's messages seen, passes sendStatus to the host activity and resets the status bar.
 */
package com.braratro.ondemandonduty.ui.proof.chatcustomer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.ChatMessage;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;

import app.common.DateUtils;

import app.payment.ActivityDataObserver;
import app.payment.StatusUpdateObserver;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import app.order.detail.ActivityHost;

import app.ui.base.ViewModelFactory;

import app.di.AppComponent;

import app.tasks.ActionRunnable;

import com.google.gson.reflect.TypeToken;

import timber.log.Timber;

import chat.ui.ChatLayoutListener;
import chat.ui.ChatViewModel;

import com.google.gson.Gson;

@Instrumented
public class ChatDialogFragment extends BottomSheetDialogFragment {
    public static final int ZERO = 0;


    /**
     * Read from the "order_id" argument; used in the send broadcast and for the seen update on
     * dismiss.
     */
    public String orderId;
    public List<ChatMessage> messages;

    /**
     * When set, onDismiss casts it to OrderDetailActivity and passes sendStatus to it.
     */
    public ActivityHost listener;

    @Inject
    public ViewModelFactory viewModelFactory;
    public ChatViewModel viewModel;

    /*
     * Date to keep the dates for checking,whether a new date header should
     * be added on bottom of the chat window or not
     */
    public String lastDate = "";
    /*
     * We need to check whether this message is sent by a new sender or from
     * the same sender to combine the message below same sender for multiple
     * message check
     */
    public String lastSender = "";
    /*
     * Set to "1" once a message has been sent from this dialog
     */
    public String sendStatus = "0";
    @BindView(R.id.scrollChatass)
    public LinearLayout chatWindow;
    public View rootView;
    @BindView(R.id.edit1)
    public EditText messageContent;
    @BindView(R.id.scroll_v)
    public ScrollView scrollView;

    /**
     * Returns "TODAY" or "YESTERDAY" when the date is today or the day before, otherwise the input
     * unchanged. If parsing fails, messageDate stays at the current time and the label becomes
     * "TODAY".
     */
    public final String formatDateLabel(String value) {
        Date messageDate = new java.util.Date();
        try {
            // The string is parsed with DateUtils' day format; the resulting Date and the original
            // string both go to dayLabel.
            messageDate = DateUtils.getDayFormat().parse(value);
        } catch (ParseException e) {
            Timber.e("Exception " + e);
        }
        return DateUtils.dayLabel(messageDate, value);
    }

    /**
     * Draws one message, with a date header before it when its day label differs from lastDate.
     * The first ten characters of composedDate are the day and characters 10 to 15 the time shown,
     * so composedDate must be at least 16 characters long.
     */
    public final void addMessage(ChatMessage message) {
        LayoutInflater inflate = LayoutInflater.from(getActivity());
        View chatLayout;
        // A userId of "1" picks the right-aligned layout; a null or any other id picks the left
        // one.
        if (message.getUserId() != null && message.getUserId().equals("1")) {
            chatLayout = inflate.inflate(R.layout.layout_message_chat_right, null, false);
        } else {
            chatLayout = inflate.inflate(R.layout.layout_chat_message_left, null, false);
        }

        View sentDate;
        TextView lablelDate;
        /*
          If last date is not available then add this as last date and add
          date header
         */

        if (lastDate.equals("")) {
            // For the first message drawn, the header uses its day label, and lastSender is
            // cleared so the sender's name appears under the new header.
            lastDate = formatDateLabel(message.getComposedDate().substring(0, 10));
            sentDate = inflate.inflate(R.layout.layout_chat_date, null, false);
            lablelDate = sentDate.findViewById(R.id.txtMsgFrom);
            lablelDate.setText(formatDateLabel(message.getComposedDate().substring(0, 10)));
            chatWindow.addView(sentDate);
            lastSender = "";
        } else if (!lastDate.equals(formatDateLabel(message.getComposedDate().substring(0, 10)))) {
            /*
              If the date label of this message differs from the last one,
              a new date header must be added
             */
            sentDate = inflate.inflate(R.layout.layout_chat_date, null, false);
            lastDate = formatDateLabel(message.getComposedDate().substring(0, 10));
            lablelDate = sentDate.findViewById(R.id.txtMsgFrom);
            lablelDate.setText(lastDate);
            chatWindow.addView(sentDate);
            // Clearing lastSender makes the first message under each new header show its sender's
            // name again.
            lastSender = "";
        }
        /*
          Show the name of the sender if the message is not from
          the same sender as the previous one
         */
        TextView senderName;
        // An empty lastSender means this is the first message under a header, so the name is
        // always shown.
        if (lastSender.equals("")) {
            lastSender = message.getSender();
            ImageView imageView;
            /*
             * Show the keyboard icon when the sender is not the user
             */
            senderName = chatLayout.findViewById(R.id.textView58);
            // Messages from "Me" show just the name line; other senders also get the keyboard
            // icon.
            if (lastSender.equals("Me")) {
                senderName.setText(message.getSender() + " wrote:");
            } else {
                senderName.setText(lastSender + " wrote:");
                imageView = chatLayout.findViewById(R.id.imageView);
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard));
            }
        } else if (lastSender.equals(message.getSender())) {
            /*
              Message sender is same as the last sender, so hide
              the name
             */
            senderName = chatLayout.findViewById(R.id.textView58);
            // A message from the same sender as the one before hides its name, so a run of
            // messages reads as one block.
            senderName.setVisibility(View.GONE);
        } else {
            /*
              Message sender is not same as the last sender, so show
              the name and separate chats
             */
            lastSender = message.getSender();
            ImageView imageView;
            //Show the keyboard icon when the sender is not the user
            senderName = chatLayout.findViewById(R.id.textView58);
            if (lastSender.equals("Me")) {
                senderName.setText(message.getSender() + " wrote:");
            } else {
                senderName.setText(lastSender + " wrote:");
                imageView = chatLayout.findViewById(R.id.imageView);
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard));
            }
        }
        TextView textView = chatLayout.findViewById(R.id.txtMsgFrom);
        textView.setText(message.getMessage());
        textView = chatLayout.findViewById(R.id.txtTimeFrom);
        // The time label is characters 10 to 15 of composedDate.
        textView.setText(message.getComposedDate().substring(10, 16));
        chatWindow.addView(chatLayout);
        // A runnable is posted to the scroll view's queue, and fullScroll moves to the bottom
        // right away.
        scrollView.post(new ActionRunnable(this, 2));
        scrollView.fullScroll(View.FOCUS_DOWN);
    }


    /**
     * Binding and injection come before the view model lookup, which needs viewModelFactory. Both
     * LiveData streams are observed with this fragment as owner, and the chat container is cleared
     * before any message is drawn.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = View.inflate(getContext(), R.layout.fragment_dialog_chat, null);
        ButterKnife.bind(this, rootView);
        AppComponent.inject(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ChatViewModel.class);
        viewModel.latestMessage.observe(this, new StatusUpdateObserver(this, 3));
        viewModel.messageList.observe(this, new ActivityDataObserver(this, 2));
        chatWindow.removeAllViews();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // messages starts empty, so it is an empty list and not null when no arguments are given.
        messages = new ArrayList<>();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ChatLayoutListener(this));
        DateUtils.setStatusBarColor(
                getActivity(),
                getActivity().getWindow(),
                getResources().getColor(R.color.colorPrimaryDark));
        Bundle b = this.getArguments();
        if (b != null) {
            orderId = b.getString("order_id");
            Type t = new TypeToken<List<ChatMessage>>() {
            }.getType();
            messages = GsonInstrumentation.fromJson(new Gson(),
                    this.getArguments().getString("chat_list"), t);
            // Sorting must come before drawing because the header and sender logic depends on
            // order. The strings compare character by character, which matches time order only if
            // all of them share the same fixed-width format.
            Collections.sort(messages, new MessageDateComparator());
            for (ChatMessage message : messages) {
                addMessage(message);
            }
            // The messages shown are reported to the view model as seen.
            viewModel.markSeen(messages);
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Closes through the superclass dismiss.
     */
    @OnClick
    public void onButtonCloseClick(View view) {
        super.dismiss();
    }

    /**
     * Needs a context and a connection, or else only a toast is shown. sendStatus becomes "1" even
     * when the text is empty, and the input is cleared in both cases.
     */
    @OnClick
    public void onSendButtonClick(View view) {
        if (getContext() != null && DateUtils.isOnline(getContext())) {
            sendStatus = "1";
            InputMethodManager inputMethodManager = (InputMethodManager) (getActivity())
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            Date sentDate = new Date();
            if (!(messageContent.getText().toString().trim().isEmpty())) {
                Intent intent = new Intent();
                // The broadcast is limited to this app's package; it carries the trimmed text, the
                // current time in DateUtils' timestamp format and the order id.
                intent.setAction("com.service.socket.data");
                intent.setPackage(getActivity().getPackageName());
                intent.putExtra("driver_action", "CHAT");
                intent.putExtra("chat_message", messageContent.getText().toString().trim());
                intent.putExtra("chat_date", DateUtils.getTimestampFormat().format(sentDate));
                intent.putExtra("chat_order", orderId);
                getActivity().sendBroadcast(intent);
            } else if (messageContent.getText().toString().trim().isEmpty()) {
                Toast.makeText(getActivity(), "Please enter message content!",
                        Toast.LENGTH_SHORT).show();
            }
            messageContent.setText("");
        } else {
            Toast.makeText(getActivity(), "Please check your internet connection",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the window title before the dialog is used.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        DateUtils.setStatusBarColor(getActivity(),
                getActivity().getWindow(),
                Color.TRANSPARENT);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every message for orderId is marked seen in the database, not just the ones drawn.
        viewModel.chatSource.chatMessageDao.updateSeenStateByOrderId(true, orderId);
        if (listener != null) {
            ((OrderDetailActivity) listener).onActionResult(5, sendStatus);
        }
        DateUtils.setStatusBarColor(getActivity(),
                getActivity().getWindow(),
                Color.TRANSPARENT);
    }


    /**
     * Orders ChatMessage objects by their composedDate strings; as a raw Comparator it throws
     * ClassCastException for any other type.
     */
    public class MessageDateComparator implements Comparator {
        @Override
        public int compare(Object first, Object second) {
            ChatMessage firstMessage = (ChatMessage) first;
            ChatMessage secondMessage = (ChatMessage) second;
            return firstMessage.getComposedDate().compareTo(secondMessage.getComposedDate());
        }
    }
}
