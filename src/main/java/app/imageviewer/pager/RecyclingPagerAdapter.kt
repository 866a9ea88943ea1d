/*
 * Backs a ViewPager with reusable item holders. instantiateItem takes the first idle holder from a
 * single scrap list, or creates one through createItemHolder. It then adds the holder's view to
 * the pager, binds it, and restores any view hierarchy state saved for that position. destroyItem
 * only detaches the view and marks the holder idle, so holders stay in the list and are reused
 * rather than dropped. saveState snapshots every in-use holder's hierarchy state into savedStates
 * by position, and restoreState replaces savedStates, so restored state reaches the next
 * instantiateItem for each position.
 */
package app.imageviewer.pager

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import androidx.viewpager.widget.ViewPager
import pagerview.PagerItemView
import pager.BasePagerAdapter

abstract class RecyclingPagerAdapter<VH : RecyclingPagerAdapter.ItemHolder>() : BasePagerAdapter() {
    /**
     * Keyed by bucket id; instantiateItem only ever uses key 0, while saveState walks every
     * bucket.
     */
    val scrapBuckets = SparseArray<ScrapBucket>()

    /**
     * Maps a page position to a Bundle holding that page's saved view hierarchy; a later save for
     * the same position overwrites the earlier entry, and nothing here removes entries.
     */
    var savedStates = SparseArray<Parcelable>()

    /**
     * Called only when every existing holder is in use, so the holder count grows to the largest
     * number of pages in use at the same time.
     */
    abstract fun createItemHolder(parent: ViewPager): VH

    abstract fun getItemCount(): Int


    /**
     * Runs on each instantiateItem after the view is added to the pager and before saved hierarchy
     * state is restored, so restored view state overrides what binding set.
     */
    abstract fun bindItem(holder: VH, position: Int)

    final override fun getItemPosition(item: Any): Int {
        // POSITION_NONE: pages are always recreated
        return -2
    }

    final override fun getCount(): Int {
        return getItemCount()
    }

    final override fun isViewFromObject(view: View, item: Any): Boolean {
        // The holder itself is the page's key object, so matching compares its view by identity.
        return item is ItemHolder && item.itemView === view
    }

    final override fun instantiateItem(parent: ViewPager, position: Int): Any {
        // A single scrap bucket (key 0) holds all item holders
        var bucket: ScrapBucket? = scrapBuckets.get(0)
        if (bucket == null) {
            bucket = ScrapBucket(this)
            scrapBuckets.put(0, bucket)
        }

        val scrapItems = bucket.scrapItems
        var itemHolder: ItemHolder? = null
        // Reuse the first holder not in use, otherwise create a new one
        for (i in scrapItems.indices) {
            // With holders [A in use, B idle, C idle], B is picked; a new holder is appended only
            // when all are in use.
            if (!scrapItems[i].inUse) {
                itemHolder = scrapItems[i]
                break
            }
        }
        if (itemHolder == null) {
            itemHolder = bucket.adapter.createItemHolder(parent)
            scrapItems.add(itemHolder)
        }
        val itemView = itemHolder.itemView
        // Marked in use before returning so a later instantiateItem cannot pick the same holder,
        // and so saveState includes it.
        itemHolder.inUse = true
        itemHolder.position = position


        parent.addView(itemView)
        bindItem(itemHolder as VH, position)
        // A position with no entry, or an entry without the hierarchy key, leaves the freshly
        // bound view as it is.
        val savedState = savedStates[position]
        val hierarchyState =
            if (savedState is Bundle && savedState.containsKey(DESTROY_STATE_TAG)) {
                savedState.getSparseParcelableArray<Parcelable>(DESTROY_STATE_TAG)
            } else null
        if (hierarchyState != null) {
            itemView.restoreHierarchyState(hierarchyState)
        }
        return itemHolder
    }


    /**
     * The holder stays in its scrap list with its last position; only inUse decides reuse and
     * saving.
     */
    final override fun destroyItem(parent: ViewPager, item: Any) {
        if (item is ItemHolder) {
            parent.removeView(item.itemView)
            item.inUse = false
        }
    }

    final override fun restoreState(parcelable: Parcelable?, loader: ClassLoader?) {
        if (parcelable is Bundle) {
            // The class loader is set before reading so the nested Parcelable entries can be
            // unparceled; a missing array resets to empty, while a non-Bundle argument keeps the
            // current savedStates.
            parcelable.classLoader = loader
            savedStates = parcelable.getSparseParcelableArray<Parcelable>(STATE_TAG) ?: SparseArray()
        }
    }

    final override fun saveState(): Parcelable? {

        // Collect all items in use so their view state can be saved

        val active = mutableListOf<ItemHolder>()
        var i = 0
        val size: Int = scrapBuckets.size()
        while (i < size) {
            val bucket: ScrapBucket = scrapBuckets.valueAt(i)
            for (scrapItem in bucket.scrapItems) {
                if (scrapItem.inUse)
                    active += scrapItem
            }
            i++
        }
        // Only attached pages are captured now; pages destroyed earlier keep whatever entry
        // savedStates already had from an earlier saveState or restoreState.
        for (scrapItem in active) {
            savedStates.put(
                scrapItem.position,
                Bundle().apply {
                    putSparseParcelableArray(
                        DESTROY_STATE_TAG,
                        SparseArray<Parcelable>().apply {
                            scrapItem.itemView.saveHierarchyState(this)
                        },
                    )
                },
            )
        }
        // The whole position map, old entries included, goes under STATE_TAG, the key restoreState
        // reads back.
        return Bundle().apply {
            putSparseParcelableArray(STATE_TAG, savedStates)
        }

    }


    /**
     * Keeps a reference to the adapter, which instantiateItem uses to create new holders.
     */
    class ScrapBucket(
        val adapter: RecyclingPagerAdapter<*>
    ) {
        val scrapItems: ArrayList<ItemHolder> = ArrayList()
    }

    abstract class ItemHolder(
        val itemView: PagerItemView,
    ) {
        var inUse: Boolean = false
        /**
         * Set on each instantiateItem; saveState uses it as the key for this holder's view state.
         */
        var position: Int = 0
    }

    companion object {
        private const val STATE_TAG = "a"
        private const val DESTROY_STATE_TAG = "a\$b"
    }
}
