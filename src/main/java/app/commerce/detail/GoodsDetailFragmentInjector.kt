package app.commerce.detail

/** What the fragment component does for the goods information tab: fills its injected fields. */
interface GoodsDetailFragmentInjector {
    fun injectGoodsDetailFragment(instance: GoodsDetailFragment)
}
