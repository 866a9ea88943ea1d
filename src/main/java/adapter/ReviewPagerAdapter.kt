package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The my-review pager's pages ([pages]) and their tab titles ([titles], the same order). The titles
 * come with the review summary, so a page has no title until it arrives; the screen then calls
 * notifyDataSetChanged.
 */
class ReviewPagerAdapter(
    fragmentManager: FragmentManager,
    private val pages: List<Fragment>,
    private val titles: List<String>,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = pages[position]

    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
