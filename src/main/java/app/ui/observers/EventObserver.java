/*
 * A single LiveData observer class serves three screens; the kind number given at construction
 * chooses the branch, and the target is cast to the matching screen on every change. Kind 0
 * refreshes authentication on an AuthActivity. Kind 1 dispatches socket notifications on an
 * OrderDetailActivity by their type string. Any other kind fills the cash-collection list and map
 * of a TalbeRenFragment. Most notification types delegate to the activity's view model, but the AD
 * type builds and subscribes its network request inline. A kind that does not match its target
 * fails with ClassCastException when the first value arrives.
 */
package app.ui.observers;

import io.reactivex.Single;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import android.os.RemoteException;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.OrderActionViewModel;

import talberen.TalbeRenAdapter;
import talberen.TalbeRenFragment;
import talberen.CenterOnLocationCallback;
import talberen.MarkerDataNormal;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.location.DriverLocation;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.model.SocketNotification;
import com.braratro.ondemandonduty.model.profile.TalbeRenModel;
import com.braratro.ondemandonduty.ui.auth.AuthActivity;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;

import app.common.DateUtils;

import app.data.OrderListErrorLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.order.detail.OrderDetailViewModel;

import permission.FitBoundsCallback;

import io.reactivex.Scheduler;
import io.reactivex.SingleSource;

import com.google.android.gms.maps.CameraUpdateFactory;

public final class EventObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0, 1, or any other value for the fragment branch.
     */
    public final int kind;
    /**
     * The screen the branch acts on. Its runtime type must match kind.
     */
    public final Object target;

    public EventObserver(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object item) {
        switch (this.kind) {
            case 0:
                // Any emitted value, whatever it holds, triggers authManager.refresh followed by
                // onLoginStateChanged, in that order.
                AuthActivity authActivity = (AuthActivity) this.target;
                Boolean bool = (Boolean) item;
                authActivity.authManager.refresh();
                authActivity.onLoginStateChanged();
                return;
            case 1:
                OrderDetailActivity orderDetailActivity = (OrderDetailActivity) this.target;
                SocketNotification socketNotification = (SocketNotification) item;
                Objects.requireNonNull(orderDetailActivity);
                // The payload is serialized to JSON and logged before any handling.
                String message = "notification order detail" + GsonInstrumentation.toJson(new Gson(), socketNotification);
                Timber.i(message, new Object[0]);
                if (socketNotification != null) {
                    String type = socketNotification.getType();
                    // The type string picks the action, and for several types the text field
                    // carries the order id. An unknown type does nothing.
                    switch (type) {
                        case "SHOW_M":
                            orderDetailActivity.showSnackbar(socketNotification.getText());
                            break;
                        case "UPDATE_POSITION":
                        case "OR":
                        case "CHECK": {
                            // Marks a refresh as pending, then asks the view model to fetch this
                            // single order id with the second argument set to true.
                            orderDetailActivity.isRefreshPending = true;
                            OrderActionViewModel baseViewModel = orderDetailActivity.viewModel;
                            String orderId = socketNotification.getText();
                            Objects.requireNonNull(baseViewModel);
                            baseViewModel.fetchOrders(Collections.singletonList(orderId), true);
                            break;
                        }
                        case "AD":
                            // AD does nothing while the network is unavailable. When online, it
                            // reloads the session, builds parameters holding the session's IMSI
                            // and the getDriverOrders action, and posts them to the configured
                            // proxy URL.
                            if (DateUtils.isNetworkAvailable(orderDetailActivity)) {
                                OrderDetailViewModel orderViewModel = orderDetailActivity.viewModel;
                                orderViewModel.loadSession();
                                HashMap<String, String> params = new HashMap<>();
                                params.put("imsi", orderViewModel.loginResponse.getImsi());
                                params.put("action", "getDriverOrders");
                                // putDriverInfo receives the params map before the request is
                                // built, so anything it adds is sent with the request.
                                orderViewModel.putDriverInfo(params);
                                CompositeDisposable disposables = orderViewModel.disposables;
                                // The request is subscribed on the IO scheduler and observed on
                                // the main thread. There onSuccess passes the response string to
                                // fetchOrdersByIds, and errors go to OrderListErrorLogger.
                                SingleSource request = orderViewModel.apiClient.postRequest(orderViewModel.config.getProxyUrl(), params).subscribeOn(Schedulers.io());
                                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                                Objects.requireNonNull(request);
                                Consumer onSuccess = (Consumer<String>) orders -> orderViewModel.fetchOrdersByIds(orders);
                                OrderListErrorLogger onError = new OrderListErrorLogger(orderViewModel);
                                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                                Objects.requireNonNull(observer, "observer is null");
                                // A NullPointerException passes through unchanged. Any other
                                // throwable goes to Exceptions.throwIfFatal and is rethrown as the cause of a
                                // new NullPointerException.
                                try {
                                    Single.wrap(request).observeOn(mainScheduler).subscribe(observer);
                                } catch (NullPointerException e) {
                                    throw e;
                                } catch (Throwable throwable) {
                                    Exceptions.throwIfFatal(throwable);
                                    NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                                    nullPointerException.initCause(throwable);
                                    throw nullPointerException;
                                }
                                // Adding the observer to the view model's disposables means that
                                // clearing or disposing that container also disposes this request.
                                disposables.add(observer);
                            }
                            break;
                        case "CA":
                            // CA reloads the order through the activity.
                            orderDetailActivity.fetchOrder();
                            break;
                        case "DE":
                        case "FIN": {
                            // DE and FIN start the upload service with an empty first argument and
                            // "ALL", show the order-removed toast, then let the view model drop
                            // the order, turn off order-list updates and post the promise schedule
                            // for that order id.
                            orderDetailActivity.startUploadService("", "ALL");
                            orderDetailActivity.showErrorToast(new ErrorData(0, R.string.order_removed));
                            OrderDetailViewModel removedViewModel = orderDetailActivity.viewModel;
                            String orderId = socketNotification.getText();
                            removedViewModel.onOrderRemoved(orderId);
                            removedViewModel.orderView.setUpdateOrderList(false);
                            removedViewModel.postPromiseSchedule(orderId);
                            break;
                        }
                        case "RE":
                            // RE hands the notification text to updateOrderPriorities.
                            orderDetailActivity.viewModel.updateOrderPriorities(socketNotification.getText());
                            break;
                        case "FLO":
                            // FLO logs out through the view model.
                            orderDetailActivity.viewModel.logout();
                            break;
                        case "POSITION":
                            // POSITION asks the view model to send the current position.
                            orderDetailActivity.viewModel.sendRemotePosition();
                            break;
                        default:
                            break;
                    }
                }
                return;
            default:
                // In the fragment branch the value is the cash-collection list. An empty list
                // shows the empty state and, when the driver location is known, animates the
                // camera to it at zoom level 14.
                TalbeRenFragment talbeRenFragment = (TalbeRenFragment) this.target;
                List list = (List) item;
                Intrinsics.checkNotNullParameter(talbeRenFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                if (list.isEmpty()) {
                    talbeRenFragment.showEmptyState();
                    DriverLocation driverLocation = talbeRenFragment.getDriverLocation();
                    if (driverLocation != null) {
                        double latitude = driverLocation.getLatitude();
                        DriverLocation driverLocation2 = talbeRenFragment.getDriverLocation();
                        Intrinsics.checkNotNull(driverLocation2);
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, driverLocation2.getLongitude()), 14.0f);
                        GoogleMap googleMap = talbeRenFragment.getMap();
                        Intrinsics.checkNotNull(googleMap);
                        googleMap.animateCamera(cameraUpdate, new CenterOnLocationCallback(talbeRenFragment, 100));
                    }
                    return;
                }
                // A non-empty list is stored on the fragment and then read back through
                // getCashCollections for both the adapter and the markers.
                talbeRenFragment.setCashCollections(list);
                View view = talbeRenFragment.getView();
                // The RecyclerView is looked up in the fragment's current view.
                RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(R.id.recyclerview_collection));
                FragmentActivity activity = talbeRenFragment.getActivity();
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                List<TalbeRenModel> list2 = talbeRenFragment.getCashCollections();
                if (list2 != null) {
                    recyclerView.setAdapter(new TalbeRenAdapter(list2, talbeRenFragment));
                    // Starts a fresh markers list each time a list arrives.
                    talbeRenFragment.markers = new ArrayList<>();
                    List<TalbeRenModel> list3 = talbeRenFragment.getCashCollections();
                    if (list3 != null) {
                        // at most five collection points get a marker
                        List shownCollections;
                        // For example, 8 collections give a copy of the first five, and 3
                        // collections give a copy of all three. Either way, shownCollections is a
                        // new list.
                        if (5 < list3.size()) {
                            int taken = 0;
                            ArrayList firstFive = new ArrayList(5);
                            Iterator<TalbeRenModel> it = list3.iterator();
                            while (it.hasNext()) {
                                firstFive.add(it.next());
                                taken++;
                                if (taken == 5) {
                                    break;
                                }
                            }
                            shownCollections = firstFive;
                        } else {
                            shownCollections = new ArrayList<>(list3);
                        }
                        // Each marker position is parsed from latitude and longitude strings; a
                        // value that is not a number throws NumberFormatException. The tag carries
                        // the name, address, distance, and opening and closing times.
                        for (TalbeRenModel talbeRenModel : (List<TalbeRenModel>) shownCollections) {
                            GoogleMap googleMap2 = talbeRenFragment.getMap();
                            if (googleMap2 == null) return; // the map is not ready (or absent): the list alone
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(new LatLng(Double.parseDouble(talbeRenModel.getLatitude()), Double.parseDouble(talbeRenModel.getLongitude())));
                            markerOptions.title(talbeRenModel.getName());
                            markerOptions.snippet(talbeRenModel.getFile_address());
                            markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_bank));
                            com.google.android.gms.maps.model.Marker marker = googleMap2.addMarker(markerOptions);
                            Intrinsics.checkNotNullExpressionValue(marker, "mMap!!.addMarker(MarkerOptions()\n                .position(LatLng(talbeRenModel.latitude.toDouble(), talbeRenModel.longitude.toDouble()))\n                .title(talbeRenModel.name)\n                .snippet(talbeRenModel.file_address)\n                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_bank)))");
                            MarkerDataNormal markerData = new MarkerDataNormal(talbeRenModel.getName(), talbeRenModel.getFile_address(), String.valueOf(talbeRenModel.getDistance()), talbeRenModel.getOpen_t(), talbeRenModel.getClose_t());
                                marker.setTag(markerData);
                            List<com.google.android.gms.maps.model.Marker> list4 = talbeRenFragment.markers;
                            if (list4 != null) {
                                list4.add(marker);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("markers");
                                throw null;
                            }
                        }
                        // The bounds cover every marker plus the driver location when it is known,
                        // so the camera fit shows both.
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        List<com.google.android.gms.maps.model.Marker> list5 = talbeRenFragment.markers;
                        if (list5 != null) {
                            Iterator<com.google.android.gms.maps.model.Marker> it3 = list5.iterator();
                            while (it3.hasNext()) {
                                builder.include(it3.next().getPosition());
                            }
                            DriverLocation driverLocation3 = talbeRenFragment.getDriverLocation();
                            if (driverLocation3 != null) {
                                double latitude2 = driverLocation3.getLatitude();
                                DriverLocation driverLocation4 = talbeRenFragment.getDriverLocation();
                                Intrinsics.checkNotNull(driverLocation4);
                                builder.include(new LatLng(latitude2, driverLocation4.getLongitude()));
                            }
                            LatLngBounds bounds = builder.build();
                            int widthPixels = talbeRenFragment.getResources().getDisplayMetrics().widthPixels;
                            int heightPixels = talbeRenFragment.getResources().getDisplayMetrics().heightPixels;
                            // The padding is a tenth of the screen height, applied on each side of
                            // the bounds. For example, a 1920 px tall screen gives 192 px.
                            int padding = (int) (heightPixels * 0.1d);
                            CameraUpdate cameraUpdate;
                                // Uses the overload with explicit width and height, passing the
                                // full screen size in pixels as the map size.
                                cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, widthPixels, heightPixels, padding);
                            GoogleMap googleMap3 = talbeRenFragment.getMap();
                            if (googleMap3 != null) {
                                // The camera update is handed to FitBoundsCallback, which is
                                // registered as the map's on-loaded callback, so it receives the
                                // update after the map reports it has loaded.
                                googleMap3.setOnMapLoadedCallback(new FitBoundsCallback(talbeRenFragment, cameraUpdate));
                            }
                            return;
                        }
                        // Reached only when markers is null. This throws the Kotlin
                        // uninitialized-property exception.
                        Intrinsics.throwUninitializedPropertyAccessException("markers");
                        throw null;
                    }
                    // Reached when getCashCollections returns null on the second read.
                    Intrinsics.throwUninitializedPropertyAccessException("collectionListData");
                    throw null;
                }
                // Reached when getCashCollections returns null right after setCashCollections.
                Intrinsics.throwUninitializedPropertyAccessException("collectionListData");
                throw null;
        }
    }
}
