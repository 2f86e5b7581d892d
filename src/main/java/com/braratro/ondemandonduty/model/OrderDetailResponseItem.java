/*
 * Wraps one OrderDetailResponse as a list row; getType returns TYPE_EVENT (1) for every instance.
 */
package com.braratro.ondemandonduty.model;

import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;

public class OrderDetailResponseItem extends ListItem {

    /**
     * Null until setOrderDetailResponse runs, since the no-argument constructor assigns nothing.
     */
    private OrderDetailResponse orderDetailResponse;

    public OrderDetailResponseItem() {
    }

    @Override
    public int getType() {
        return TYPE_EVENT;
    }

    public OrderDetailResponse getOrderDetailResponse() {
        return orderDetailResponse;
    }

    public void setOrderDetailResponse(OrderDetailResponse orderDetailResponse) {
        this.orderDetailResponse = orderDetailResponse;
    }
}
