/*
 * Stores and reads delivery orders and their child records (points, setup steps, proofs, packages,
 * ready-to-pickup entries, running config) across separate DAOs, reassembling them into
 * OrderDetailResponse graphs on read. Status filters are fixed string lists built inside each
 * method. saveOrder is the main write path: it refreshes an existing order or inserts a new one,
 * splitting comma-separated setup statuses into one row each, then activating the first point and
 * step. updateActiveBasicStatus reloads through getOrderDetail, while updateBasicStatuses and
 * updatePointStatuses act on the objects they are given.
 */
package app.order;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.db.dao.BasicSetupDao;
import com.braratro.ondemandonduty.db.dao.DriverNotificationDao;
import com.braratro.ondemandonduty.db.dao.OfflineItemDao;
import com.braratro.ondemandonduty.db.dao.OrderDao;
import com.braratro.ondemandonduty.db.dao.OrderPointDao;
import com.braratro.ondemandonduty.db.dao.OrderProofDao;
import com.braratro.ondemandonduty.db.dao.PointPackageDao;
import com.braratro.ondemandonduty.db.dao.PointProofDao;
import com.braratro.ondemandonduty.db.dao.ReadyPickDao;
import com.braratro.ondemandonduty.db.dao.RunningConfigDao;
import com.braratro.ondemandonduty.db.entity.notification.DriverNotification;
import com.braratro.ondemandonduty.db.entity.order.BasicSetup;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.db.entity.order.OrderRunningConfig;
import com.braratro.ondemandonduty.db.entity.order.Point;
import com.braratro.ondemandonduty.model.ReadyToPickup;

import app.common.DateUtils;
import app.driver.PreferenceStore;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@Instrumented
public class OrderRepository {

    public final OrderDao orderDao;
    public final BasicSetupDao basicSetupDao;
    public final OrderPointDao orderPointDao;
    public final DriverNotificationDao driverNotificationDao;
    public final PointProofDao pointProofDao;
    public final PointPackageDao pointPackageDao;
    public final OrderProofDao orderProofDao;
    /**
     * Read only by saveOrder, to decide per order whether server coordinates may overwrite a
     * point's stored position.
     */
    public final PreferenceStore settingsHelper;
    public final OfflineItemDao offlineItemDao;
    public final ReadyPickDao readyPickDao;
    public final RunningConfigDao runningConfigDao;

    /**
     * Parameters take OrderPointDao before BasicSetupDao, the reverse of the field order;
     * OrderRepositoryFactory passes arguments in this parameter order.
     */
    public OrderRepository(OrderDao orderDao,
                           OrderPointDao orderPointDao,
                           BasicSetupDao basicSetupDao,
                           DriverNotificationDao driverNotificationDao,
                           PointProofDao pointProofDao,
                           PointPackageDao pointPackageDao,
                           OrderProofDao orderProofDao,
                           PreferenceStore settingsHelper, OfflineItemDao offlineItemDao, ReadyPickDao readyPickDao, RunningConfigDao runningConfigDao) {
        this.orderDao = orderDao;
        this.settingsHelper = settingsHelper;
        this.orderPointDao = orderPointDao;
        this.basicSetupDao = basicSetupDao;
        this.driverNotificationDao = driverNotificationDao;
        this.pointProofDao = pointProofDao;
        this.pointPackageDao = pointPackageDao;
        this.orderProofDao = orderProofDao;
        this.offlineItemDao = offlineItemDao;
        this.readyPickDao = readyPickDao;
        this.runningConfigDao = runningConfigDao;
    }

    /**
     * Deletes only what getOrdersForSync returns: orders in its five open statuses plus those with
     * queued offline items, so Finished orders without pending items stay. Ids come from
     * getExternalId, and an order found by both queries contributes its id twice.
     */
    public void deleteAllOrders() {
        List<OrderDetailResponse> orders = getOrdersForSync();
        List<String> orderId = new ArrayList<>();
        for (OrderDetailResponse order : orders) {
            orderId.add(order.getExternalId());
        }
        deleteByOrderIds(orderId);
    }

    /**
     * Removes rows for the ids from orders, points, ready-to-pickup, setups, packages and running
     * config; notifications and proofs are left in place.
     */
    public void deleteByOrderIds(List<String> orderId) {
        orderDao.deleteByOrderId(orderId);
        orderPointDao.deleteByOrderId(orderId);
        readyPickDao.deleteByOrderId(orderId);
        basicSetupDao.deleteByOrderId(orderId);
        pointPackageDao.deleteByOrderId(orderId);
        runningConfigDao.deleteByOrderId(orderId);
    }

    /**
     * Includes Done but not DELIVERY ATTEMPT or Returning, so this set differs from the one
     * countActiveOrders uses.
     */
    public List<String> getActiveOrderIds() {
        List<String> orderStatusNames = new ArrayList<>();
        orderStatusNames.add("New");
        orderStatusNames.add("Active");
        orderStatusNames.add("Done");
        return orderDao.getOrderIdByStatus(orderStatusNames);
    }

    /**
     * Returns New or Active orders of type food with points attached; the points carry no setups
     * or proofs, and packages, ready-to-pickup entries and running config stay unset.
     */
    public List<OrderDetailResponse> getFoodOrders() {
        List<String> orderStatusNames = new ArrayList<>();
        orderStatusNames.add("New");
        orderStatusNames.add("Active");
        List<OrderDetailResponse> orders = orderDao.getFoodOrderByStatus("food", orderStatusNames);
        for (OrderDetailResponse order : orders) {
            List<Point> points = orderPointDao.getOrderPoints(order.getOrderJobId());
            order.setPoints(points);
        }
        return orders;
    }

    public int countActiveOrders() {
        List<String> orderStatusNames = new ArrayList<>();
        orderStatusNames.add("New");
        orderStatusNames.add("Active");
        orderStatusNames.add("DELIVERY ATTEMPT");
        orderStatusNames.add("Returning");
        List<OrderDetailResponse> messageList = orderDao.getOrderByStatus(orderStatusNames);
        return messageList.size();
    }

    /**
     * An order counts when its dateAdd parses and falls on today's date. A date that
     * fails to parse keeps its text and counts only if that text reads TODAY.
     */
    public int countTodayFinishedOrders() {
        List<String> orderStatusNames = new ArrayList<>();
        orderStatusNames.add("Finished");
        int finishedToday = 0;
        List<OrderDetailResponse> messageList = orderDao.getOrderByStatus(orderStatusNames);
        for (OrderDetailResponse message : messageList) {
            String formatOrderDate = message.getDateAdd();
            try {
                formatOrderDate = DateUtils.dayLabel(DateUtils.getDateFormat().parse(formatOrderDate), formatOrderDate);
            } catch (ParseException ignored) {
            }

            // The match ignores case, and only Finished orders reach this check.
            if (formatOrderDate.equalsIgnoreCase("TODAY")) {
                finishedToday++;
            }
        }
        return finishedToday;
    }

    /**
     * Same statuses as countActiveOrders minus New, so orders not yet started are left out.
     */
    public int countOngoingOrders() {
        List<String> orderStatusNames = new ArrayList<>();
        orderStatusNames.add("Active");
        orderStatusNames.add("DELIVERY ATTEMPT");
        orderStatusNames.add("Returning");
        List<OrderDetailResponse> messageList = orderDao.getOrderByStatus(orderStatusNames);
        return messageList.size();
    }


    /**
     * Returns null when no order has this job id, so callers must check; otherwise each point gets
     * its own setup steps and proofs, looked up by job id and point id.
     */
    public OrderDetailResponse getOrderDetail(String orderJobId) {
        OrderDetailResponse savedOrder = orderDao.getOrderById(orderJobId);
        if (savedOrder != null) {
            List<Point> points = orderPointDao.getOrderPoints(savedOrder.getOrderJobId());
            for (Point point : points) {
                point.setBasicSetups(basicSetupDao.getBasicSetup(orderJobId, point.getPoiId()));
                point.setPointProofs(pointProofDao.getPointProofs(orderJobId, point.getPoiId()));
            }
            savedOrder.setPoints(points);
            // Only this reader loads ready-to-pickup entries and running config; the list readers
            // leave them unset.
            savedOrder.setReadyToPickups(readyPickDao.getReadyToPickup(orderJobId));
            savedOrder.setPackages(pointPackageDao.getPointPackages(orderJobId));
            savedOrder.setOrderRunningConfig(runningConfigDao.getRunningConfig(orderJobId));
        }
        return savedOrder;
    }

    /**
     * No de-duplication is done: an open order that also has offline items is added by both
     * queries and appears twice.
     */
    public List<OrderDetailResponse> getOrdersForSync() {
        List<String> orderStatusNames = new ArrayList<>();
        List<OrderDetailResponse> messageList = new ArrayList<>();
        orderStatusNames.add("New");
        orderStatusNames.add("Active");
        orderStatusNames.add("DELIVERY ATTEMPT");
        orderStatusNames.add("Returning");
        orderStatusNames.add("Done");
        messageList.clear();
        messageList.addAll(orderDao.getOrderByStatus(orderStatusNames));
        List<String> orderIds = offlineItemDao.getOfflineItemsGroupedJobId();
        messageList.addAll(orderDao.getOrderById(orderIds));
        return messageList;
    }

    /**
     * Orders the DAO returns as prioritised come first, then the rest. Filling costs 2 + n(2 + 2p)
     * DAO calls for n orders of p points each, e.g. 20 calls for 3 orders with 2 points each.
     */
    public List<OrderDetailResponse> getAllOrdersWithDetails() {
        List<String> orderStatusNames = new ArrayList<>();
        orderStatusNames.add("New");
        orderStatusNames.add("Active");
        orderStatusNames.add("DELIVERY ATTEMPT");
        orderStatusNames.add("Returning");
        orderStatusNames.add("Done");
        List<OrderDetailResponse> messageList = orderDao.getOrderListWithPriorities(orderStatusNames);
        messageList.addAll(orderDao.getOrderListWithoutPriorities(orderStatusNames));
        for (OrderDetailResponse item : messageList) {
            List<Point> points = orderPointDao.getOrderPoints(item.getOrderJobId());
            for (Point point : points) {
                point.setBasicSetups(basicSetupDao.getBasicSetup(item.getOrderJobId(), point.getPoiId()));
                point.setPointProofs(pointProofDao.getPointProofs(item.getOrderJobId(), point.getPoiId()));
            }
            item.setPoints(points);
            item.setPackages(pointPackageDao.getPointPackages(item.getOrderJobId()));
        }
        return messageList;
    }

    /**
     * Returns null rather than an empty list when the DAO gives no id list; only orders in status
     * New among those ids are loaded, filled like getAllOrdersWithDetails.
     */
    public List<OrderDetailResponse> getOrdersByPointId(String poiId) {
        List<String> orderIds = orderPointDao.getOrderIdByPointId(poiId);
        if (orderIds != null) {
            List<OrderDetailResponse> messageList = orderDao.getOrderList("New", orderIds);
            for (OrderDetailResponse item : messageList) {
                List<Point> points = orderPointDao.getOrderPoints(item.getOrderJobId());
                for (Point point : points) {
                    point.setBasicSetups(basicSetupDao.getBasicSetup(item.getOrderJobId(), point.getPoiId()));
                    point.setPointProofs(pointProofDao.getPointProofs(item.getOrderJobId(), point.getPoiId()));
                }
                item.setPoints(points);
                item.setPackages(pointPackageDao.getPointPackages(item.getOrderJobId()));
            }
            return messageList;
        }
        return null;
    }

    public void updateActiveBasicStatus(String orderId) {
        // Precondition: the order exists and has an active point, since this result and
        // getActivePoint() are dereferenced without a check. Stored setup rows, not the caller's
        // objects, drive the update.
        OrderDetailResponse order = getOrderDetail(orderId);
        // get pointId of active point
        String pointId = order.getActivePoint().getPoiId();

        // loop on its basic setup
        List<BasicSetup> setups = order.getActivePoint().getBasicSetups();
        boolean isActiveSet = false;
        boolean isOtherSet = false;

        // Each leading step whose timestamp is not "0" is written inactive with status 2; the
        // first "0" step is written active with status 1, and the loop stops on the next pass.
        // Example: timestamps t1, t2, 0, 0 set steps 0 and 1 to status 2, activate step 2 and
        // leave step 3.
        for (int i = 0; i < setups.size(); i++) {
            if (isActiveSet && isOtherSet) {
                break;
            }
            BasicSetup setup = setups.get(i);
            // If the first step is still at "0", no row is written; if no step is at "0", every
            // step gets status 2 and none is activated.
            if (i == 0 && setup.getStatusTimestamps().equals("0")) {
                break;
            }
            if (!setup.getStatusTimestamps().equals("0")) {
                basicSetupDao.updateBasicStatus(orderId, pointId, setup.getStatusNames(), false, 2);
                isActiveSet = true;
            } else if (setup.getStatusTimestamps().equals("0")) {
                basicSetupDao.updateBasicStatus(orderId, pointId, setup.getStatusNames(), true, 1);
                isOtherSet = true;
            }
        }

    }

    /**
     * Uses the flags on the passed list: the active step at status 1 becomes inactive with status
     * 2, and a step at 0 becomes active with status 1. The exit check runs at the top of the next
     * pass, so for statuses 2, 1, 0, 0 steps 1 and 2 change, step 3 does not, and steps at 2 are
     * skipped.
     */
    public void updateBasicStatuses(String orderId, String pointId, List<BasicSetup> basicSetups) {
        boolean isActiveSet = false;
        boolean isInActiveSet = false;
        for (int i = 0; i < basicSetups.size(); i++) {
            if (isInActiveSet && isActiveSet) {
                return;
            }
            BasicSetup setup = basicSetups.get(i);
            if (setup.isActiveBasicSetup() && setup.getBasicSetupStatus() == 1) {
                basicSetupDao.updateBasicStatus(orderId, pointId, setup.getStatusNames(), false, 2);
                isActiveSet = true;
            } else if (setup.getBasicSetupStatus() == 0) {
                basicSetupDao.updateBasicStatus(orderId, pointId, setup.getStatusNames(), true, 1);
                isInActiveSet = true;
            }
        }
    }

    /**
     * Returns false when the stored order is Finished (nothing written) or when an existing order
     * was updated, and true only after inserting a new one. An order found with no points takes
     * the insert path.
     */
    public boolean saveOrder(String key, OrderDetailResponse response) {
        OrderDetailResponse detailResponse = getOrderDetail(key);
        if (detailResponse != null && detailResponse.getStatusName() != null && detailResponse.getStatusName().equalsIgnoreCase("Finished")) {
            return false;
        }
        if (detailResponse != null && detailResponse.getPoints().size() > 0) {
            // update driver notification
            driverNotificationDao.update(key, response.getDescription());
            // Server attributes overwrite the stored row; point status, active flags and setup
            // status are not passed, so progress recorded locally survives the refresh.
            orderDao.updateOrderAttributs(key, response.getDescription(), response.getDateAdd(), response.getOrderAction(), response.getStatus(), response.getCustomer(), response.getCustomStatus(), response.getDestinationName(), response.getDistance(), response.getIsCod(), response.getIsPhoto(), response.getIsReturnItems(), response.getIsSign(), response.getLatitudeDestination(), response.getLatitudeSource(), response.getLongitudeDestination(), response.getLongitudeSource(), response.getOrderPerDay(), response.getPamentType(), response.getPrice(), response.getShowScanner(), response.getSourceName(), response.getTransportType(), response.getDistanceShow(), response.getPlannedKMS(), response.getActualKMS());
            pointPackageDao.save(response.getPackages());
            List<Point> points = response.getPoints();
            for (int i = 0; i < response.getPoints().size(); i++) {
                // If the position is marked changed for this order, the overload without longitude
                // and latitude is used, leaving stored coordinates as they are.
                if (!settingsHelper.isDeliverPositionChanged(key)) {
                    orderPointDao.updatePointAttributes(key, points.get(i).getUpdateDate(), points.get(i).getCash(), points.get(i).getCashType(), points.get(i).getStatus(), points.get(i).getPhoneNumber(), points.get(i).getLongitude(), points.get(i).getLatitude(), points.get(i).getAddress(), points.get(i).getCurrency(), points.get(i).getCustomer(), points.get(i).getDeliveryDate(), points.get(i).getDetails(), points.get(i).getPoiId(), points.get(i).getPrice(), points.get(i).getDoneTime());
                } else {
                    orderPointDao.updatePointAttributes(key, points.get(i).getUpdateDate(), points.get(i).getCash(), points.get(i).getCashType(), points.get(i).getStatus(), points.get(i).getPhoneNumber(), points.get(i).getAddress(), points.get(i).getCurrency(), points.get(i).getCustomer(), points.get(i).getDeliveryDate(), points.get(i).getDetails(), points.get(i).getPoiId(), points.get(i).getPrice(), points.get(i).getDoneTime());
                }
                // Names and orders are parallel comma-separated lists: statusOrder needs at least
                // as many entries as statusNameList or get(j) throws. Example: names A,B with
                // orders 1,2 update two setup rows, each with the point's isSeen value.
                List<String> statusNameList = Arrays.asList(points.get(i).getBasicSetup().getStatusNames().split(","));
                List<String> statusOrder = Arrays.asList(points.get(i).getBasicSetup().getStatusOrder().split(","));
                for (int j = 0; j < statusNameList.size(); j++) {
                    basicSetupDao.updatePointAttributes(key, points.get(i).getBasicSetup().getIsSeen(), points.get(i).getPoiId(), statusNameList.get(j), statusOrder.get(j));
                }
            }
            return false;
        } else {

            // The insert path uses key as the job id and sets local state: status New, estimate
            // alarm and location event 1, creation time now, collectible amount equal to price.
            response.setOrderJobId(key);
            response.setStatusName("New");
            response.setEstimateAlarm(1);
            response.setCreatedAt(new Date());
            response.setCollectibleAmount(response.getPrice());
            response.setLocationEvent(1);
            orderDao.save(response);
            pointPackageDao.save(response.getPackages());
            // getReadyToPickups must be non-null here; each entry is keyed by the external id with
            // state 0, while points and setups below use key.
            if (!response.getReadyToPickups().isEmpty()) {
                List<ReadyToPickup> readyToPickupList = new ArrayList<>();
                for (ReadyToPickup model : response.getReadyToPickups()) {
                    model.setOrderJobId(response.getExternalId());
                    model.setState(0);
                    readyToPickupList.add(model);
                }
                readyPickDao.saveAll(readyToPickupList);
            }

            // The response must carry a running config, stored under key as its job id.
            OrderRunningConfig runningConfig = response.getOrderRunningConfig();
            runningConfig.setOrderJobId(response.getOrderJobId());
            runningConfigDao.save(runningConfig);

            List<Point> points = response.getPoints();

            // Each point's single BasicSetup object is overwritten and saved once per
            // comma-separated entry, ending with the last entry's values; timestamps need as many
            // entries as names. Example: names A,B,C save three rows, only A active at status 1.
            for (int i = 0; i < response.getPoints().size(); i++) {
                List<String> statusNameList = Arrays.asList(points.get(i).getBasicSetup().getStatusNames().split(","));
                List<String> statusOrder = Arrays.asList(points.get(i).getBasicSetup().getStatusOrder().split(","));
                List<String> statusTimeStamp = Arrays.asList(points.get(i).getBasicSetup().getStatusTimestamps().split(","));
                for (int j = 0; j < statusNameList.size(); j++) {
                    BasicSetup setup = points.get(i).getBasicSetup();
                    setup.setStatusNames(statusNameList.get(j));
                    setup.setStatusOrder(statusOrder.get(j));
                    setup.setStatusTimestamps(statusTimeStamp.get(j));
                    setup.setPointId(points.get(i).getPoiId());
                    setup.setOrderJobId(key);
                    // activate first only
                    if (j == 0) {
                        setup.setActiveBasicSetup(true);
                        setup.setBasicSetupStatus(1);
                    } else {
                        setup.setActiveBasicSetup(false);
                        setup.setBasicSetupStatus(0);
                    }
                    basicSetupDao.save(setup);
                }
                // Only the first point starts active at status 1; the rest start at 0, the value
                // updatePointStatuses looks for.
                if (i == 0) {
                    points.get(i).setPointStatus(1);
                    points.get(i).setActivePoint(true);
                } else {
                    points.get(i).setPointStatus(0);
                    points.get(i).setActivePoint(false);
                }
                points.get(i).setOrderJobId(key);
                points.get(i).setCash((points.get(i).getCash() != null) ? points.get(i).getCash() : "0");
                orderPointDao.save(points.get(i));
            }
            // if the first point already has a done time, start the order from it
            OrderDetailResponse orderDetail = getOrderDetail(key);
            // Reloads the saved order so flags and setups come from stored rows; get(0) requires
            // at least one point.
            Point activePoint = orderDetail.getPoints().get(0);
            // Both branches advance setup steps through updateActiveBasicStatus; the done-time
            // branch first sets the process start time with status Active and advances point
            // statuses. These calls pass the external id, not key.
            if (activePoint.getPointStatus() == 1 && activePoint.getDoneTime() != null && !activePoint.getDoneTime().equals("")) {
                long date = DateUtils.toMillis(activePoint.getDoneTime());
                setProcessStartTime(orderDetail.getExternalId(), date);
                updatePointStatuses(orderDetail.getExternalId(), orderDetail.getPoints());
                updateActiveBasicStatus(orderDetail.getExternalId());
            } else {
                updateActiveBasicStatus(orderDetail.getExternalId());
            }
            // save driver notification
            DriverNotification notification = new DriverNotification("ORDER", response.getExternalId(), new Date(), response.getDescription(), false);
            // Only inserts create a notification; the update path changes the existing
            // notification's text instead.
            driverNotificationDao.save(notification);
        }

        return true;
    }

    public void setProcessStartTime(String orderId, long unixTime) {
        orderDao.setProcessStartTime(orderId, unixTime, "Active");
    }

    /**
     * Acts on the passed objects' flags and does not stop after one activation: the active point
     * at 1 becomes 2, inactive, stamped with the current time, and each point at 0 becomes 1 and
     * active. Example: 1 active, 0, 0 end as 2, 1 active, 1 active.
     */
    public void updatePointStatuses(String orderId, List<Point> points) {
        for (Point point : points) {
            if (point.isActivePoint() && point.getPointStatus() == 1) {
                orderPointDao.updatePointStatus(orderId, point.getPoiId(), 2, false, DateUtils.getCurrentDateTime());
            } else if (point.getPointStatus() == 0) {
                orderPointDao.updatePointStatus(orderId, point.getPoiId(), 1, true, null);
            }
        }
    }
}
