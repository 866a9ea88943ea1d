/*
 * Checks that the static live data hands a value only to an active observer, and clears the value
 * after delivering it.
 */
package cloud.ixmerio.sdk.common.utils

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The plain Application is used, so no app graph or backend is started for this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IxmeRioStaticLiveDataTest {
    /**
     * The registry starts in INITIALIZED, so the observer added below stays inactive until the
     * state is moved to RESUMED.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun deliversOnceToActiveObserverThenClears() {
        val data = IxmeRioStaticLiveData<String>()
        val seen = mutableListOf<String>()
        data.value = "dropped"
        data.observe(owner) { seen.add(it) }
        // Becoming active does not replay "dropped", which was set before observing: the assertion
        // expects only "shown".
        owner.registry.currentState = Lifecycle.State.RESUMED
        data.value = "shown"
        assertEquals(listOf("shown"), seen)
        // After one delivery the held value reads null.
        assertNull(data.value)
    }
}
