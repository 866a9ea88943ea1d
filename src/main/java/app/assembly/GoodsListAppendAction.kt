/*
 * Inserts a loaded block's header items just before the goods-list item of the same component,
 * extends the end of selectedRange by their count, and publishes; it does nothing when no such
 * item exists.
 */
package app.assembly

class GoodsListAppendAction(val state: ComponentScreenViewModel) : Function1<AssembleLoaded, Unit> {
    override fun invoke(aim: AssembleLoaded) {
        with(state) {
            val list = items
            val index = list.items.indexOfFirst {
                it.componentId == aim.componentId && it.type == BannerType.AssembleFilterGoodsList
            }
            if (index == -1) return

            list.addAll(index, aim.headerItems)

            selectedRange = selectedRange?.let {
                it.first..(it.last + aim.headerItems.size)
            }

            list.publish()
        }
    }
}
