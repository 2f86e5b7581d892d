package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.config.PossibleSocket;
import java.util.List;

/**
 * Socket addresses (tbl_possible_socket) the app may connect to.
 */
public interface PossibleSocketDao {

    void saveAll(List<PossibleSocket> possibleSockets);

    void deleteAll();

    PossibleSocket getBySocketID(int socketId);

    List<PossibleSocket> getPossibleSockets();
}
