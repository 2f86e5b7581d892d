/*
 * Fills a marker's info window from the MarkerDataNormal in its tag, using the list item layout;
 * getInfoWindow returns null, so the map keeps its default frame around these contents.
 */
package talberen

import android.app.Activity
import android.os.RemoteException
import android.view.View
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.braratro.ondemandonduty.R
import kotlinx.android.synthetic.main.item_cash_collection.view.*
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.dynamic.ObjectWrapper

class MarkerInfoWindowAdapter (val activity: Activity): GoogleMap.InfoWindowAdapter {
    override fun getInfoContents(marker: Marker): View? {
        val view = activity.layoutInflater.inflate(R.layout.item_cash_collection, null)

        // A RemoteException from reading the tag is rethrown unchecked, and a tag of any other
        // type fails the cast.
        val location = (try {
            marker.tag
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }) as MarkerDataNormal?
        view.text_type.text = location?.name
        view.text_value.text = location?.address
        view.text_distance.text = (location?.distance)+"km"
        // With a null tag the date text keeps the layout's own value; opening hours show only when
        // both times are non-empty.
        if (location != null) {
            if(location.openTime != "" && location.closeTime != "")
                view.text_date.text = "Opens: " + location.openTime + " to "+location.closeTime
            else
                view.text_date.text = "Unknown opening hours"
        }
        return view
    }

    override fun getInfoWindow(marker: Marker): View? {
        return null
    }

}
