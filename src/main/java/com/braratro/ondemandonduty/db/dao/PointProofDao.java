package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.order.PointProof;
import java.util.List;

/**
 * Proofs taken at order points (tbl_point_proof) and their upload state (sendState 0 = not sent, 1 = sent).
 */
public interface PointProofDao {

    void save(PointProof pointProof);

    List<PointProof> getPointProofs(String orderJobId, String pointId);

    List<PointProof> getPointProofs(int sendState);

    List<PointProof> getPointProofById(String orderJobId, int sendState);

    void updatePointProof(int id, int sendState);

    void updatePointProofRetryCount(int id);
}
