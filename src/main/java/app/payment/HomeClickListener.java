/*
 * Click listener that ignores the clicked view and passes every click to its SignatureFragment's
 * finishOrWarn.
 */
package app.payment;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {

    /**
     * Fragment that handles the click; each click checks that it is non-null.
     */
    public final SignatureFragment owner;

    public HomeClickListener(SignatureFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SignatureFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finishOrWarn();
    }
}
