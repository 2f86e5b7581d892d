package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.order.PointPackage;
import java.util.List;

/**
 * Packages of the orders (tbl_order_point_package), keyed by packageId.
 */
public interface PointPackageDao {

    void save(List<PointPackage> pointPackages);

    List<PointPackage> getPointPackages(String orderJobId);

    void deleteByOrderId(List<String> orderJobIds);
}
