/*
 * Reads stored beacons and posts an operation for one beacon to the server. The request runs on
 * the IO scheduler with results delivered on the Android main thread. On success the beacon id and
 * the current time are saved to preferences, and failures go through reportError. Each observer is
 * kept in disposables so the pending request can be disposed with the rest.
 */
package app.driver;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import com.braratro.ondemandonduty.db.entity.login.Beacon;

import java.util.HashMap;
import java.util.List;

import api.ApiServices;
import app.order.DriverRepository;

public class BeaconPresenter extends BasePresenter implements BeaconManager {

    public final ApiServices beaconService;
    public final DriverRepository beaconRepo;
    public CompositeDisposable disposables;


    public BeaconPresenter(ApiServices beaconService, DriverRepository dataSource, PreferenceStore prefs) {
        super(dataSource, prefs);
        this.beaconService = beaconService;
        // beaconRepo is the same repository object as dataSource.
        this.beaconRepo = dataSource;

        disposables = new CompositeDisposable();
    }

    @Override
    public List<Beacon> getBeacons() {
        return beaconRepo.beaconDao.getAll();
    }

    @Override
    public void sendBeaconOperation(Beacon beacon, int registered) {
        // Loads login and config, which supply the imsi and proxy URL below.
        ensureSession();

        final HashMap<String, String> params = new HashMap<>();
        params.put("imsi", login.getImsi());
        params.put("action", "becons");
        // The integer operation is sent as its decimal string; for example, 1 becomes "1".
        params.put("operation", String.valueOf(registered));
        params.put("becon_id", beacon.getBeaconId());

        final Single<String> request = beaconService.secondService.postBeaconConfirm(config.getProxyUrl(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        final DisposableSingleObserver beaconEventObserver = new DisposableSingleObserver() {
            @Override
            public void onSuccess(Object res) {
                final String response = (String) res;
                Timber.i("Beacon manager service", new Object[]{"Beacon information received successfully"});
                // Saves which beacon was last confirmed and when, in milliseconds since the epoch.
                prefs.setBeaconId(beacon.getBeaconId());
                prefs.setBeaconTimestamp(System.currentTimeMillis());
            }

            @Override
            public void onError(Throwable e) {
                reportError("POST BEACON CONFIRM EVENT API", e);
                Timber.i("Beacon manager service", new Object[]{"Beacon information received failed"});
            }
        };

        request.subscribe(beaconEventObserver);

        // The observer is added after subscribing, so disposing the composite later cancels the
        // request if it has not finished.
        disposables.add(beaconEventObserver);
    }

}
