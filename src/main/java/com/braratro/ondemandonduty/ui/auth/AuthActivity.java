package com.braratro.ondemandonduty.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.callbacks.ActionObserver;
import app.common.AuthViewModel;
import app.common.DateUtils;
import app.ui.base.BaseActivity;
import app.ui.observers.ActivityObserver;
import app.ui.observers.EventObserver;
import app.ui.observers.LoginDialogClickListener;
import app.ui.observers.LoginLocationCallback;
import app.ui.observers.LoginObserver;
import app.ui.observers.LoginViewModel;
import app.ui.observers.LogoLayoutListener;
import app.ui.observers.UiUpdateObserver;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.service.LocationReceiverService;
import com.braratro.ondemandonduty.ui.commons.LocationPermissionDialog;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

import java.util.TimeZone;

/**
 * The login screen and the launcher. A driver who is still logged in goes straight on to the
 * order list; otherwise the saved credential fills the form, and sign-in asks for the location
 * permissions (first through the app's LocationPermissionDialog when some are missing), takes the
 * last known location and sends the driver login (LoginLocationCallback).
 */
public class AuthActivity extends BaseActivity {

  public AutoCompleteTextView usernameTextView;

  public EditText passwordEditText;

  public TextView loginTextView;

  public ImageView logoImageView;

  public ImageView showPasswordImageView;

  public CheckBox rememberMeCheckBox;

  public LinearLayout loginLayout;

  public TextView versionTextView;

  public LoginViewModel loginViewModel;

  /** The same view model as loginViewModel. */
  public LoginViewModel viewModel;

  public AuthViewModel authViewModel;

  /** The same permission holder as authViewModel. */
  public AuthViewModel authManager;

  /** Set by the sign-in click, cleared when the login request goes out. */
  public boolean loginRequested;

  public boolean passwordVisible;

  @Override
  public int getLayoutId() {
    return R.layout.activity_auth;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
    viewModel = loginViewModel;
    authViewModel = new AuthViewModel(this);
    authManager = authViewModel;

    versionTextView.setText(getVersionName());
    findViewById(android.R.id.content).getViewTreeObserver().addOnGlobalLayoutListener(new LogoLayoutListener(this));

    loginViewModel.credentialState.observe(this, new LoginObserver(this, 0));
    loginViewModel.errorState.observe(this, new UiUpdateObserver(this, 0));
    loginViewModel.dialogState.observe(this, new ActivityObserver(this, 0));
    loginViewModel.locationPermissionStatus.observe(this, new EventObserver(this, 0));
    loginViewModel.loadingState.observe(this, new ActionObserver(this, 1));
    // the sign-in's requests are over (true once the cancel reasons are stored, CallbackAdapter): the loader goes
    loginViewModel.progressState.observe(this, synced -> progressLoader.dismiss());

    // On the first start there are no server settings yet: load them now, so that sign-in finds them.
    if (loginViewModel.appConfig.getConfig() == null) {
      loginViewModel.resetConfig();
    }
    loginViewModel.credentialState.setValue(loginViewModel.appConfig.getLoginCredential());
    loginViewModel.loadingState.setValue(loginViewModel.appConfig.isDriverLogged());
    // a logout's "login_again" keeps this start on the login screen; the sign-in that follows opens home
    getIntent().removeExtra("login_again");
  }

  private String getVersionName() {
    try {
      return "v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }

  /** The keyboard's done action signs in like the button. */
  public boolean onPasswordActionDone(int actionId) {
    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
      onLoginClick();
      return true;
    }
    return false;
  }

  public void onLoginClick() {
    usernameTextView.setError(null);
    passwordEditText.setError(null);
    String username = usernameTextView.getText().toString().trim();
    String password = passwordEditText.getText().toString();
    if (TextUtils.isEmpty(username)) {
      usernameTextView.setError(getString(R.string.auth_error));
      usernameTextView.requestFocus();
      return;
    }
    if (TextUtils.isEmpty(password)) {
      passwordEditText.setError(getString(R.string.auth_error));
      passwordEditText.requestFocus();
      return;
    }
    DateUtils.hideKeyboard(this);
    loginRequested = true;
    authManager.refresh();
    if (authManager.allGranted) {
      onPermissionsGranted();
      return;
    }
    // First the app's own notice (with the privacy policy); its accept button asks the system.
    LocationPermissionDialog dialog = new LocationPermissionDialog(this);
    dialog.closeClickListener = new LoginDialogClickListener(this, dialog);
    dialog.show();
  }

  public void onShowPasswordClick() {
    passwordVisible = !passwordVisible;
    passwordEditText.setTransformationMethod(passwordVisible
        ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    passwordEditText.setSelection(passwordEditText.length());
  }

  public void onCheckedChange() {
    loginViewModel.saveCredentials(usernameTextView.getText().toString().trim(),
        passwordEditText.getText().toString(), rememberMeCheckBox.isChecked());
  }

  /** The permissions are granted: a pending sign-in goes on. */
  public void onPermissionsGranted() {
    if (loginRequested) {
      loginRequested = false;
      login();
    }
  }

  /** The permission status was reread: ask again for what is missing. */
  public void onLoginStateChanged() {
    if (!authManager.allGranted) {
      authManager.requestPermissions();
    }
  }

  private void login() {
    progressLoader.show();
    LoginLocationCallback callback = new LoginLocationCallback(this,
        usernameTextView.getText().toString().trim(), passwordEditText.getText().toString(), "",
        DateUtils.getImei(this), TimeZone.getDefault().getID(), rememberMeCheckBox.isChecked());
    callback.onSuccess(lastKnownLocation());
  }

  @SuppressWarnings("MissingPermission")
  private Location lastKnownLocation() {
    LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    Location location = null;
    try {
      for (String provider : manager.getProviders(true)) {
        Location last = manager.getLastKnownLocation(provider);
        if (last != null && (location == null || last.getTime() > location.getTime())) {
          location = last;
        }
      }
    } catch (SecurityException e) {
      return null;
    }
    return location;
  }

  public void showError(ErrorData error) {
    progressLoader.dismiss();
    showErrorDialog(error);
  }

  public void logEvent(String orderId, String event) {
    loginViewModel.environmentConfig.logEvent(event);
  }

  /** Starts the signed-in driver's location service, opens the order list and closes the login screen. */
  public void openHome() {
    progressLoader.dismiss();
    ContextCompat.startForegroundService(this, new Intent(this, LocationReceiverService.class));
    startActivity(new Intent(this, OrderListActivity.class));
    finish();
  }
}
