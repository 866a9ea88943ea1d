/*
 * Checks that running IconScheduler.rescheduleAlarms twice for the same upcoming reservation
 * leaves two enqueued works tagged with the worker's class name. The repository stub returns one
 * reservation from both load and save, and the work manager is queried by that tag after both
 * runs.
 */
package app.icon

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.garlatec.android.startBackend
import app.repository.ProfileRepository
import com.garlatec.android.util.icon.AblyIconChangeWorker
import com.meltatec.feature.ably.domain.dto.icon.IconReservation
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The launcher icon reservation's work, as the app start reschedules it. */
@RunWith(RobolectricTestRunner::class)
class IconSchedulerTest {
    @Test
    fun reschedulingReplacesTheEarlierIconWorkInsteadOfAddingMore() {
        val app = RuntimeEnvironment.getApplication()
        val now = System.currentTimeMillis()
        // Starts one hour (3,600,000 ms) and ends two hours (7,200,000 ms) from now, so both
        // changes lie in the future.
        val reservation = IconReservation(IconReservation.ACTIVE_ICON_NAME, Date(now + 3_600_000), Date(now + 7_200_000))
        val scheduler = IconScheduler(object : ProfileRepository {
            override suspend fun loadProfile() = reservation
            override suspend fun saveProfile() = reservation
        })

        // Two starts before the reservation begins: one change is due at its start and one at its end.
        runBlocking { repeat(2) { scheduler.rescheduleAlarms(app) } }
        val pending = WorkManager.getInstance(app).getWorkInfosByTag(AblyIconChangeWorker::class.java.name).get()
        // Two runs each scheduling two changes would give four works if they piled up; exactly two
        // is what passes.
        assertEquals(2, pending.count { it.state == WorkInfo.State.ENQUEUED })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Started once, before any test in the class runs.
            startBackend()
        }
    }
}
