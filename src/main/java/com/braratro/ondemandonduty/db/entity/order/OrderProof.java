/*
 * Holds one proof record linked to an order by its job id, together with a type, a preview path
 * and a finished flag, all read and changed through plain getters and setters.
 */
package com.braratro.ondemandonduty.db.entity.order;

public class OrderProof {

    private int id;
    private String orderJobId;
    private String type;
    private String previewPath;
    /**
     * Starts as the value passed to the constructor and can be changed later through setFinished.
     */
    private boolean finished;

    /**
     * Leaves id at 0 and previewPath null until their setters are called.
     */
    public OrderProof(String orderJobId, String type, boolean finished) {
        this.type = type;
        this.orderJobId = orderJobId;
        this.finished = finished;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderJobId() {
        return orderJobId;
    }

    public void setOrderJobId(String orderJobId) {
        this.orderJobId = orderJobId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
