/*
 * Drives StoryUploadViewModel2 without any UI, using proxy fakes: a MediaStorage whose upload
 * throws, a StoryService that records createStory calls, and a profile service. The screen
 * context's primaryContext is Dispatchers.Unconfined, which starts coroutines on the caller's
 * thread, and handleError rethrows. The asserts read effects and state right after submitStory
 * returns.
 */
package story.editor

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import analytics3.AnalyticsContext
import analytics3.CompositeTracker
import app.calvano.data.CalvaNoGoodsService
import app.effect3.Effect2
import app.effect3.EffectChannelImpl
import app.flow2.ContextHolder
import app.navigation.DialogRoute
import app.paging.PageStore
import app.story2.StoryService
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoMyProfileResponse
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoProfile
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMedia
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import media.MediaStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import screen.ScreenContext
import screen.ScreenStateHolder
import story.AnswerDetail
import story.MediaType2
import story.StoryMediaSource
import story.UploadedStoryResult
import story.media.viewmodel.StoryMediaResolver

/** The story upload editor's error path: a failed upload. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoryUploadViewModelTest {

    /**
     * Holds the arguments of every createStory call the stories fake receives. If it stays empty,
     * no story was created.
     */
    private val created = mutableListOf<Map<String, Any?>>()

    /**
     * The SavedStateHandle holds args. This test passes profile_sno as the string "7".
     */
    private fun screenContext(vararg args: Pair<String, Any?>) = ScreenContext(
        PageStore(),
        ScreenStateHolder(emptyMap()),
        Provider { CompositeTracker(AnalyticsContext(), emptySet()) },
        SavedStateHandle(mapOf(*args)),
        EffectChannelImpl(),
        object : ContextHolder {
            override val primaryContext: CoroutineContext = Dispatchers.Unconfined
            override val dispatchContext: CoroutineContext = EmptyCoroutineContext
            override val errorContext: CoroutineContext = EmptyCoroutineContext
            // Rethrows rather than handling, so an error that reaches the context fails the test.
            override fun handleError(throwable: Throwable) = throw throwable
        },
    )

    /** A stand-in of [T] answering [answers] by method name. */
    private inline fun <reified T> fake(answers: Map<String, (Array<Any?>) -> Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, a ->
            answers[method.name]?.invoke(a ?: emptyArray()) ?: error("not expected: ${method.name}")
        } as T

    /**
     * Answers fetchLiveInfo with a profile built with 7L, the same number as profile_sno and the
     * first argument of submitStory.
     */
    private val profiles = fake<CalvaNoGoodsService>(mapOf(
        "fetchLiveInfo" to { _ -> CalvaNoMyProfileResponse(CalvaNoProfile(7L, "me", null, "")) },
    ))

    /**
     * createStory records its first five arguments by name and answers UploadedStoryResult(99L).
     * markStoryRead echoes its first argument in the AnswerDetail.
     */
    private val stories = fake<StoryService>(mapOf(
        "markStoryRead" to { a -> AnswerDetail(a[0] as Long, "Favourite colour?", "Blue", 3L) },
        "createStory" to { a ->
            created += mapOf("eventId" to a[0], "media" to a[1], "overlay" to a[2], "validUntil" to a[3], "items" to a[4])
            UploadedStoryResult(99L)
        },
    ))

    /**
     * Only effects still kept in the SharedFlow's replay cache are seen. The cast fails if
     * effects() is not a SharedFlow.
     */
    private fun effects(viewModel: StoryUploadViewModel): List<Effect2> =
        (viewModel.effects() as SharedFlow<Effect2>).replayCache

    @Test
    fun failedUploadShowsTheMessageAndAllowsSendingAgain() {
        // Any other call on this proxy, hashCode or toString included, throws "not expected". An
        // answer that gives null also throws, because `?:` treats it like a missing entry.
        val failing = fake<MediaStorage>(mapOf("upload" to { _ -> throw IllegalStateException("offline") }))
        val viewModel = StoryUploadViewModel2(
            screenContext("profile_sno" to "7"),
            StoryMediaResolver(failing, stories),
            profiles,
        )
        // isUploadSuccess starts true before the submit.
        assertTrue(viewModel.isUploadSuccess.value)

        // The last argument is the message the test expects back in the toast.
        viewModel.submitStory(7L, "/tmp/overlay.png", StoryMediaSource.Remote(StoryMedia(MediaType2.IMAGE, "https://cdn/bg")), "upload failed")

        // The newest replayed effect must be a ToastEvent carrying that message.
        assertEquals("upload failed", (effects(viewModel).last() as DialogRoute.ToastEvent).message)
        // The upload threw before any story was created, so nothing is recorded. isSaving being
        // false lets the user send again.
        assertTrue(created.isEmpty())
        assertTrue(!viewModel.isSaving.value)
    }
}
