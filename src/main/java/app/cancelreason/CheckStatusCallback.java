/*
 * Single-method listener that is told which CheckStatusList a click chose.
 */
package app.cancelreason;

import com.braratro.ondemandonduty.db.entity.checkstatus.CheckStatusList;

public interface CheckStatusCallback {
    void onStatusSelected(CheckStatusList checkStatusList);
}
