package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.ui.auth.AuthActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The tests' driver: the device as the start command has it, and the gestures that sign in and open screens. */
public final class Driver {

    private Driver() {
    }

    /**
     * The device is the start command's (its permissions granted, its id), ButterKnife's static click debounce is on
     * (as in a new process; an earlier test may leave it off), and DRIVER signs in on the login screen as a
     * logout leaves it. Returns the login screen.
     */
    public static AuthActivity signIn(String driver, String password) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(AppHost.PERMISSIONS);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, AppHost.DEVICE_ID);
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class,
                new Intent(app, AuthActivity.class).putExtra("login_again", false)).setup().get();
        auth.usernameTextView.setText(driver);
        auth.passwordEditText.setText(password);
        auth.findViewById(R.id.email_sign_in_button).performClick();
        AppHost.settle(2);
        return auth;
    }

    /** Opens the screen of TYPE that the app asked for last (waiting up to 10 s for it) and lets it load. */
    public static <T extends Activity> T open(Class<T> type) {
        Intent next;
        for (int wait = 0; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null && wait < 20; wait++) AppHost.settle(0.5);
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) throw new AssertionError("the app did not open " + type.getSimpleName() + ": " + next);
        T activity = Robolectric.buildActivity(type, next).setup().get();
        AppHost.settle(2);
        return activity;
    }
}
