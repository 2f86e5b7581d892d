/*
 * Second click listener with the same type switch as the bill handler. Type 0 tells the profile
 * screen to reset its overlay. Any other type opens a single-choice dialog of three bill kinds and
 * sets the file preview screen as the dialog's interactor, so the pick goes to that screen.
 */
package app.profile;

import com.google.gson.Gson;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.billing.FilePreviewFragment;
import app.ui.singleselect.SingleSelectDialogFragment;

import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.model.profile.SingleSelectItem;

import java.util.List;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object fragment;

    public ClickDispatcher(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ProfileFragment profileFragment = (ProfileFragment) this.fragment;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                profileFragment.resetOverlay();
                return;
            default:
                FilePreviewFragment filePreviewFragment = (FilePreviewFragment) this.fragment;
                int i2 = FilePreviewFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(filePreviewFragment, "this$0");
                // The choices reach the dialog as a JSON array under SELECTION_LIST, so changing
                // that key or the item order changes what the dialog receives.
                List<SingleSelectItem> list = CollectionsKt.listOf(new SingleSelectItem[]{new SingleSelectItem("Petrol Bill"), new SingleSelectItem("Parking Bill"), new SingleSelectItem("Others")});
                SingleSelectDialogFragment singleSelectDialogFragment = new SingleSelectDialogFragment();
                singleSelectDialogFragment.singleSelectListDialogInteractor = filePreviewFragment;
                Bundle bundle = new Bundle();
                bundle.putString("SELECTION_LIST", GsonInstrumentation.toJson(new Gson(), list));
                singleSelectDialogFragment.setArguments(bundle);
                androidx.fragment.app.FragmentActivity activity = filePreviewFragment.getActivity();
                // A detached fragment has no activity, so this check throws instead of showing the
                // dialog.
                Intrinsics.checkNotNull(activity);
                // The tag passed is the new dialog's own tag, which is null before the dialog is
                // added.
                singleSelectDialogFragment.show(activity.getSupportFragmentManager(), singleSelectDialogFragment.getTag());
                return;
        }
    }
}
