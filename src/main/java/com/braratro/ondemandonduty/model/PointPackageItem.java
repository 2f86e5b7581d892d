/*
 * Wraps one PointPackage as a list row; getType always returns TYPE_EVENT (1).
 */
package com.braratro.ondemandonduty.model;

import com.braratro.ondemandonduty.db.entity.order.PointPackage;

public class PointPackageItem extends ListItem {

    /**
     * Null until setPointPackage is called.
     */
    private PointPackage pointPackage;

    public PointPackageItem() {
    }

    @Override
    public int getType() {
        return TYPE_EVENT;
    }

    public PointPackage getPointPackage() {
        return pointPackage;
    }

    public void setPointPackage(PointPackage pointPackage) {
        this.pointPackage = pointPackage;
    }
}
