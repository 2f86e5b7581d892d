/*
 * Declares the storage operations for downloaded orders held as OrderDetailResponse. It covers
 * saving and bulk deletion, per-field updates addressed by an order id or externalId, and lookups
 * by one or more status names or ids. Only the signatures are given here, so the SQL behind each
 * call, including how statuses and priorities are matched and ordered, is set by whatever
 * implements this interface. getOrderById, getOrderList, deleteByOrderId and updateDeviceIdStatus
 * are each overloaded, so the argument types decide which query runs.
 */
package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import java.util.Date;
import java.util.List;

/**
 * Orders (tbl_order_detail): saving the downloaded orders, reading them by status and updating their state.
 */
public interface OrderDao {

    void save(OrderDetailResponse OrderDetailResponse);

    void deleteAll();

    void updateOrderStatus(String statusName, String orderJobId);

    /**
     * Rewrites many attributes of one order in a single call. The boxed Boolean and Integer
     * parameters accept null, while price is a primitive float and cannot.
     */
    void updateOrderAttributs(String orderJobId, String description, String dateAdd, String orderAction, String status, String customer, String customStatus, String destinationName, String distance, Boolean isCod, Boolean isPhoto, Boolean isReturnItems, Boolean isSign, String latitudeDestination, String latitudeSource, String longitudeDestination, String longitudeSource, Integer orderPerDay, String pamentType, float price, Integer showScanner, String sourceName, String transportType, String distanceShow, String plannedKMS, String actualKMS);

    void setProcessStartTime(String externalId, long startTime, String statusName);

    void setProcessCompletedTime(String externalId, long processCompletedTime, String statusName);

    void deleteByOrderId(String orderId);

    void updateOrderPriority(String orderId, String priority);

    void updateOrderSortingPriority(String orderId, int priority);

    void updateSeenStatus(String orderId, boolean isSeen);

    void setOtherStateChange(String orderId, String orderStatus);

    void updateEstimateState(String orderId, int stateOfEstimate);

    void updateOrderPaymentDetail(String orderId, float amount);

    void updateLocationEvent(String orderId, int locationEvent);

    void updateCollectedPayment(String orderId, String amount);

    void updateDeviceIdStatus(String externalId, boolean isCollect);

    /**
     * Three-argument overload that adds a payment method; the argument count alone selects it over
     * the two-argument form.
     */
    void updateDeviceIdStatus(String paymentMethod, boolean isCollect, String externalId);

    OrderDetailResponse getOrderById(String orderId);

    /**
     * List overload that returns a list for several ids, whereas the single-id form returns one
     * OrderDetailResponse.
     */
    List<OrderDetailResponse> getOrderById(List<String> orderId);

    List<OrderDetailResponse> getOrderByStatus(List<String> statusName);

    List<OrderDetailResponse> getOrderList(List<String> statusName);

    List<OrderDetailResponse> getOrderListWithPriorities(List<String> statusName);

    List<OrderDetailResponse> getOrderListWithoutPriorities(List<String> statusName);

    List<OrderDetailResponse> getOrderListWithoutPrioritiesReverted(List<String> statusName);

    List<String> getOrderIdByStatus(List<String> statusName);

    List<String> getOrderJobId(String statusName);

    List<String> getOrderJobIds(List<String> externalIds);

    /**
     * List overload of deleteByOrderId that takes several externalIds at once.
     */
    void deleteByOrderId(List<String> externalIds);

    List<OrderDetailResponse> getFoodOrderByStatus(String transportType, List<String> statusName);

    String getOrderStatus(String externalId);

    String getCollectedAmount(String externalId);

    List<String> getWeekAgoOrders(Date date);

    List<OrderDetailResponse> getOrderList(String statusName, List<String> externalIds);
}
