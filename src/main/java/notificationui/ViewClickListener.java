/*
 * Click handler for close and back actions on three screens, selected by the type code. Code 0
 * dismisses the notification dialog, 1 hands the press to the payment fragment's own back
 * handling, and any other code runs the profile activity's back press.
 */
package notificationui;

import android.view.View;

import app.payment.PaymentFragment;

import com.braratro.ondemandonduty.ui.notification.NotificationDialogFragment;
import com.braratro.ondemandonduty.ui.profile.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    /**
     * This holds the owning screen for each type, whatever its name suggests, and is cast per
     * branch.
     */
    public final Object onCardPaymentError;

    public ViewClickListener(Object paymentFragment, int i) {
        this.type = i;
        this.onCardPaymentError = paymentFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                NotificationDialogFragment notificationDialogFragment = (NotificationDialogFragment) this.onCardPaymentError;
                notificationDialogFragment.dismiss();
                return;
            case 1:
                PaymentFragment paymentFragment = (PaymentFragment) this.onCardPaymentError;
                int currentState = PaymentFragment.currentState;
                Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
                // The fragment's handleBackPress decides what back means here, rather than the
                // activity's default back press.
                paymentFragment.handleBackPress();
                return;
            default:
                ProfileActivity profileActivity = (ProfileActivity) this.onCardPaymentError;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                profileActivity.onBackPressed();
                return;
        }
    }
}
