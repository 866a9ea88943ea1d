/*
 * Runs a two-page onboarding flow in a ViewPager2 with swiping turned off. Page changes come only
 * from the view model's currentPage stream, and back presses step back a page until the first page
 * is reached. As HasAndroidInjector, the activity provides the injector its hosted fragments use.
 */
package com.garlatec.android.ui.activity.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garlatec.android.R
import com.garlatec.android.ui.activity.folder.ViewModelFactoryProvider
import com.garlatec.android.ui.activity.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import databinding.ActivityDirectOnBoardingBinding
import directonboarding.DirectOnBoardingFirstFragment
import directonboarding.DirectOnBoardingSecondFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import onboarding.OnBoardingViewModel
import com.garlatec.android.ui.activity.folder.ViewModelStoreProvider

class DirectOnBoardingActivity @JvmOverloads constructor(
    private val layoutResId: Int = R.layout.activity_direct_on_boarding
) : BaseActivity<ActivityDirectOnBoardingBinding>(), HasAndroidInjector {

    override val layoutId: Int
        get() = layoutResId

    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    private val onBoardingViewModel: OnBoardingViewModel by ViewModelLazy(
        OnBoardingViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
        { defaultViewModelCreationExtras }
    )

    /**
     * Fragments inside the pager take their dependencies from this injector.
     */
    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector

    override fun onBackPressed() {
        // On page 0 the default back handling runs; on any other page the view model moves back,
        // and the collector below then turns the pager.
        if (onBoardingViewModel.currentPage.value == 0) {
            super.onBackPressed()
        } else {
            onBoardingViewModel.moveBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.pager.run {
            // With swiping disabled, the pager can only move through currentPage.
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(this@DirectOnBoardingActivity) {
                // Position 0 is the first fragment; every other position, which here can only be
                // 1, is the second.
                override fun getItemCount(): Int = 2
                override fun createFragment(position: Int): Fragment = when (position) {
                    0 -> DirectOnBoardingFirstFragment()
                    else -> DirectOnBoardingSecondFragment()
                }
            }
        }
        // Collects for as long as the activity's lifecycle scope lives; each emitted index becomes
        // the pager's current item.
        lifecycleScope.launch {
            onBoardingViewModel.currentPage.collect { position -> binding.pager.setCurrentItem(position) }
        }
    }
}
