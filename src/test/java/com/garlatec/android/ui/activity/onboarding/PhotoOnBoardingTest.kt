package com.garlatec.android.ui.activity.onboarding

import android.os.Looper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStore
import backend.OnboardingRoutes
import backend.long
import com.garlatec.android.R
import com.garlatec.android.domain.dto.onboarding.OnBoardingPhoto
import com.garlatec.android.openByManifestEntry
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The taste onboarding (PhotoOnBoardingActivity), opened by its manifest entry (nothing in the program starts it): it
 * lists the backend's taste samples under its guide; a tapped photo is picked at the backend (recommend/tastes), a second
 * tap takes it back, and the backend keeps the member's picks. Back asks once, then leaves when pressed again within a second.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoOnBoardingTest {

    @Suppress("UNCHECKED_CAST")
    private fun items(screen: PhotoOnBoardingActivity): List<Any> =
        (screen.binding.recyclerView.adapter as ListAdapter<Any, *>).currentList

    private fun photoView(list: RecyclerView, position: Int) = settle(400) { list.findViewHolderForAdapterPosition(position)?.itemView }!!

    @Test
    fun pickedPhotosAreTheTastesTheBackendKeeps() {
        val screen = openByManifestEntry(PhotoOnBoardingActivity::class.java)
        val samples = OnboardingRoutes.samples(store).map { it.long("sno") }
        assertNotNull(settle(400) { items(screen).size == samples.size + 1 })
        assertEquals(Unit, items(screen).first())
        assertEquals(samples, items(screen).drop(1).map { (it as OnBoardingPhoto).sno })

        val list = screen.binding.recyclerView
        photoView(list, 1).performClick()
        photoView(list, 2).performClick()
        assertNotNull(settle(400) { tastes().toSet() == samples.take(2).toSet() })
        photoView(list, 1).performClick()
        assertNotNull(settle(400) { tastes() == listOf(samples[1]) })
        assertFalse(photoView(list, 1).isSelected)
        assertTrue(photoView(list, 2).isSelected)
    }

    @Test
    fun backAsksOnceThenLeavesWithinASecond() {
        val screen = openByManifestEntry(PhotoOnBoardingActivity::class.java)
        screen.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(screen.getString(R.string.app_closing_comment), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    /** The picks the backend keeps (whichever client the screen is), in the order they arrived. */
    private fun tastes(): List<Long> = synchronized(store) { store.userStates().flatMap { it.tastes } }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
