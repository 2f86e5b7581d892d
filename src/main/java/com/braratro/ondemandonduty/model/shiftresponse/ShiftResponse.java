package com.braratro.ondemandonduty.model.shiftresponse;

import com.braratro.ondemandonduty.db.entity.login.Alerts;

import e3.p;
import e3.x_2;

import java.util.List;

@p(ignoreUnknown = true)
public class ShiftResponse {


  /**
   * alerts is null rather than empty when the payload omits it, so check before iterating.
   */
  @x_2("alert")
  private List<Alerts> alerts;

  @x_2("first_shift_start_time")
  private String firstShiftStartTime;

  @x_2("last_cash_out_time")
  private String lastCashOutTime;

  /**
   * status is an Integer and can be null. Unboxing it to int without a check throws
   * NullPointerException.
   */
  @x_2("status")
  private Integer status;

  public List<Alerts> getAlerts() {
    return alerts;
  }

  public String getFirstShiftStartTime() {
    return firstShiftStartTime;
  }

  public String getLastCashOutTime() {
    return lastCashOutTime;
  }

  public Integer getStatus() {
    return status;
  }

  public void setAlerts(List<Alerts> alerts) {
    this.alerts = alerts;
  }

  public void setFirstShiftStartTime(String firstShiftStartTime) {
    this.firstShiftStartTime = firstShiftStartTime;
  }

  public void setLastCashOutTime(String lastCashOutTime) {
    this.lastCashOutTime = lastCashOutTime;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }
}
