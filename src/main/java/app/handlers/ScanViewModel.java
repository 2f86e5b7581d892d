/*
 * View model for the scan screen that extends the logout model with location reporting, a barcode
 * reservation request and LiveData outputs that the screen observes. reserveScan sends the scanned
 * number to the proxy URL from config on an I/O thread and hands the result to ResponseConsumer or
 * TaskCallbackAdapter. onScanError turns a throwable into a scan error on errorData. Callback
 * classes in this package write the other outputs: ArrivedCallback sets message and
 * DeviceAssignCallback sets deviceStatus.
 */
package app.handlers;

import androidx.lifecycle.MutableLiveData;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.location.DriverLocation;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.model.ScanBarcodeResponse;
import com.braratro.ondemandonduty.model.SocketNotification;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import api.ApiServices;
import app.common.DateUtils;
import app.data.TaskCallbackAdapter;
import app.driver.ArrivalActions;
import app.driver.DriverStateSource;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;
import app.socket.SocketManager;
import app.ui.LogoutViewModel;
import io.reactivex.disposables.CompositeDisposable;
import helpers.MapBuilder;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.Single;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ScanViewModel extends LogoutViewModel {
	public final DriverStateSource locationSource;
	public final SocketManager socketManager;
	public final ArrivalActions settings;
	public MutableLiveData<ErrorData> errorData = new MutableLiveData<>();
	public MutableLiveData<SocketNotification> notification = new MutableLiveData<>();
	public MutableLiveData<String> message = new MutableLiveData<>();
	public MutableLiveData<String> arrived = new MutableLiveData<>();
	public MutableLiveData<ScanBarcodeResponse> barcodeResponse = new MutableLiveData<>();
	/**
	 * Carries the string codes "4" and "5" that DeviceAssignCallback posts after a device
	 * assignment.
	 */
	public MutableLiveData<String> deviceStatus = new MutableLiveData<>();

	public ScanViewModel(ApiServices api, DriverStateSource source, DriverRepository cache, SocketManager session, SyncApi webApi, PreferenceStore dispatcher, DriverNotificationRepository remote, OrderRepository realm, ArrivalActions arrivalActions) {
		super(api, source, cache, webApi, dispatcher, remote, realm);
		this.socketManager = session;
		this.locationSource = source;
		this.settings = arrivalActions;
		// Replaces the LiveData created by the field initializer with the socket manager's own, so
		// observers must subscribe after construction to receive socket notifications.
		this.notification = session.getNotificationLiveData();
	}

	@Override
	public void putDriverInfo(Map<String, String> map) {
		DriverLocation driverLocation = this.prefs.getCurrentDriverLocation();
		if (driverLocation != null) {
			this.putLocation2(map, driverLocation);
		} else {
			driverLocation = this.prefs.getDriverLocation();
			if (driverLocation != null) {
				this.putLocation2(map, driverLocation);
			} else {
				map.put("lat", "0.0");
				map.put("lng", "0.0");
				map.put("lon", "0.0");
				map.put("accuracy", "0.0");
				map.put("gps_timestamp", "");
			}
		}
	}

	public final void putLocation2(Map<String, String> map, DriverLocation driverLocation) {
		map.put("lat", String.valueOf(driverLocation.getLatitude()));
		map.put("lng", String.valueOf(driverLocation.getLongitude()));
		map.put("lon", String.valueOf(driverLocation.getLongitude()));
		map.put("accuracy", driverLocation.getAccuracy());
		// getTimeStamp() must parse as a long; otherwise Long.parseLong throws
		// NumberFormatException after the first four keys are already in the map.
		map.put("gps_timestamp", DateUtils.formatTimestamp(Long.parseLong(driverLocation.getTimeStamp())));
	}

	public void reserveScan(String number) {
		this.fetchConfig();
		HashMap<String,String> hashMap = new HashMap<>();
		MapBuilder.putRequestParams(this.loginResponse, hashMap, "imsi", "action", "reservScan");
		hashMap.put("number", number);
		CompositeDisposable compositeDisposable = this.disposables;
		ApiServices apiServices = this.apiClient;
		String url =  this.config.getProxyUrl();
		Single o = apiServices.firstService.scanBarcode(url, hashMap).subscribeOn(Schedulers.io());
		Scheduler mainThread = AndroidSchedulers.mainThread();
		Objects.requireNonNull(o);
		// Results are delivered on the main thread to the success and error callbacks
		ConsumerSingleObserver observer = new ConsumerSingleObserver(new ResponseConsumer(this, 0), new TaskCallbackAdapter(this, 2));
		Objects.requireNonNull(observer, "observer is null");
		try {
			o.observeOn(mainThread).subscribe(observer);
		} catch (NullPointerException error) {
			throw error;
		} catch (Throwable error) {
			throw MapBuilder.wrapFailure(error, "subscribeActual failed", error);
		}
		// Registering the observer in disposables lets this request be disposed together with the
		// view model's other subscriptions.
		compositeDisposable.add(observer);
	}

	/**
	 * Reports the throwable through handleError, then posts a fixed scan title and
	 * package-not-exist message with no exception text; LiveData.setValue must be called on the
	 * main thread.
	 */
	public static void onScanError(ScanViewModel scanViewModel, Throwable throwable) {
		scanViewModel.handleError(throwable);
		ErrorData errorData = new ErrorData();
		errorData.setTitle(R.string.action_scan);
		errorData.setMessage(R.string.package_not_exist);
		errorData.setExceptionMessage(null);
		scanViewModel.errorData.setValue(errorData);
	}
}
