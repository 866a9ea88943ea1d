package app.injection2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.clickable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.auth2.UserRepositoryHolder
import app.main.LikeTabViewModel
import app.media.ScrollToTopListener
import app.ui.compose.CustomSmallBadgeTabItem
import app.ui2.AppProviders
import app.ui3.WebViewFragment
import com.garlatec.android.R
import com.garlatec.android.databinding.FragmentLikeTabBinding
import javax.inject.Inject
import storage.datastore.DataStorePreferences

/**
 * The main screen's "like" tab: the top bar (search, cart) over four pages of what the user liked
 * — goods, folders, favourite markets and saved outfits (codi) — the last page visited first.
 */
class LikeTabFragment : InjectableBindingFragmentBase<FragmentLikeTabBinding>(), ScrollToTopListener {

    @set:Inject
    lateinit var sessionProvider: UserRepositoryHolder

    @set:Inject
    lateinit var preferenceProvider: DataStorePreferences

    private val likeTabViewModel: LikeTabViewModel by viewModels()

    private var pager: ViewPager2? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLikeTabBinding =
        FragmentLikeTabBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // The bar and the page titles, then the pages, stacked in the binding's root.
        val topBar = ComposeView(context).apply {
            id = R.id.compose_view
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { AppProviders { TopBar() } }
        }
        val pages = ViewPager2(context).apply {
            id = R.id.pager
            adapter = PageAdapter(this@LikeTabFragment)
            // The pager starts on the saved (or last visited) page without an animated scroll.
            setCurrentItem(likeTabViewModel.pageFlow.value, false)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    if (position != likeTabViewModel.pageFlow.value) likeTabViewModel.onPageSelected(position)
                }
            })
        }
        pager = pages
        (requireBinding().root as ViewGroup).addView(
            LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(topBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                addView(pages, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            },
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
    }

    override fun onDestroyView() {
        pager = null
        super.onDestroyView()
    }

    @androidx.compose.runtime.Composable
    private fun TopBar() {
        val page by likeTabViewModel.pageFlow.collectAsStateWithLifecycle()
        val hideCodiBadge by likeTabViewModel.codiBadgeFlow.collectAsStateWithLifecycle()
        val hideFolderTooltip by likeTabViewModel.tooltipFlow.collectAsStateWithLifecycle()
        Column(modifier = Modifier.fillMaxWidth()) {
            LikeActionContent(this@LikeTabFragment)()
            Row(modifier = Modifier.fillMaxWidth().height(44.dp)) {
                PAGE_TITLES.forEachIndexed { index, title ->
                    CustomSmallBadgeTabItem(
                        title = stringResource(title),
                        // The outfit page shows its dot until it is first visited; the folder page
                        // its tooltip likewise.
                        showBadge = { index == LikeTabViewModel.Outfit && !hideCodiBadge },
                        showTooltip = { index == LikeTabViewModel.Folder && !hideFolderTooltip },
                        isSelected = { page == index },
                        modifier = Modifier.weight(1f).clickable { pager?.currentItem = index },
                    )
                }
            }
        }
    }

    /** The search button of the top bar. */
    fun handleClickSearchMenu() = onSearchClicked()

    /** The cart button of the top bar. */
    fun handleClickCartMenu() = onCartClicked()

    /** Scrolls the page shown back to its top, when it can. */
    override fun scrollToTop() {
        val position = pager?.currentItem ?: return
        (childFragmentManager.findFragmentByTag("f$position") as? ScrollToTopListener)?.scrollToTop()
    }

    /** The pages in LikeTabViewModel's order: Goods, Folder, Market, Outfit. */
    private class PageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = PAGE_TITLES.size

        override fun createFragment(position: Int): Fragment = when (position) {
            LikeTabViewModel.Goods -> MyPageFragment()
            LikeTabViewModel.Folder -> LikedFolderFragment()
            LikeTabViewModel.Market -> app.home.HomeFragment()
            // The saved outfits are a web page of the app's site ("codi").
            else -> WebViewFragment().apply { arguments = bundleOf("url" to "codi") }
        }
    }

    private companion object {
        val PAGE_TITLES = intArrayOf(
            R.string.like_goods_tab,
            R.string.like_folder_tab,
            R.string.like_market_tab,
            R.string.like_codi_tab,
        )
    }
}
