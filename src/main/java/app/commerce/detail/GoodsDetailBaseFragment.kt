package app.commerce.detail

import app.ui3.InjectingComposeFragment

/**
 * Injecting base of GoodsDetailFragment (the goods detail's information tab): a compose screen
 * whose content is [Content]. The fragment component is created lazily and injects the fragment
 * once, on first attach.
 */
abstract class GoodsDetailBaseFragment : InjectingComposeFragment() {

    override fun inject(component: Any) {
        (component as GoodsDetailFragmentInjector).injectGoodsDetailFragment(this as GoodsDetailFragment)
    }
}
