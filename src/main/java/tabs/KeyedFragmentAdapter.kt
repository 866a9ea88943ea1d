/*
 * Pages fragments by a list of Nameable keys, taking each tab's title from the key's name and its
 * fragment from a key-to-fragment map.
 */
package tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import identity.Nameable

class KeyedFragmentAdapter<Key: Nameable>(
    fm: FragmentManager,
    val tabs: List<Key>,
    val fragmentMap: Map<Key, Fragment>
) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence = tabs[position].name

    override fun getItem(position: Int): Fragment {
        // A key in tabs that has no map entry throws IllegalStateException instead of returning a
        // page.
        return fragmentMap[tabs[position]] ?: throw IllegalStateException("")
    }
}
