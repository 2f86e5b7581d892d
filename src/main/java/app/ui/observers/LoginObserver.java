/*
 * A LiveData observer shared by three screens; kind chooses the branch, and the target is cast to
 * the matching screen. Kind 0 fills the login form from a saved credential, kind 1 passes a string
 * to OrderDetailActivity.logout, and other kinds show an error on a TalbeRenFragment. A kind that
 * does not match its target fails with ClassCastException on the first value.
 */
package app.ui.observers;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import talberen.TalbeRenFragment;

import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.model.LoginCredential;
import com.braratro.ondemandonduty.ui.auth.AuthActivity;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;

import java.util.Objects;

import app.profile.ProfileFragmentInteractor;

public final class LoginObserver implements Observer {
    public final int kind;
    public final Object target;

    public LoginObserver(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object item) {
        switch (this.kind) {
            case 0:
                AuthActivity activity = (AuthActivity) this.target;
                LoginCredential savedCredential = (LoginCredential) item;
                Objects.requireNonNull(activity);
                // For a remembered credential, both fields are filled, the cursor is placed at the
                // end of the password, and the password field takes focus.
                if (savedCredential != null && savedCredential.getRememberCredential()) {
                    activity.rememberMeCheckBox.setChecked(true);
                    activity.usernameTextView.setText(savedCredential.getUsername());
                    activity.passwordEditText.setText(savedCredential.getPassword());
                    EditText editText = activity.passwordEditText;
                    editText.setSelection(editText.length());
                    activity.passwordEditText.requestFocus();
                    activity.loginLayout.setVisibility(View.VISIBLE);
                } else if (savedCredential == null || savedCredential.getRememberCredential()) {
                    activity.rememberMeCheckBox.setChecked(false);
                    activity.usernameTextView.setText("");
                    AutoCompleteTextView autoCompleteTextView = activity.usernameTextView;
                    autoCompleteTextView.setSelection(autoCompleteTextView.length());
                    activity.usernameTextView.requestFocus();
                    activity.passwordEditText.setText("");
                    activity.loginLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.rememberMeCheckBox.setChecked(false);
                    activity.usernameTextView.setText(savedCredential.getUsername());
                    activity.passwordEditText.setText("");
                    EditText editText2 = activity.passwordEditText;
                    editText2.setSelection(editText2.length());
                    activity.passwordEditText.requestFocus();
                    activity.loginLayout.setVisibility(View.VISIBLE);
                }
                // Errors are cleared on both fields after every branch, so validation messages
                // from an earlier attempt do not remain.
                activity.passwordEditText.setError(null);
                activity.usernameTextView.setError(null);
                return;
            case 1:
                ((OrderDetailActivity) this.target).logout((String) item);
                return;
            default:
                TalbeRenFragment talbeRenFragment = (TalbeRenFragment) this.target;
                ErrorData errorData = (ErrorData) item;
                Intrinsics.checkNotNullParameter(talbeRenFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(errorData, "it");
                // The empty state is shown before the error is forwarded. If
                // profileFragmentInteractor was never set, the Kotlin uninitialized-property
                // exception is thrown instead.
                talbeRenFragment.showEmptyState();
                ProfileFragmentInteractor profileFragmentInteractor = talbeRenFragment.profileFragmentInteractor;
                if (profileFragmentInteractor != null) {
                    profileFragmentInteractor.showError(errorData);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("profileFragmentInteractor");
                    throw null;
                }
        }
    }
}
