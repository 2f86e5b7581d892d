/*
 * Runs after a global layout of a chat dialog's root view, removes the CoordinatorLayout behavior
 * from the root view's parent, and then unregisters itself.
 */
package chat.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.braratro.ondemandonduty.ui.proof.chatcustomer.ChatDialogFragment;

public final class ChatLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ChatDialogFragment fragment;

    public ChatLayoutListener(ChatDialogFragment chatDialogFragment) {
        this.fragment = chatDialogFragment;
    }

    @Override
    public final void onGlobalLayout() {
        ChatDialogFragment chatDialogFragment = this.fragment;
        // Clear the CoordinatorLayout behavior of the root view's parent
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) ((View) chatDialogFragment.rootView.getParent()).getLayoutParams();
        // The cast above throws ClassCastException if the parent's params are not
        // CoordinatorLayout params; setting them back on the parent applies the change.
        layoutParams.setBehavior(null);
        ((View) chatDialogFragment.rootView.getParent()).setLayoutParams(layoutParams);
        // Unregistering here keeps later layouts from running this again.
        chatDialogFragment.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
