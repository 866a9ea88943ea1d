package com.garlatec.android.ui.activity.onboarding

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import directonboarding.DirectOnBoardingFirstFragment
import fragment.StyleOnBoardingFirstFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The style and direct onboardings (StyleOnBoardingActivity, DirectOnBoardingActivity), opened by their manifest entries
 * (nothing in the program starts them): injected, each shows its pager on the first page its view model names, and back
 * there leaves the screen.
 */
@RunWith(RobolectricTestRunner::class)
class OnBoardingPagerTest {

    private fun <A : Activity> open(type: Class<A>): A {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent().setClassName(app, type.name)
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun firstPageThenBackLeaves(screen: FragmentActivity, firstPage: Class<*>) {
        assertNotNull(settle(400) { screen.supportFragmentManager.fragments.any { firstPage.isInstance(it) && it.isResumed } })
        screen.onBackPressed()
        assertNotNull(settle { screen.isFinishing })
    }

    @Test
    fun theStyleOnBoardingShowsItsFirstPageAndBackLeaves() {
        val screen = open(StyleOnBoardingActivity::class.java)
        assertEquals(0, screen.viewBinding().viewPager.currentItem)
        firstPageThenBackLeaves(screen, StyleOnBoardingFirstFragment::class.java)
    }

    @Test
    fun theDirectOnBoardingShowsItsFirstPageAndBackLeaves() {
        val screen = open(DirectOnBoardingActivity::class.java)
        assertEquals(0, screen.binding.pager.currentItem)
        firstPageThenBackLeaves(screen, DirectOnBoardingFirstFragment::class.java)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
