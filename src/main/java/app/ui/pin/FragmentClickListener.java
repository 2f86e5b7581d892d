/*
 * Forwards each click on the view it is attached to to the held ComplianceFragment's
 * onViewClicked, throwing if the fragment is null.
 */
package app.ui.pin;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {

    public final ComplianceFragment fragment;

    public FragmentClickListener(ComplianceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ComplianceFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.onViewClicked();
    }
}
