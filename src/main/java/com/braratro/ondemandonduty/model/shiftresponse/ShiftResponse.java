/*
 * Jackson target for a shift reply carrying alerts, the first shift start time, the last cash-out
 * time and a status. Unknown keys are ignored. Absent keys leave their fields null.
 */
package com.braratro.ondemandonduty.model.shiftresponse;

import com.braratro.ondemandonduty.db.entity.login.Alerts;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShiftResponse {


  /**
   * The singular JSON key "alert" holds an array that maps to a list of Alerts entities.
   */
  @JsonProperty("alert")
  private List<Alerts> alerts;

  /**
   * Kept as the raw strings from the reply; nothing here parses them as times.
   */
  @JsonProperty("first_shift_start_time")
  private String firstShiftStartTime;

  @JsonProperty("last_cash_out_time")
  private String lastCashOutTime;

  /**
   * Boxed Integer, so a reply without "status" gives null. Unboxing getStatus() into an int then
   * throws NullPointerException.
   */
  @JsonProperty("status")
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
