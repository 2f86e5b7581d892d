/*
 * Wraps one PointProof as a list row; getType always returns TYPE_EVENT (1).
 */
package com.braratro.ondemandonduty.model;

import com.braratro.ondemandonduty.db.entity.order.PointProof;

public class PointProofItem extends ListItem {

    /**
     * Null until setPointProof is called.
     */
    private PointProof pointProof;

    public PointProofItem() {
    }

    @Override
    public int getType() {
        return TYPE_EVENT;
    }

    public PointProof getPointProof() {
        return pointProof;
    }

    public void setPointProof(PointProof pointProof) {
        this.pointProof = pointProof;
    }
}
