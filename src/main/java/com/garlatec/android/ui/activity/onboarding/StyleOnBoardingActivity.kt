/*
 * Hosts a two-page onboarding flow in a ViewPager2 whose current page is driven only by
 * StyleOnBoardingViewModel. onCreate installs an adapter with swiping disabled, then collects
 * pageFlow, so each emitted page index moves the pager. Back on page 0 leaves the screen. On any
 * later page, back asks the view model to step back, and the pager follows through the same
 * collector. The activity also hands its injected injector to its fragments.
 */
package com.garlatec.android.ui.activity.onboarding

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garlatec.android.R
import com.garlatec.android.ui.activity.folder.ViewModelFactoryProvider
import com.garlatec.android.ui.activity.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import databinding.ActivityStyleOnBoardingBinding
import fragment.StyleOnBoardingFirstFragment
import fragment.StyleOnBoardingSecondFragment
import injection.HasFragmentInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import onboarding.StyleOnBoardingViewModel
import com.garlatec.android.ui.activity.folder.ViewModelStoreProvider

class StyleOnBoardingActivity(
    @LayoutRes
    override val layoutId: Int = R.layout.activity_style_on_boarding
) : BaseActivity<ActivityStyleOnBoardingBinding>(), HasFragmentInjector {
    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Created on first access from the store and factory providers and the activity's default
     * creation extras.
     */
    private val viewModel: StyleOnBoardingViewModel by ViewModelLazy(
        StyleOnBoardingViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
        { defaultViewModelCreationExtras }
    )

    override fun fragmentInjector(): AndroidInjector<Any> = childFragmentInjector


    override fun onBackPressed() {
        // Page 0 is the first page, so back falls through to the normal behaviour there. On any
        // other page the view model handles it, and the pager moves only once pageFlow emits.
        if (viewModel.pageFlow().value == 0) {
            super.onBackPressed()
        } else {
            viewModel.goBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding().viewPager.apply {
            // Swiping is off, so the pager moves only when pageFlow emits and the view model stays
            // the single source of the current page.
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(this@StyleOnBoardingActivity) {
                // Position 0 gets the first fragment, and any other position gets the second.
                override fun getItemCount() = 2

                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        0 -> StyleOnBoardingFirstFragment()
                        else -> StyleOnBoardingSecondFragment()
                    }
                }
            }
        }

        // The collector runs in the activity's lifecycle scope and sets currentItem for every page
        // value it receives.
        lifecycleScope.launch {
            viewModel.pageFlow().collect { page ->
                viewBinding().viewPager.currentItem = page
            }
        }
    }
}
