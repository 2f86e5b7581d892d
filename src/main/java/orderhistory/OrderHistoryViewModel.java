/*
 * Backs the order history screen: it requests the driver's order ids for the last two days, passes
 * a non-empty result to the inherited requestOrders, rewrites each loaded order that is not in
 * status "4" into the local database as a finished order, and rebuilds a dated list from that
 * database. The list is published through orderItems, which is also refreshed on errors and on an
 * empty response, so cached finished orders still show. buildListItems reads orders by the status
 * name "Finished", sorts them newest first and groups them under one header per day. The network
 * call runs on the io scheduler and its result returns on the main thread, where
 * MutableLiveData.setValue is called.
 */
package orderhistory;

import androidx.lifecycle.MutableLiveData;

import com.braratro.ondemandonduty.db.entity.order.BasicSetup;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.db.entity.order.OrderRunningConfig;
import com.braratro.ondemandonduty.db.entity.order.Point;
import com.braratro.ondemandonduty.model.HeaderItem;
import com.braratro.ondemandonduty.model.ListItem;
import com.braratro.ondemandonduty.model.OrderDetailResponseItem;

import app.common.DateUtils;
import app.common.ReverseOrderComparator;

import app.driver.DriverStateSource;
import app.driver.NotificationHandler;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.driver.TelemetryManager;

import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;

import app.socket.SocketManager;

import app.ui.OrderActionViewModel;

import api.ApiServices;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.TreeMap;

import io.reactivex.Single;

public class OrderHistoryViewModel extends OrderActionViewModel {
    public OrderHistoryViewModel(ApiServices apiServices, DriverStateSource driverStateSource, DriverRepository driverRepository, SocketManager socketManager, OrderRepository orderRepository, SyncApi syncApi, PreferenceStore preferenceStore, TelemetryManager telemetryManager, DriverNotificationRepository driverNotificationRepository, NotificationHandler notificationHandler) {
        super(apiServices, driverStateSource, driverRepository, socketManager, orderRepository, syncApi, preferenceStore, telemetryManager, driverNotificationRepository, notificationHandler);
    }
    /**
     * Compares orders by the natural string order of their date-add values; buildListItems
     * reverses it to get newest first.
     */
    public class DateAddComparator implements Comparator {

        @Override
        public int compare(Object obj, Object obj2) {
            OrderDetailResponse orderDetailResponse = (OrderDetailResponse) obj;
            OrderDetailResponse orderDetailResponse2 = (OrderDetailResponse) obj2;
            return orderDetailResponse.getDateAdd().compareTo(orderDetailResponse2.getDateAdd());
        }
    }

    /**
     * Holds the header and order rows produced by buildListItems for the screen to observe.
     */
    public MutableLiveData<List<ListItem>> orderItems = new MutableLiveData<>();

    @Override
    public void onLoadError(Throwable error) {
        // After a failed load the cached finished orders are still published.
        List<ListItem> listItems = buildListItems();
        this.orderItems.setValue(listItems);
    }

    @Override
    public void onOrderLoaded(OrderDetailResponse orderDetailResponse) {

    }

    @Override
    public void onOrdersLoaded(List<OrderDetailResponse> loadOrders, boolean checkForUpdated) {
        for (OrderDetailResponse orderDetailResponse : loadOrders) {
            // Every order not in status "4" is stored again locally as a finished order
            if (!orderDetailResponse.getStatus().equalsIgnoreCase("4")) {
                String externalId = orderDetailResponse.getExternalId();
                // All local rows for the order are deleted first, so the saves below replace
                // earlier copies instead of adding to them; the external id keys all six tables.
                orderRepository.orderDao.deleteByOrderId(externalId);
                orderRepository.orderPointDao.deleteByOrderId(Collections.singletonList(externalId));
                orderRepository.readyPickDao.deleteByOrderId(externalId);
                orderRepository.basicSetupDao.deleteByOrderId(Collections.singletonList(externalId));
                orderRepository.pointPackageDao.deleteByOrderId(Collections.singletonList(externalId));
                orderRepository.runningConfigDao.deleteByOrderId(externalId);

                // The external id becomes the job id, which buildListItems later uses to load
                // points, setups and packages.
                orderDetailResponse.setOrderJobId(orderDetailResponse.getExternalId());
                orderDetailResponse.setStatusName("Finished");
                orderDetailResponse.setEstimateAlarm(2);
                // createdAt is stamped with the local save time.
                orderDetailResponse.setCreatedAt(new Date());
                orderDetailResponse.setLocationEvent(1);
                orderDetailResponse.setSeen(true);
                // The first point's done time becomes the start time, and a null time stores 0;
                // the order is expected to have at least one point.
                String startDoneTime = orderDetailResponse.getPoints().get(0).getDoneTime();
                if (startDoneTime == null) {
                    orderDetailResponse.setProcessStartTime(0);
                } else {
                    orderDetailResponse.setProcessStartTime(DateUtils.toMillis(startDoneTime));
                }
                String completedDoneTime = orderDetailResponse.getLastPoint().getDoneTime();
                // Unlike the start time, an empty string also stores 0 here.
                if (completedDoneTime == null || completedDoneTime.equalsIgnoreCase("")) {
                    orderDetailResponse.setProcessCompletedTime(0);
                } else {
                    orderDetailResponse.setProcessCompletedTime(DateUtils.toMillis(completedDoneTime));
                }
                orderRepository.orderDao.save(orderDetailResponse);
                orderRepository.pointPackageDao.save(orderDetailResponse.getPackages());
                OrderRunningConfig orderRunningConfig = orderDetailResponse.getOrderRunningConfig();
                // The running config is tagged with the job id before saving so it can be found by
                // order.
                orderRunningConfig.setOrderJobId(orderDetailResponse.getOrderJobId());
                orderRepository.runningConfigDao.save(orderRunningConfig);

                List<Point> points = orderDetailResponse.getPoints();
                for (int pointIndex = 0; pointIndex < orderDetailResponse.getPoints().size(); pointIndex++) {
                    // A point's setup holds comma-separated status names and orders in parallel,
                    // and each index is saved as one row: names "A,B" with orders "1,2" save (A,1)
                    // and (B,2); the orders list needs at least as many entries as the names.
                    List statusNames = Arrays.asList(points.get(pointIndex).getBasicSetup().getStatusNames().split(","));
                    List statusOrders = Arrays.asList(points.get(pointIndex).getBasicSetup().getStatusOrder().split(","));
                    for (int statusIndex = 0; statusIndex < statusNames.size(); statusIndex++) {
                        // The same BasicSetup instance is rewritten on each pass before saving, so
                        // after the loop it holds the last name and order pair.
                        BasicSetup basicSetup = points.get(pointIndex).getBasicSetup();
                        basicSetup.setStatusNames((String) statusNames.get(statusIndex));
                        basicSetup.setStatusOrder((String) statusOrders.get(statusIndex));
                        basicSetup.setPointId(points.get(pointIndex).getPoiId());
                        basicSetup.setOrderJobId(orderDetailResponse.getExternalId());
                        basicSetup.setActiveBasicSetup(false);
                        basicSetup.setBasicSetupStatus(2);
                        orderRepository.basicSetupDao.save(basicSetup);
                    }
                    Point point = points.get(pointIndex);
                    // Each point is saved with status 2, marked inactive and tagged with the
                    // order; a missing cash value is stored as "0".
                    point.setPointStatus(2);
                    point.setActivePoint(false);
                    point.setOrderJobId(orderDetailResponse.getExternalId());
                    points.get(pointIndex).setCash(points.get(pointIndex).getCash() != null ? points.get(pointIndex).getCash() : "0");
                    orderRepository.orderPointDao.save(points.get(pointIndex));
                }
            }
        }
        // Rebuilt after every order is processed, so the list includes the rows just written.
        List<ListItem> listItems = buildListItems();
        this.orderItems.setValue(listItems);
    }

    /**
     * fetchConfig is called before config and loginResponse are read below.
     */
    public void loadOrders() {
        fetchConfig();
        HashMap<String, String> params = new HashMap<>();
        params.put("imsi", this.loginResponse.getImsi());
        params.put("action", "getMyOrders");
        // Request the orders from two days ago up to today, as GMT dates
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(5, -2);
        Date date2 = cal.getTime();
        // Start and stop dates use separate formatters with the same yyyy-MM-dd pattern in GMT, so
        // they follow the GMT date rather than the device's local date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        params.put("start_date", sdf.format(date2));
        Date date4 = new Date();
        SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy-MM-dd");
        sdf4.setTimeZone(TimeZone.getTimeZone("GMT"));
        params.put("stop_date", sdf4.format(date4));
        // putDriverInfo adds more fields to the same map before it is sent.
        putDriverInfo(params);
        Single<List<String>> ordersRequest = this.apiClient.sixthService.fetchList(this.config.getProxyUrl(), params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.observers.DisposableSingleObserver ordersObserver = new io.reactivex.observers.DisposableSingleObserver() {
            @Override
            public void onSuccess(Object result) {
                List list = (List) result;
                // A non-empty id list goes to requestOrders; an empty one only refreshes the list
                // from the database.
                if (!list.isEmpty()) {
                    requestOrders(list, false);
                } else {
                    List<ListItem> listItems = buildListItems();
                    orderItems.setValue(listItems);
                }
            }
            @Override
            public void onError(Throwable error) {
                List<ListItem> listItems = buildListItems();
                orderItems.setValue(listItems);
                // The list is refreshed before handleError so cached orders still appear on
                // failure.
                handleError(error);
            }
        };
        ordersRequest.subscribe(ordersObserver);
        // Keeping the observer in disposables lets it be disposed together with the other
        // subscriptions held there.
        this.disposables.add(ordersObserver);
    }

    /**
     * Reads the database on the calling thread and returns one HeaderItem per day followed by that
     * day's orders.
     */
    public final List<ListItem> buildListItems() {
        OrderRepository repository = this.orderRepository;
        ArrayList<String> statuses = new ArrayList<>();
        statuses.add("Finished");
        List<OrderDetailResponse> loadOrders = repository.orderDao.getOrderList(statuses);
        for (OrderDetailResponse order : loadOrders) {
            // Points, each point's setups and proofs, and the order's packages are loaded by job
            // id and point id and attached to the order.
            List<Point> orderPoints = repository.orderPointDao.getOrderPoints(order.getOrderJobId());
            for (Point point : orderPoints) {
                point.setBasicSetups(repository.basicSetupDao.getBasicSetup(order.getOrderJobId(), point.getPoiId()));
                point.setPointProofs(repository.pointProofDao.getPointProofs(order.getOrderJobId(), point.getPoiId()));
            }
            order.setPackages(repository.pointPackageDao.getPointPackages(order.getOrderJobId()));
            order.setPoints(orderPoints);
        }
        // Newest date-add comes first, which also fixes the order within each day because the
        // group lists keep insertion order.
        Collections.sort(loadOrders, Collections.reverseOrder(new DateAddComparator()));
        ArrayList<ListItem> finalList = new ArrayList<>();
        // Group the orders by the date part (first 10 characters) of their add date
        TreeMap<String, List<OrderDetailResponse>> ordersTreeMap = new TreeMap<>();
        for (OrderDetailResponse order : loadOrders) {
            // dateAdd must have at least 10 characters or substring throws; a value beginning with
            // a yyyy-MM-dd date groups under that date alone.
            String orderKey = order.getDateAdd().substring(0, 10);
            List<OrderDetailResponse> orderDetailList = ordersTreeMap.get(orderKey);
            if (orderDetailList == null) {
                orderDetailList = new ArrayList<>();
                ordersTreeMap.put(orderKey, orderDetailList);
            }
            orderDetailList.add(order);
        }
        // The groups are copied into a map sorted by ReverseOrderComparator, whose key order
        // decides the order of the day headers.
        TreeMap<String, List<OrderDetailResponse>> treeMap2 = new TreeMap<>(ReverseOrderComparator.INSTANCE);
        treeMap2.putAll(ordersTreeMap);
        for (String key : treeMap2.keySet()) {
            HeaderItem headerItem = new HeaderItem();
            headerItem.setName(key);
            finalList.add(headerItem);
            List<OrderDetailResponse> orderDetailList2 = treeMap2.get(key);
            // Each key came from this map, so its list is present.
            Objects.requireNonNull(orderDetailList2);
            for (OrderDetailResponse orderDetailResponse : orderDetailList2) {
                OrderDetailResponseItem orderDetailResponseItem = new OrderDetailResponseItem();
                orderDetailResponseItem.setOrderDetailResponse(orderDetailResponse);
                finalList.add(orderDetailResponseItem);
            }
        }
        return finalList;
    }

}
