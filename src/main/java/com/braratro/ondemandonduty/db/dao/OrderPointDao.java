/*
 * Declares the storage operations for order points (Point). It saves one point, reads the points
 * of an order, finds which orders reference a poiId, updates a point addressed by its orderJobId
 * and poiId pair, and deletes points by order or all at once.
 */
package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.order.Point;
import java.util.List;

/**
 * Points of the orders (tbl_order_point), keyed by orderJobId and poiId.
 */
public interface OrderPointDao {

    void save(Point point);

    List<Point> getOrderPoints(String orderJobId);

    List<String> getOrderIdByPointId(String poiId);

    void deleteByOrderId(List<String> orderJobIds);

    void updatePointStatus(String orderJobId, String poiId, int pointStatus, boolean activePoint, String updatedTime);

    void updatePointAttributes(String orderJobId, String updateDate, String cash, String cashType, Integer status, String phoneNumber, String longitude, String latitude, String address, String currency, String customer, String deliveryDate, String details, String poiId, String price, String doneTime);

    /**
     * Same as the overload above minus longitude and latitude, so a caller can change a point's
     * other attributes and leave its stored coordinates as they are.
     */
    void updatePointAttributes(String orderJobId, String updateDate, String cash, String cashType, Integer status, String phoneNumber, String address, String currency, String customer, String deliveryDate, String details, String poiId, String price, String doneTime);

    void deleteAll();
}
