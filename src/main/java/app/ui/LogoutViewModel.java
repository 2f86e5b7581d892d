/*
 * A logout ViewModel that also has helpers to fill a String map with location, order, driver and
 * order metadata fields for requests. logout loads the cached login and config, fills a map, and
 * posts it to the config's proxy URL. The call runs on the io scheduler and its result is handled
 * on the main thread. A successful HTTP response wipes local tables and preferences, posts a
 * "Return" job schedule and sets logoutStatus to "1"; an error sets it to "0". putCcodPartners
 * saves the card-payment partner detail that matches the order into preferences.
 */
package app.ui;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.db.entity.location.DriverLocation;
import com.braratro.ondemandonduty.db.entity.login.Settings;
import com.braratro.ondemandonduty.db.entity.login.StoreModel;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.model.cardpaymentconfig.CardPaymentConfig;
import com.braratro.ondemandonduty.model.cardpaymentconfig.Client;
import com.braratro.ondemandonduty.model.cardpaymentconfig.Partner;
import com.braratro.ondemandonduty.model.schedules.JobSchedule;

import java.util.HashMap;
import java.util.Map;

import api.ApiServices;
import app.driver.DriverStateSource;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;
import app.common.DateUtils;

import okhttp3.ResponseBody;

import retrofit2.Response;

@Instrumented
public class LogoutViewModel extends BaseViewModel {

  public final OrderRepository orderRepository;
  public final DriverNotificationRepository driverRepository;
  /**
   * driverLocation and timeDelta are the LiveData instances taken from the DriverStateSource;
   * jobScheduleEvent and logoutStatus are created here.
   */
  public MutableLiveData<DriverLocation> driverLocation;
  public MutableLiveData<Long> timeDelta;
  public MutableLiveData<JobSchedule> jobScheduleEvent;
  public MutableLiveData<String> logoutStatus;

  public LogoutViewModel(
      ApiServices apiClient,
      DriverStateSource driverStateSource,
      DriverRepository repository, SyncApi configStore,
      PreferenceStore prefs,
      DriverNotificationRepository driverRepository, OrderRepository orderRepository) {
    super(apiClient, configStore, prefs, repository);
    this.orderRepository = orderRepository;
    this.driverRepository = driverRepository;
    driverLocation = driverStateSource.getDriverLocation();
    timeDelta = driverStateSource.getBeaconTime();
    jobScheduleEvent = new MutableLiveData<>();
    logoutStatus = new MutableLiveData<>();
  }

  /**
   * Longitude is written under both "lng" and "lon". Long.parseLong throws NumberFormatException
   * when the stored timestamp is not a decimal integer, and that leaves params partly filled.
   */
  public final void putLocation(Map<String, String> params, DriverLocation driverLocation) {
    params.put("lat", String.valueOf(driverLocation.getLatitude()));
    params.put("lng", String.valueOf(driverLocation.getLongitude()));
    params.put("lon", String.valueOf(driverLocation.getLongitude()));
    params.put("accuracy", driverLocation.getAccuracy());
    long timeStamp = Long.parseLong(driverLocation.getTimeStamp());
    params.put("gps_timestamp", DateUtils.formatTime(timeStamp));
  }

  /**
   * poi_name comes from the active point, or from the last point when there is none.
   * has_other_orders is the active-order count as text, not a boolean.
   */
  public void putOrderInfo(OrderDetailResponse order, Map<String, String> params) {
    if (order.getActivePoint() == null) {
      params.put("poi_name", order.getLastPoint().getCustomer());
    } else {
      params.put("poi_name", order.getActivePoint().getCustomer());
    }
    params.put("compliance_pickup", order.isCompliancePickupOn() + "");
    params.put("compliance_delivery", order.isComplianceDeliveryOn() + "");
    params.put("order_type", order.getOrderType());
    params.put("has_other_orders", orderRepository.countActiveOrders() + "");
  }

  /**
   * The location source in order of preference: the current driver location, then the stored
   * driver location, then zeros with an empty gps_timestamp. time_delta is added only when the
   * beacon time LiveData holds a value.
   */
  public void putDriverInfo(Map<String, String> params ) {

    DriverLocation currentDriverLocation = getPrefs().getCurrentDriverLocation();
    if (currentDriverLocation != null) {
      putLocation(params, currentDriverLocation);
    } else {
      DriverLocation driverLocation1 = getPrefs().getDriverLocation();
      if (driverLocation1 != null) {
        putLocation(params, driverLocation1);
      } else {
        params.put("lat", "0.0");
        params.put("lng", "0.0");
        params.put("lon", "0.0");
        params.put("accuracy", "0.0");
        params.put("gps_timestamp", "");
      }
    }
    if(timeDelta.getValue() != null){
      params.put("time_delta", String.valueOf(timeDelta.getValue()));
    }

    // Loads loginResponse if it is not cached yet; if it is still null, the next line throws
    // NullPointerException.
    fetchConfig();
    Settings driverSettings = loginResponse.getSettings();


    params.put("driver_identification", driverSettings.getDriverId());
    params.put("driver_name", driverSettings.getDriverName());
    params.put("driver_client_id", driverSettings.getDriverClientId());
  }

  public void putOrderMetadata(OrderDetailResponse orderDetailResponse, Map<String, String> params) {
    params.put("order_timezone", orderDetailResponse.getTimezone());
    params.put("order_package_id", orderDetailResponse.getPackageID());
    params.put("order_client_id", orderDetailResponse.getClientId());
    params.put("order_name", orderDetailResponse.getDescription());
  }

    /**
     * Integer.parseInt throws NumberFormatException for a non-numeric jobId. setValue must run on
     * the main thread.
     */
    public void postPromiseSchedule(String jobId){
        JobSchedule jobSchedule = new JobSchedule();
        jobSchedule.setJobId(Integer.parseInt(jobId));
        jobSchedule.setState(4);
        jobSchedule.setType("Promise");
        jobScheduleEvent.setValue(jobSchedule);
    }

    public void postReturnSchedule(){
        JobSchedule jobSchedule = new JobSchedule();
        // Unlike the promise schedule, this one uses a fixed job id and not a caller-supplied one.
        jobSchedule.setJobId(121212);
        jobSchedule.setState(4);
        jobSchedule.setType("Return");
        jobScheduleEvent.setValue(jobSchedule);
    }

    /**
     * Also drops the cached login and config, so the next fetchConfig reloads them from the
     * repository and preferences.
     */
    public void clearDriverLocation() {
        driverLocation.setValue(null);
        loginResponse = null;
        config = null;
    }

    public void clearStoreLocations(){
        // Marks every stored store's location event with 1, one update per store.
        for(StoreModel storeModel: repository.storeDao.getAll()){
            repository.storeDao.updatStoreLocationEvent(storeModel.getStoreId(), 1);
        }
        repository.driverPrefs.setDriverStoreAdditionalStatus(null);

    }


  /**
   * Any exception thrown while building params or subscribing, such as a null loginResponse or
   * config, is caught below and only logged, and logoutStatus is not set.
   */
  public void logout() {
    final Map<String, String> params = new HashMap<>();
    try {
      fetchConfig();
      params.put("action", "logout");
      params.put("imsi", loginResponse.getImsi());
      params.put("car_id", loginResponse.getSettings().getDriverId());
      // Calls fetchConfig again, which does nothing now that both values are loaded.
      putDriverInfo(params);

      CompositeDisposable disposables = this.disposables;
      // Subscribing on io and observing on the main thread lets the callbacks call
      // LiveData.setValue.
      Single<Response<ResponseBody>> responseObservable = apiClient.firstService.postUrlEncodedForResponse(config.getProxyUrl(),
              params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

      DisposableSingleObserver observer = new DisposableSingleObserver() {
        @Override
        public void onSuccess(Object success) {
          Response<ResponseBody> responseBodyResponse = (Response<ResponseBody>) success;
          logRequestWithParams("Logout", 2, "", params, GsonInstrumentation.toJson(new Gson(), responseBodyResponse.body()));
          Log.i("logout", "logout" + responseBodyResponse);
          // Only a 2xx response clears local data. Any other status only logs and leaves
          // logoutStatus unchanged.
          if (responseBodyResponse.isSuccessful()) {
            driverRepository.chatMessageDao.deleteAll();
            driverRepository.driverNotificationDao.deleteAll();
            orderRepository.orderDao.deleteAll();
            orderRepository.orderPointDao.deleteAll();
            orderRepository.basicSetupDao.deleteAll();
            driverRepository.firebaseNotificationDao.deleteAll();
            repository.configSettingsDao.deleteAll();
            repository.locationDao.deleteAll();
            repository.settingsDao.deleteAll();
            repository.driverSettingsDao.deleteAll();
            repository.storeDao.deleteAll();
            repository.driverPrefs.setDriverAdditionalStatus(null);
            Log.i("logout data", "logout data" + GsonInstrumentation.toJson(new Gson(), repository.getDriverSettings()));

            repository.updateOnlineState(false);
            getPrefs().setTimeCashBlockingAlert(null);
            getPrefs().setCashWarningAlert(null);
            getPrefs().setTimeCashWarningAlert(null);
            getPrefs().setCashBlockingAlert(null);
            getPrefs().setStoreRadiusEnterTimestamp("");
            // Resets the cached login and config along with the location, so the next session
            // loads fresh ones.
            clearDriverLocation();
            getPrefs().setClockInStatus(null);
            getPrefs().setBreakStartedTime(null);
            getPrefs().setDriverLogged(false);
            getPrefs().setShiftStartStatus(null);
            getPrefs().setBreakStartStatus(null);
            postReturnSchedule();
            clearStoreLocations();
            logoutStatus.setValue("1");
          }
        }

        @Override
        public void onError(Throwable e) {
          // fillInStackTrace resets e's recorded stack to this callback and returns e, which is
          // then serialized as the logged response.
          logRequestWithParams("Logout", 2, "", params, GsonInstrumentation.toJson(new Gson(), e.fillInStackTrace()));
          Log.i("logout", "logout" + e.getLocalizedMessage());

          Timber.e("Exception " + e, new Object[0]);
          // handleError decides whether this failure is reported beyond the log.
          handleError(e);
          logoutStatus.setValue("0");
        }


      };
      responseObservable.subscribe(observer);
      // Registered in the shared container so it can be disposed together with other
      // subscriptions.
      disposables.add(observer);
    } catch (Exception e) {
      Timber.e("Exception " + e, new Object[0]);
    }
  }

  /**
   * Saves the detail of the first partner whose type matches case-insensitively, as JSON; if none
   * matches, preferences are left unchanged.
   */
  public final void putCcodPartner(String partnerType, Client client) {
    for (Partner partner : client.getCcodPartner()) {
      if (partner.getType().equalsIgnoreCase(partnerType)) {
        getPrefs().setDetail(GsonInstrumentation.toJson(new Gson(), partner.getDetail()));
        break;
      }
    }
  }

  /**
   * A null order, or one without CCOD enabled, does nothing.
   */
  public void putCcodPartners(OrderDetailResponse order) {
    if (order == null)
      return;
    if (order.isCCODEnabled()) {
      boolean foundClient = false;
      CardPaymentConfig cardPaymentConfig = getPrefs().getCardPaymentConfig();
      for (Client client : cardPaymentConfig.getClient()) {
        // Compares the client id as text, ignoring case: an order client id "42" matches a client
        // whose id is 42.
        if (order.getClientId().equalsIgnoreCase(String.valueOf(client.getId()))) {
          foundClient = true;
          // Once a client matches, the fallback is skipped, even if putCcodPartner finds no
          // partner of the order's type.
          putCcodPartner(order.getCcod_partners(), client);
          break;
        }
      }

      // fall back to the client with id 0
      if (!foundClient) {
        // Uses the first client with id 0. For example, an order for client "42" with client ids 7
        // and 0 saves client 0's partner.
        for (Client client : cardPaymentConfig.getClient()) {
          if (client.getId() == 0) {
            putCcodPartner(order.getCcod_partners(), client);
            break;
          }
        }
      }
    }
  }
}
