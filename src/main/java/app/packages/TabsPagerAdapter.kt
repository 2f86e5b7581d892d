package app.packages

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class TabsPagerAdapter(fm: FragmentManager) : androidx.fragment.app.e0_2(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val fragments: MutableList<Fragment> = ArrayList()
    val titles: MutableList<String> = ArrayList()



    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * titles must be filled in step with fragments, or a missing title throws
     * IndexOutOfBoundsException.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
