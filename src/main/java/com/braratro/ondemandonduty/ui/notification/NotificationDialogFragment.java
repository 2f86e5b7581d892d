/*
 * Builds the notification bottom sheet in setupDialog: it injects the fragment, gets the view
 * model, inflates and binds the layout, wires the list with its adapter and swipe helper,
 * registers three live-data observers and then starts the load. The adapter receives this fragment
 * as its NotificationListener. When the sheet is dismissed, the host set in callback recounts its
 * badge.
 */
package com.braratro.ondemandonduty.ui.notification;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.braratro.ondemandonduty.R;

import app.callbacks.ResultUpdateObserver;
import app.callbacks.ScreenUpdateObserver;
import app.di.AppComponent;
import app.ui.base.ViewModelFactory;
import driverstatus.OrderListView;
import notificationui.BottomSheetShowListener;
import notificationui.LiveDataObserver;
import notificationui.NotificationListener;
import notificationui.NotificationSwipeCallback;
import notificationui.NotificationViewModel;
import notificationui.ViewClickListener;

/**
 * Bottom sheet with the driver's notifications: customer chats and stored notifications, newest
 * first. A tap on a chat opens that order's chat, a swipe removes the row. Opening the list marks
 * everything seen, so the host recounts its badge when the sheet closes.
 */
public class NotificationDialogFragment extends BottomSheetDialogFragment implements NotificationListener {

    public static final int DEFAULT_STATE = 0;

    public RecyclerView notificationRecyclerView;
    public TextView emptyView;
    public DriverNotificationAdapter adapter;
    public ViewModelFactory viewModelFactory;
    public NotificationViewModel viewModel;
    // Order id of the chat row tapped last; the chat dialog opens for it.
    public String label;
    /**
     * Set by the host before showing; while it is null, dismissing the sheet recounts nothing.
     */
    public OrderListView callback;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Injection has to come first, because it fills viewModelFactory, which the next line
        // passes to ViewModelProviders.
        AppComponent.inject(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(NotificationViewModel.class);

        View view = View.inflate(getContext(), R.layout.fragment_dialog_notifications, null);
        dialog.setContentView(view);
        dialog.setOnShowListener(BottomSheetShowListener.INSTANCE);

        notificationRecyclerView = view.findViewById(R.id.notification_recycler_view);
        emptyView = view.findViewById(R.id.empty_view);
        view.findViewById(R.id.close_button).setOnClickListener(new ViewClickListener(this, 0));

        // The adapter receives this fragment, so row events come back through the
        // NotificationListener methods.
        adapter = new DriverNotificationAdapter(this);
        notificationRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        notificationRecyclerView.setAdapter(adapter);
        // The swipe callback holds the same adapter that the list shows, so a swipe acts on that
        // adapter's rows.
        new ItemTouchHelper(new NotificationSwipeCallback(adapter)).attachToRecyclerView(notificationRecyclerView);

        viewModel.notifications.observe(this, new LiveDataObserver(this, 0));
        viewModel.chatMessages.observe(this, new ResultUpdateObserver(this, 1));
        viewModel.socketNotification.observe(this, new ScreenUpdateObserver(this, 1));
        // The load runs on each setupDialog, after the three observers are registered.
        viewModel.loadNotifications();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The null check lets the sheet be shown without a host to update.
        if (callback != null) {
            callback.updateNotificationCount();
        }
    }
}
