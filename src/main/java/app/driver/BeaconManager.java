package app.driver;

import com.braratro.ondemandonduty.db.entity.login.Beacon;

import java.util.List;

public interface BeaconManager {

    List<Beacon> getBeacons();

    /**
     * BeaconPresenter sends operation unchanged as the "operation" request parameter.
     */
    void sendBeaconOperation(Beacon beacon, int operation);
}
