/*
 * Pages a fixed list of fragments with parallel titles, matching each title to its fragment by
 * position.
 */
package tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TitledFragmentAdapter(
    fm: FragmentManager,
    val tabTitles: List<String>,
    val fragments: List<Fragment>
) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * The page count follows fragments, so tabTitles needs at least as many entries, or
     * getPageTitle goes out of range.
     */
    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = tabTitles[position]

    override fun getItem(position: Int): Fragment = fragments[position]
}
