/*
 * Routes a LiveData change to one of two targets chosen by kind: kind 0 passes a Boolean to
 * ComplianceFragment.handleResult, and any other kind passes a String to ProfileActivity.logout.
 */
package app.ui.pin;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import app.ui.base.JobAwareActivity;
import com.braratro.ondemandonduty.ui.profile.ProfileActivity;

/**
 * Single-method adapter grouped under a kind.
 */
public final class ValueObserver implements Observer {

    public final int kind;

    public final Object target;

    public ValueObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0:
                // These casts throw ClassCastException if the target or the value does not match
                // the kind, so each observer must be built with a matching target and kind.
                ComplianceFragment fragment = (ComplianceFragment) target;
                Boolean typeBoolean = (Boolean) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.handleResult(typeBoolean);
                break;
            default:
                JobAwareActivity profileActivity = (ProfileActivity) target;
                String nullableStringArabic = (String) object;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                profileActivity.logout(nullableStringArabic);
                break;
        }
    }
}
