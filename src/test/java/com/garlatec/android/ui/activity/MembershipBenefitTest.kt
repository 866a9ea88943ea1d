package com.garlatec.android.ui.activity

import android.content.ComponentName
import android.content.Intent
import app.di.AppComponent
import app.di.ComponentApplication
import com.garlatec.android.startBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The membership benefits screen, started by its manifest entry (nothing in the program opens it, and no API of the
 * tree serves its benefits): injected with its view model, it opens and, once in front, is the app's current screen
 * (MEMBERSHIP), under which its view and what follows are logged.
 */
@RunWith(RobolectricTestRunner::class)
class MembershipBenefitTest {
    @Test
    fun theScreenOpensAsTheCurrentScreen() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(MembershipBenefitActivity::class.java, Intent().setComponent(ComponentName(app, MembershipBenefitActivity::class.java))).setup().get()
        assertNotNull(screen.viewModel)
        val tracker = ((app as ComponentApplication).component() as AppComponent).analyticsTrackerHub.get()
        assertEquals("MEMBERSHIP", tracker.analyticsContext.screenName)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
