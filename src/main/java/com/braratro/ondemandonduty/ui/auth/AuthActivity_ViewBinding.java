/*
 * Binds the login screen's views onto AuthActivity's public fields and forwards their events to
 * its handler methods. The constructor does all the work in one pass. Each view is looked up by
 * resource id with Utils.findRequiredView, which throws with the quoted field or method
 * description if the id is absent, and is then cast to the field's type. Every listener closes
 * over the final target, so events always reach that activity instance. If a lookup throws, the
 * bindings made before it stay set.
 */
package com.braratro.ondemandonduty.ui.auth;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.braratro.ondemandonduty.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthActivity_ViewBinding implements Unbinder {
    @Override // butterknife.Unbinder
    public void unbind() {
    }

    public AuthActivity_ViewBinding(final AuthActivity target, View source) {
        target.usernameTextView = Utils.castView(Utils.findRequiredView(source, R.id.email, "field 'usernameTextView'"), R.id.email, "field 'usernameTextView'", AutoCompleteTextView.class);
        // The password view is fetched once and used for both the field and the editor-action
        // listener, so they refer to the same widget.
        View view = Utils.findRequiredView(source, R.id.password, "field 'passwordEditText' and method 'onPasswordActionDone'");
        target.passwordEditText = Utils.castView(view, R.id.password, "field 'passwordEditText'", EditText.class);
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override // android.widget.TextView.OnEditorActionListener
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The activity's boolean decides whether the editor action counts as consumed.
                // Only actionId is passed on; the key event is dropped.
                return target.onPasswordActionDone(actionId);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.email_sign_in_button, "field 'loginTextView' and method 'onLoginClick'");
        target.loginTextView = Utils.castView(view2, R.id.email_sign_in_button, "field 'loginTextView'", TextView.class);
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a fast double tap on login calls onLoginClick once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLoginClick();
            }
        });
        // The logo is bound only as a field; no listener is attached to it.
        target.logoImageView = Utils.castView(Utils.findRequiredView(source, R.id.imageView23, "field 'logoImageView'"), R.id.imageView23, "field 'logoImageView'", ImageView.class);
        View view3 = Utils.findRequiredView(source, R.id.password_visibilty, "field 'showPasswordImageView' and method 'onShowPasswordClick'");
        target.showPasswordImageView = Utils.castView(view3, R.id.password_visibilty, "field 'showPasswordImageView'", ImageView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onShowPasswordClick();
            }
        });
        // The checked-change callback below does not pass isChecked on, so onCheckedChange has to
        // read rememberMeCheckBox itself to learn the new state.
        View view4 = Utils.findRequiredView(source, R.id.rememberMe, "field 'rememberMeCheckBox' and method 'onCheckedChange'");
        target.rememberMeCheckBox = Utils.castView(view4, R.id.rememberMe, "field 'rememberMeCheckBox'", CheckBox.class);
        ((CompoundButton) view4).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChange();
            }
        });
        // These two lookups attach no listeners, but a missing id still throws.
        target.loginLayout = Utils.castView(Utils.findRequiredView(source, R.id.email_login_form, "field 'loginLayout'"), R.id.email_login_form, "field 'loginLayout'", LinearLayout.class);
        target.versionTextView = Utils.castView(Utils.findRequiredView(source, R.id.versionTextView, "field 'versionTextView'"), R.id.versionTextView, "field 'versionTextView'", TextView.class);
    }
}
