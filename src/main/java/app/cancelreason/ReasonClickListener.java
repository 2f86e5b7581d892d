/*
 * Click handler that sends any click to the fragment's onBackPressed, so the clicked view acts as
 * a back press; a null fragment throws at the check instead.
 */
package app.cancelreason;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ReasonClickListener implements View.OnClickListener {

    public final ClientReasonFragment fragment;

    public ReasonClickListener(ClientReasonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClientReasonFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.onBackPressed();
    }
}
