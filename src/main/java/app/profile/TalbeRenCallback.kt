package app.profile

import com.braratro.ondemandonduty.model.profile.TalbeRenModel

/**
 * Receives a TalbeRenModel when cash is reported collected.
 */
interface TalbeRenCallback {
    fun onCashCollected(talbeRenModel: TalbeRenModel)
}
