package talberen

import android.graphics.Point
import helpers.DisplayUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.CameraUpdateFactory

/**
 * Align a [GoogleMap]'s center with a padding
 */
class CenterOnLocationCallback(val fragment: TalbeRenFragment, val offset: Int) : GoogleMap.CancelableCallback {

    /**
     * Runs after the camera animation ends; recentres on a point below the target, so the target
     * sits higher on screen.
     */
    override fun onFinish() {
        val target = fragment.map!!.cameraPosition.target
        val paddingPx = DisplayUtils.dpToPx(offset, fragment.activity)
        val targetPoint = fragment.map!!.projection.toScreenLocation(target)
        //the target's screen point moved down by paddingPx
        val targetPoint2 = Point()
        targetPoint2.x = targetPoint.x
        // Screen y grows downward, so adding pixels picks a point below the target.
        targetPoint2.y = targetPoint.y + paddingPx
        val position = fragment.map!!.projection.fromScreenLocation(targetPoint2)
        fragment.map!!.animateCamera(CameraUpdateFactory.newLatLngZoom(position, fragment.map!!.cameraPosition.zoom))//keeps the current zoom
    }

    override fun onCancel() {
        // NOOP
    }

}
