package app.live.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.garlatec.android.startBackend
import com.garlatec.android.tapTextUntil
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoRehearsal
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The broadcaster's rehearsal guide: its buttons share the rehearsal link and start the rehearsal. */
@RunWith(RobolectricTestRunner::class)
class RehearsalContentTest {
    @Test
    fun theGuideSharesTheLinkAndStartsTheRehearsal() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val taps = mutableListOf<String>()
        host.setContent {
            RehearsalContent(CalvaNoRehearsal("4821", "https://example.com/r"), {}, { taps += "share" }, { taps += "start" })
        }
        val root = host.window.decorView
        tapTextUntil(root, "리허설 링크 공유하기") { "share" in taps }
        tapTextUntil(root, "리허설 시작하기") { "start" in taps }
        assertEquals(listOf("share", "start"), taps)
    }

    companion object {
        /** The application the test runs in reads the backend's address at its start. */
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
