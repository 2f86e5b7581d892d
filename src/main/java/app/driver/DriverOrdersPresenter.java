/*
 * Fetches the driver's orders from the server when the presenter starts and whenever a push
 * message arrives, while onRefresh only reloads login and config. The constructor loads the
 * session so those fields are ready before any fetch. Each fetch's subscription is kept in
 * disposables; responses go to a CallbackHandler and errors to DialogCallbacks, both built around
 * this presenter.
 */
package app.driver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import api.ApiServices;
import app.order.DriverRepository;
import app.order.OrderRepository;
import app.tasks.CallbackHandler;
import app.tasks.DialogCallbacks;

public class DriverOrdersPresenter extends BasePresenter implements OrderView {

    public final ApiServices orderService;
    public final TelemetryManager driverJobs;
    public final SyncApi api;
    public final CompositeDisposable disposables;
    public final OrderRepository orderRepo;


    public DriverOrdersPresenter(OrderRepository orderRepo, DriverRepository dataSource, PreferenceStore prefs,
                                 ApiServices orderService,
                                 SyncApi api,
                                 TelemetryManager driverJobs) {
        super(dataSource, prefs);
        disposables = new CompositeDisposable();
        this.orderService = orderService;
        this.orderRepo = orderRepo;
        this.api = api;
        this.driverJobs = driverJobs;
        loadSession();
    }

    @Override
    public void onPushReceived(String message) {
        // The message content is not read; any push triggers a full fetch.
        fetchDriverOrders();
    }

    @Override
    public void onRefresh() {
        loadSession();
    }

    public final void fetchDriverOrders() {

        ensureSession();

        final HashMap<String, String> params = new HashMap<>();
        // imsi is set here, and the user params added next bring location and driver identity.
        params.put("imsi", login.getImsi());
        params.put("action", "getDriverOrders");
        addUserParams(params);

        final DialogCallbacks errorCallback = new DialogCallbacks(this);
        final CallbackHandler responseCallback = new CallbackHandler(this, 2);

        // Runs on the IO scheduler and delivers on the main thread; the subscription is kept so it
        // can be disposed.
        disposables.add(orderService
                .secondService.sendParams(config.getProxyUrl(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseCallback, errorCallback));
    }

    @Override
    public void onStart() {
        fetchDriverOrders();
    }
}
