/*
 * Acts as two callbacks over one untyped pair of fields: a() casts them to PermissionManager and
 * AuthActivity, and execute() casts them to p and an Iterable, so a mismatched pairing fails at
 * the cast.
 */
package permission

import android.provider.Settings
import androidx.activity.result.a_2
import androidx.activity.result.b_2
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.ui.auth.AuthActivity
import helpers.OverlaySettingsListener
import helpers.PermissionManager
import views.DialogUtils

class OverlayPermissionListener(val callback: Any?, val activity: Any?) : x4.a_2.a_3, b_2<a_2> {

    override fun a(intent: a_2?) {
        val manager = callback as PermissionManager
        val authActivity = activity as AuthActivity
        // Without overlay permission, a dialog hands the next step to OverlaySettingsListener;
        // otherwise ENABLED is passed to overlayPermission and the launcher gets the manager's
        // permissions as an array.
        if (!Settings.canDrawOverlays(manager.activity)) {
            DialogUtils.showDialog(authActivity,
                    R.string.permissions,
                    R.string.permissions_overlay_message,
                    R.string.permission_settings,
                    R.string.button_close,
                    OverlaySettingsListener(manager))
        } else {
            manager.activity.viewModel.overlayPermission.G(PermissionManager.PermissionState.ENABLED)
            manager.launcher.N(manager.permissions.toTypedArray(), null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        val uploader = callback as p
        uploader.c.e(activity as Iterable<Nothing>)
        return null
    }
}
