/*
 * Base screen for the app's activities: onCreate forces the en-US locale, inflates the subclass's
 * layout from getLayoutId, binds views, creates the loading dialog manager and starts the New
 * Relic agent, and each lifecycle callback logs the class name. Each resume checks the automatic
 * date and time settings and shows a dialog that sends the user to the settings when either is
 * off. Helpers show dialogs and toasts for ErrorData and plain messages, dismissing the loading
 * indicator first, and queue download or upload work with an external id and an action string.
 */
package app.ui.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.JobIntentService;

import butterknife.ButterKnife;

import com.newrelic.agent.android.FeatureFlag;
import com.newrelic.agent.android.NewRelic;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.service.download.DownloadIntentService;
import com.braratro.ondemandonduty.service.fileupload.UploadIntentService;
import com.braratro.ondemandonduty.utilities.views.InformationDialog;

import app.common.LoadingDialogManager;
import app.core.CoreActivity;

import java.util.Locale;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public abstract class BaseActivity extends CoreActivity {

  /**
   * Created in onCreate; showErrorDialog and showMessageDialog dismiss it first, so they can only
   * be used after onCreate has run.
   */
  public LoadingDialogManager progressLoader;

  public ViewModelFactory viewModelFactory;

  /** Subscriptions a screen holds; the offline screen clears them before restarting uploads. */
  public CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Joins the class simple name, "lifeCycle" and the package name with no separators, e.g.
   * MainActivity in app.ui logs "MainActivitylifeCycleapp.ui".
   */
  private void logLifecycle() {
    Log.d("Lifecycle", getClass().getSimpleName() + "lifeCycle" + getClass().getPackage().getName());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    logLifecycle();

    // The locale is applied to the base context's resources before setContentView, so the layout
    // and every getString on this screen resolve en-US resources whatever the device language;
    // setDefault also changes default formatting for the whole process.
    Locale locale = new Locale("en", "US");
    Locale.setDefault(locale);
    Configuration config = new Configuration();
    config.locale = locale;
    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

    setContentView(getLayoutId());
    // ButterKnife binds fields against views that only exist once setContentView has inflated the
    // layout, so this order must stay.
    ButterKnife.bind(this, getWindow().getDecorView());
    progressLoader = new LoadingDialogManager(this);
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);


    // An exception while starting the agent is logged at info level and dropped, so a monitoring
    // failure does not stop the screen from opening.
    try {
      NewRelic.withApplicationToken(
              "YOUR_NEW_RELIC_APP_TOKEN"
      ).withLogLevel(3)
              .withCrashReportingEnabled(true)
              .withHttpResponseBodyCaptureEnabled(true)
              .start(this);
      FeatureFlag.enableFeature(FeatureFlag.NetworkRequests);
      FeatureFlag.enableFeature(FeatureFlag.NetworkErrorRequests);
    } catch (Exception e) {
      Timber.i(e);
    }
  }

  @Override
  public void onRestart() {
    super.onRestart();

    logLifecycle();
  }

  @Override
  public void onResume() {
    super.onResume();
    logLifecycle();
    try {
      // Ask the user to turn on automatic date, time and time zone.
      if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 0
              || Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME_ZONE) == 0) {
        // The dialog cannot be cancelled and this check runs on every resume, so coming back from
        // settings with either switch still off shows it again.
        showDateSettingsDialog();
      }
    } catch (Settings.SettingNotFoundException e) {
      // If either setting cannot be read, no dialog is shown and the screen carries on.
      Timber.e("Error while trying to access date settings", new Object[0]);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    logLifecycle();
  }

  @Override
  public void onStop() {
    super.onStop();
    logLifecycle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    logLifecycle();
  }

  public abstract int getLayoutId();

  public void showDateSettingsDialog() {
    InformationDialog dialog =
            new InformationDialog(this);
    dialog.topText = getString(com.braratro.ondemandonduty.R.string.time);
    dialog.headerText = getString(com.braratro.ondemandonduty.R.string.time_message);
    dialog.getWindow().getAttributes().windowAnimations =
            com.braratro.ondemandonduty.R.style.DialogAnimation;
    // Mode 0 makes the yes button open the system date settings and then dismiss this dialog.
    View.OnClickListener onClickListener = new SettingsOrConfirmListener(this, dialog, 0);
    dialog.yesClickListener = onClickListener;
    dialog.yesText = getString(android.R.string.yes);
    dialog.setCancelable(false);
    dialog.show();
  }

  public void showErrorDialog(ErrorData error) {
    progressLoader.dismiss();

    InformationDialog dialog =
            new InformationDialog(this);
    dialog.topText = getString(error.getTitle());
    // getMessage is a string resource id; 0 means no resource, so the exception text is shown
    // instead.
    if (error.getMessage() != 0) {
      dialog.headerText = getString(error.getMessage());
    } else {
      dialog.headerText = error.getExceptionMessage();
    }

    dialog.getWindow().getAttributes().windowAnimations =
            com.braratro.ondemandonduty.R.style.DialogAnimation;
    View.OnClickListener onClickListener = new DismissDialogListener(dialog);
    dialog.yesClickListener = onClickListener;
    dialog.yesText = getString(android.R.string.yes);
    dialog.show();
  }

  public void showMessageDialog(String message) {
    progressLoader.dismiss();

    InformationDialog dialog =
            new InformationDialog(this);
    dialog.headerText = message;
    dialog.getWindow().getAttributes().windowAnimations =
            com.braratro.ondemandonduty.R.style.DialogAnimation;
    // Mode 0 only dismisses the dialog.
    View.OnClickListener onClickListener = new DismissOrToggleListener(dialog, 0);
    dialog.yesClickListener = onClickListener;
    dialog.yesText = getString(android.R.string.yes);
    dialog.show();
  }

  public void showErrorToast(ErrorData error) {
    // Shows the message resource id, or the exception text when the id is 0.
    if (error.getMessage() != 0) {
      Toast.makeText(getApplication(), error.getMessage(), Toast.LENGTH_LONG).show();
    } else {
      Toast.makeText(getApplication(), error.getExceptionMessage(), Toast.LENGTH_LONG).show();
    }
  }

  public void startDownloadService(String extID, String action) {
    Intent intent = new Intent(this, DownloadIntentService.class);
    intent.putExtra("external_id", extID);
    intent.putExtra("action", action);
    // Queued with JobIntentService job id 2; the external id and action travel as the extras
    // "external_id" and "action".
    JobIntentService.enqueueWork(this, DownloadIntentService.class, 2, intent);
  }

  public void startUploadService(String extID, String action) {
    Intent intent = new Intent(this, UploadIntentService.class);
    intent.putExtra("external_id", extID);
    intent.putExtra("action", action);
    // Same extras as the download path, but queued through UploadIntentService's own enqueueWork.
    UploadIntentService.enqueueWork(this, intent);
  }

  @Override
  public void finish() {
    super.finish();
    logLifecycle();
    // Set after super.finish() so the fade animations replace the default closing transition.
    this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    return super.dispatchTouchEvent(ev);
  }

}
