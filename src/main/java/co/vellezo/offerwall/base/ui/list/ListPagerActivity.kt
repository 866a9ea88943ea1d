/*
 * Hosts the offerwall's tabbed list: a ViewPager with a TabLayout, themed and width-capped from
 * the global Vellezo config. onCreate starts three coroutine collectors and registers an install
 * receiver, which onDestroy unregisters. The view model drives the screen: onResume requests tabs
 * and onStop requests an impression. Results return through dispatchEvent, which toggles the error
 * view, tab visibility, popups and the splash, and through setupTabs, which attaches the pager
 * adapter once. onNewIntent reselects a tab and tag from intent extras.
 */
package co.vellezo.offerwall.base.ui.list

import co.vellezo.offerwall.base.ui.ContextHost
import android.content.Intent
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.base.presenter.list.AOListPagerEvent
import co.vellezo.offerwall.base.presenter.list.AOListPagerViewModel
import co.vellezo.offerwall.base.receiver.register
import co.vellezo.offerwall.base.receiver.unRegister
import co.vellezo.offerwall.base.ui.SplashFragment
import co.vellezo.offerwall.base.ui.ListPagerBindingFactory
import co.vellezo.offerwall.base.ui.AOPopupDialogFragment
import co.vellezo.offerwall.base.ui.TabsAndAdIdCollector
import co.vellezo.offerwall.base.ui.InstallPackageCollector
import co.vellezo.offerwall.base.ui.PostbackCompletedCollector
import co.vellezo.offerwall.base.ui.InstallReceiverFactory
import co.vellezo.offerwall.base.ui.CreatePagerAdapterLambda
import co.vellezo.offerwall.base.ui.FinishActivityLambda
import co.vellezo.offerwall.base.ui.SupportClickLambda
import co.vellezo.offerwall.base.ui.TabsRefreshAction
import co.vellezo.offerwall.base.ui.PopupClickAction
import co.vellezo.offerwall.base.ui.TabPagerAdapter
import co.vellezo.offerwall.base.ui.ListPagerBinding
import co.vellezo.offerwall.base.ui.repeatWhenResumed
import co.vellezo.offerwall.base.ui.launchInLifecycle
import co.vellezo.offerwall.base.ui.R
import co.vellezo.offerwall.model.entity.AOTab

import com.google.android.material.tabs.TabLayoutMediator

import androidx.core.graphics.Insets

import kotlinx.coroutines.launch

internal class ListPagerActivity : ContextHost() {

    /**
     * Obtained through the SDK's own vellezoViewModels delegate; dispatchEvent receives its
     * events.
     */
    override val viewModel: AOListPagerViewModel by vellezoViewModels(AOListPagerViewModel::class)
    private val tabAdapter: TabPagerAdapter by lazy(CreatePagerAdapterLambda(this))
    private val binding: ListPagerBinding by lazy(ListPagerBindingFactory(this))
    /**
     * Registered at the end of onCreate and unregistered in onDestroy, so its lifetime matches the
     * activity's.
     */
    private val installReceiver by lazy(InstallReceiverFactory(this))

    override fun onWindowInsetsApplied(insets: Insets) {
        binding.root.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val vellezo = co.vellezo.offerwall.Vellezo
        binding.aoListToolbar.configure(
            title = vellezo.config.offerwallListTitle,
            supportVisible = true,
            onBackClick = FinishActivityLambda(this),
            onSupportClick = SupportClickLambda(this)
        )
        // A LIST layout gets the normal background; every other list type gets the alternative
        // one.
        binding.viewPager.setBackgroundResource(
            if (vellezo.config.listType == co.vellezo.offerwall.VellezoListType.LIST) {
                R.color.ao_background_normal
            } else {
                R.color.ao_background_alternative
            }
        )

        // The cap depends on the list type first, then on screen width. A LIST layout always uses
        // the 640 dimension. Otherwise a screenWidthDp of 1200 picks the 1084 resource, 800 picks
        // 728, and 500 falls back to 640.
        val maxWidth = when {
            vellezo.config.listType == co.vellezo.offerwall.VellezoListType.LIST -> resources.getDimension(R.dimen.ao_max_width_640)
            resources.configuration.screenWidthDp >= 1080 -> resources.getDimension(R.dimen.ao_max_width_1084)
            resources.configuration.screenWidthDp >= 640 -> resources.getDimension(R.dimen.ao_max_width_728)
            else -> resources.getDimension(R.dimen.ao_max_width_640)
        }.toInt()

        (binding.tabLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            matchConstraintMaxWidth = maxWidth
        }.also {
            // Assigning the params back, rather than only mutating them, lets the TabLayout pick
            // up the new maximum width.
            binding.tabLayout.layoutParams = it
        }

        // This collector runs for as long as lifecycleScope is alive, unlike the postback
        // collector below.
        lifecycleScope.launch { TabsAndAdIdCollector(this@ListPagerActivity)(this) }

        // Postback collection is restricted to the resumed window by repeatWhenResumed.
        lifecycleScope.launch { repeatWhenResumed { PostbackCompletedCollector(this@ListPagerActivity)(this) } }

        launchInLifecycle(this, InstallPackageCollector(this))

        installReceiver.register(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        installReceiver.unRegister(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents without a tabSlug extra leave the current selection untouched. If the extra is
        // present but has no string value, the slug falls back to "all".
        if (!intent.hasExtra("tabSlug")) {
            return
        }
        val tabSlug = intent.getStringExtra("tabSlug") ?: "all"
        val tagSlug = intent.getStringExtra("tagSlug")
        viewModel.selectedTabSlug = tabSlug
        viewModel.selectedTagSlug = tagSlug
        // Both slugs are stored before moveSelectedTabTag, so the move uses the new tab and tag
        // together.
        viewModel.moveSelectedTabTag()
    }

    override fun onResume() {
        super.onResume()
        // Tabs are requested on every resume, but setupTabs installs them only once.
        viewModel.getTabs()
    }

    override fun onStop() {
        super.onStop()
        viewModel.requestImpression()
    }

    override fun dispatchEvent(event: Any?) {
        when (event) {
            is AOListPagerEvent.SelectedTab -> {
                // An index of -1 is ignored, leaving the pager where it is; the jump itself is not
                // animated.
                if (event.index != -1) {
                    binding.viewPager.setCurrentItem(event.index, false)
                }
            }
            is AOListPagerEvent.HideNetworkErrorView -> {
                binding.tabLayout.isVisible = true
                binding.viewPager.isVisible = true
                binding.networkErrorView.isVisible = false
            }
            is AOListPagerEvent.ShowNetworkErrorView -> {
                binding.tabLayout.isVisible = false
                binding.viewPager.isVisible = false
                binding.networkErrorView.isVisible = true
                // Retry is wired each time the error view is shown.
                binding.networkErrorView.setOnNetworkRetryClickListener(TabsRefreshAction(this))
            }
            is AOListPagerEvent.ShowPopup -> {
                // Copied into an ArrayList because putParcelableArrayList accepts only that type.
                val popups = ArrayList(event.popups)
                // Showing the dialog is skipped while the activity is finishing or destroyed.
                if (!isFinishing && lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    AOPopupDialogFragment().also {
                        it.onItemClick = PopupClickAction(this)
                        it.arguments = Bundle().apply {
                            putParcelableArrayList("popups", popups)
                        }
                    }
                        .show(supportFragmentManager, "popup")
                }
            }
            is AOListPagerEvent.ShowSplash -> {
                // The splash is also suppressed whenever the config's prepareViewHidden is set.
                if (!isFinishing && lifecycle.currentState != Lifecycle.State.DESTROYED && !Vellezo.config.prepareViewHidden) {
                    SplashFragment()
                        .show(supportFragmentManager, "SplashDialogFragment")
                }
            }
            is AOListPagerEvent.HideTab -> {
                binding.tabLayout.isVisible = false
            }
            is AOListPagerEvent.ShowTab -> {
                binding.tabLayout.isVisible = true
            }
        }
    }

    fun setupTabs(tabs: List<AOTab>) {
        // Only the first non-empty tab list takes effect. Once the adapter is set, later calls do
        // nothing, and an empty list never installs it.
        if (binding.viewPager.adapter == null && tabs.isNotEmpty()) {
            binding.viewPager.adapter = tabAdapter
            // The adapter must be set before attach, because TabLayoutMediator requires the pager
            // to already have one.
            TabLayoutMediator(binding.tabLayout, binding.viewPager, configureTab(tabs)).attach()
            tabAdapter.tabs.clear()
            tabAdapter.tabs.addAll(tabs)
            tabAdapter.notifyDataSetChanged()
            // Called after the adapter is filled, so a selected slug can resolve to an existing
            // page.
            viewModel.moveSelectedTabTag()
        }
    }

    private companion object {
        /**
         * Captures the list passed to setupTabs, so each position's label is that tab's name.
         */
        fun configureTab(tabs: List<AOTab>) = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            tab.text = tabs[position].name
        }
    }
}
