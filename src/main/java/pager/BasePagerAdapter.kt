package pager

import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A pager adapter whose pages live in a ViewPager: instantiating and destroying a page take the
 * pager itself, and destroying needs only the page's object.
 */
abstract class BasePagerAdapter : PagerAdapter() {
    abstract fun instantiateItem(parent: ViewPager, position: Int): Any

    abstract fun destroyItem(parent: ViewPager, item: Any)

    final override fun instantiateItem(container: ViewGroup, position: Int): Any =
        instantiateItem(container as ViewPager, position)

    final override fun destroyItem(container: ViewGroup, position: Int, item: Any) =
        destroyItem(container as ViewPager, item)
}
