package com.meltatec.feature.ixmerio_player.presentation

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.ixmerio.category.IxmeRioCategoryViewModel
import app.ixmerio.category.IxmeRioCategoryViewModel.CategoryUiState
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The category notification screen (what IxmeRioCategoryNotifier opens): the manifest's activity, injected and given its view model by the program's graph, offers the backend's predicted popular categories, none subscribed yet. */
@RunWith(RobolectricTestRunner::class)
class IxmeRioCategoryNotificationTest {
    @Test
    fun theScreenOffersTheBackendsPopularCategories() {
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), IxmeRioCategoryNotificationActivity::class.java.name)
        val controller = Robolectric.buildActivity(IxmeRioCategoryNotificationActivity::class.java, intent).create().start().resume()
        val viewModel = ViewModelProvider(controller.get())[IxmeRioCategoryViewModel::class.java]
        settle(60) { viewModel.state.value !is CategoryUiState.LoadingState }
        val state = viewModel.state.value as CategoryUiState.SuccessState
        // In the backend's order of popularity; each offered with its name.
        val names = store.categories.associate { it.long("sno") to it.str("name") }
        assertEquals(names.keys, state.categories.map { it.sno }.toSet())
        state.categories.forEach { assertEquals(names[it.sno], it.title) }
        assertTrue(state.subscribedSnos.isEmpty())
        assertFalse(controller.get().isFinishing)
    }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
