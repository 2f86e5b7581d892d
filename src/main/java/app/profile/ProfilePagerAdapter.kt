/*
 * Serves two fixed pages from fragment instances passed in, rather than creating them per
 * position. The pages are titled "Order Summary" for the COD fragment and "Distance Travelled" for
 * the distance fragment.
 */
package app.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ProfilePagerAdapter(
    fm: FragmentManager,
    private val codFragment: ProfileCodFragment,
    private val distanceFragment: ProfileDistanceFragment
) :
    FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return 2
    }

    override fun getItem(position: Int): Fragment {

        // Positions other than 0 and 1 fall back to the COD fragment, though getCount of 2 keeps
        // the pager from asking for them.
        return when (position) {
            0 -> codFragment
            1 -> distanceFragment
            else -> codFragment
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> "Order Summary"
            1 -> "Distance Travelled"
            else -> "Tab"
        }
    }
}
