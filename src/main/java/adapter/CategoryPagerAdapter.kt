package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The fast-delivery (shak) category pager's pages ([pages], one per category) and their titles
 * ([titles], the same order; a category with no name has none).
 */
class CategoryPagerAdapter(
    fragmentManager: FragmentManager,
    private val titles: List<String?>,
    private val pages: List<Fragment>,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = pages[position]

    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
