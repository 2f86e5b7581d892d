package talberen

import android.graphics.Point
import helpers.DisplayUtils
import maps.GoogleMapWrapper
import y7.z0_2

/**
 * Align a [GoogleMapWrapper]'s center with a padding
 */
class CenterOnLocationCallback(val fragment: TalbeRenFragment, val offset: Int) : GoogleMapWrapper.CancelableCallback {

    /**
     * Runs after the camera animation ends; recentres on a point below the target, so the target
     * sits higher on screen.
     */
    override fun onFinish() {
        val target = fragment.map!!.d().t
        val paddingPx = DisplayUtils.dpToPx(offset, fragment.activity)
        val targetPoint = fragment.map!!.e().k(target)
        //the target's screen point moved down by paddingPx
        val targetPoint2 = Point()
        targetPoint2.x = targetPoint.x
        // Screen y grows downward, so adding pixels picks a point below the target.
        targetPoint2.y = targetPoint.y + paddingPx
        val position = fragment.map!!.e().i(targetPoint2)
        fragment.map!!.b(z0_2.n(position, fragment.map!!.d().u))//keeps the current zoom
    }

    override fun onCancel() {
        // NOOP
    }

}
