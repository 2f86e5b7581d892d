/*
 * Runs once a location lookup succeeds and turns the entered credentials into a login request. It
 * saves the credential to preferences first. It then either reloads remote config, when no server
 * settings are loaded yet, or builds the login form map and sends it through the API client. The
 * request runs on the IO scheduler and its result is delivered on the main thread to a
 * LoginResponseObserver, which gets the same map for logging.
 */
package app.ui.observers;

import com.google.android.gms.tasks.OnSuccessListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.location.Location;

import api.ApiServices;

import com.braratro.ondemandonduty.model.LoginCredential;
import com.braratro.ondemandonduty.ui.auth.AuthActivity;

import java.util.HashMap;

public final class LoginLocationCallback implements OnSuccessListener {
    public final AuthActivity activity;
    public final String username;
    public final String password;
    public final String imei;
    public final String timezone;
    public final boolean rememberCredential;

    @Override
    public final void onSuccess(final Object o) {
        Location location = (Location) o;
        LoginViewModel viewModel = this.activity.loginViewModel;
        LoginCredential credential = new LoginCredential();
        credential.setUsername(this.username);
        // The username and flag are always saved, but the password only when remembering is on;
        // otherwise null is stored in its place.
        credential.setPassword(this.rememberCredential ? this.password : null);
        credential.setRememberCredential(this.rememberCredential);
        viewModel.dataRepository.driverPrefs.setLoginCredential(credential);
        // Without server settings the remote config is reloaded instead of logging in.
        if (viewModel.appConfig.getConfig() == null) {
            viewModel.authSession.fetchConfig();
            viewModel.resetConfig();
        } else {
            // This map is both the request body and, minus the password, the log entry written by
            // LoginResponseObserver.
            HashMap<String, String> map = new HashMap<>();
            map.put("password", this.password);
            map.put("timezone", this.timezone);
            map.put("action", "login");
            map.put("imei", this.imei);
            map.put("login", this.username);
            map.put("version", "3.72.39");
            // A null location is still sent, with lat, lng and accuracy all as "0".
            if (location == null) {
                map.put("lat", "0");
                map.put("lng", "0");
                map.put("accuracy", "0");
            } else {
                map.put("lat", String.valueOf(location.getLatitude()));
                map.put("lng", String.valueOf(location.getLongitude()));
                map.put("accuracy", String.valueOf(location.getAccuracy()));
            }
            ApiServices apiServices = viewModel.apiClient;
            // Read again here because the null check above guarantees a config exists on this
            // branch.
            String proxyUrl = viewModel.appConfig.getConfig().getProxyUrl();
            apiServices.sixthService.driverLogin(proxyUrl, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoginResponseObserver(viewModel, map));
        }
    }

    /**
     * The fourth string argument is accepted but not stored or used.
     */
    public LoginLocationCallback(AuthActivity activity, String username, String password, String ignored, String imei,
            String timezone, boolean rememberCredential) {
        this.activity = activity;
        this.username = username;
        this.password = password;
        this.imei = imei;
        this.timezone = timezone;
        this.rememberCredential = rememberCredential;
    }
}
