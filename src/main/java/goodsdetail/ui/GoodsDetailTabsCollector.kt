/*
 * Builds the goods detail pager from the non-null goods detail emissions of the screen's view
 * model. The builder fills the binder's tab-to-fragment map with an information fragment first,
 * then one web view fragment per detail tab. It wraps that map in a keyed adapter stored on the
 * binder. On each emission it then reattaches the adapter, the page and the tab strip. The
 * binder's tabState works as the build-once flag, so if it is null again, the next emission
 * rebuilds the map and the adapter.
 */
package goodsdetail.ui

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.garlatec.android.R
import app.commerce.detail.GoodsDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import tabs.KeyedFragmentAdapter
import app.ui3.WebViewFragment

class GoodsDetailTabsCollector(
    private val viewModel: GoodsDetailTabsBinder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        viewModel.viewModel.goodsDetail.filterNotNull().collect(GoodsDetailTabsBuilder(viewModel))
    }

    class GoodsDetailTabsBuilder(
        private val viewModel: GoodsDetailTabsBinder,
    ) : suspend (GoodsDetail) -> Unit {
        override suspend fun invoke(
            goodsDetail: GoodsDetail,
        ) {
            val binding = viewModel.binding
            // The adapter is built only once, for the first loaded goods detail.
            if (viewModel.tabState == null) {
                // The map is cleared before filling so that no fragments remain under keys from an
                // earlier build.
                viewModel.tabControllers.clear()
                val information = GoodsDetail.Tab(
                    "INFORMATION",
                    viewModel.activity.getString(
                        R.string.goods_information,
                    ),
                    null,
                )
                viewModel.tabControllers[information] = GoodsDetailFragment().apply {
                    arguments = bundleOf(
                        "goods_sno" to viewModel.viewModel.detailParams.goodsSno,
                    )
                }
                // Tabs themselves are the map keys, so a tab equal to an earlier key replaces that
                // key's fragment.
                goodsDetail.tabs.forEachIndexed { _, tab ->
                    viewModel.tabControllers[tab] = WebViewFragment().apply {
                        arguments = bundleOf(
                            "url" to tab.url,
                        )
                    }
                }
                // The list order, information first and then the detail tabs as given, is what the
                // +1 tab offset in the review collector relies on.
                viewModel.tabState = KeyedFragmentAdapter(
                    fm = viewModel.fragmentManager,
                    tabs = buildList {
                        add(information)
                        addAll(goodsDetail.tabs)
                    },
                    fragmentMap = viewModel.tabControllers,
                )
            }
            // Runs on every emission, including ones where the adapter already existed. Setting it puts the pager on
            // its first page, so the screen's page (a tab the link asked for, or one the user turned to) is set again.
            val page = viewModel.viewModel.pageCounter.value
            binding.pager.adapter = viewModel.tabState
            binding.pager.currentItem = page
            binding.tabLayout.setupWithViewPager(binding.pager)
            // The strip is hidden when only the information tab exists, for example for a goods
            // detail with an empty tab list, where the size is 1.
            binding.tabLayout.isVisible = (viewModel.tabState?.tabs?.size ?: 0) > 1
            binding.tabLayout.addOnTabSelectedListener(viewModel.tabSelectedListener)
        }
    }
}
