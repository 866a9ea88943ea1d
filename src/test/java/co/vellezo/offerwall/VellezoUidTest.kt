package co.vellezo.offerwall

import app.di.AppComponent
import app.di.ComponentApplication
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.meltatec.arch.user.entity.User
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's SDK call that names the offerwall's user: from the start (its initializers), a member who signs in is given
 * to the SDK by the app's user tracking step (on the remote config's update), as the offerwall's user id.
 */
@RunWith(RobolectricTestRunner::class)
class VellezoUidTest {
    @Test
    fun theAppHandsItsSignedInMemberToTheSdk() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val users = ((app as ComponentApplication).component() as AppComponent).routeProvider.get()
        runBlocking { users.saveUser(User(sno = "7")) }
        settle { Vellezo.uid?.takeIf { it == "7" } }
        assertEquals("7", Vellezo.uid)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
