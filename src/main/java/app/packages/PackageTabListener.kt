/*
 * Moves the confirm fragment's ViewPager to whichever tab the user selects, ignoring unselect and
 * reselect events. The pager is looked up on each selection, so the fragment's view must exist.
 */
package app.packages

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.braratro.ondemandonduty.R

class PackageTabListener(val fragment: PackageConfirmFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
