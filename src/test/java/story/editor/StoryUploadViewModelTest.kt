package story.editor

import android.app.Application
import android.net.Uri
import analytics.AnalyticsEvent
import androidx.lifecycle.SavedStateHandle
import analytics3.AnalyticsContext
import analytics3.CompositeTracker
import app.calvano.data.CalvaNoGoodsService
import app.effect3.Effect2
import app.effect3.EffectChannelImpl
import app.flow2.ContextHolder
import app.navigation.DialogRoute
import app.navigation.ResultEvent
import app.paging.PageStore
import app.story2.StoryService
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoMyProfileResponse
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoProfile
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMedia
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import media.MediaStorage
import media.UploadedMedia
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
import story.PickableMedia
import story.StoryMediaSource
import story.UploadedStoryResult
import story.media.viewmodel.OverlayBucket
import story.media.viewmodel.StoryMediaResolver

/** The story upload editor: the reply screen's answer sticker and the upload it sends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoryUploadViewModelTest {

    private val created = mutableListOf<Map<String, Any?>>()
    private val uploads = mutableListOf<Pair<OverlayBucket, String>>()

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
            override fun handleError(throwable: Throwable) = throw throwable
        },
    )

    /** A stand-in of [T] answering [answers] by method name. */
    private inline fun <reified T> fake(answers: Map<String, (Array<Any?>) -> Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, a ->
            answers[method.name]?.invoke(a ?: emptyArray()) ?: error("not expected: ${method.name}")
        } as T

    private val profiles = fake<CalvaNoGoodsService>(mapOf(
        "fetchLiveInfo" to { _ -> CalvaNoMyProfileResponse(CalvaNoProfile(7L, "me", null, "")) },
    ))

    private val stories = fake<StoryService>(mapOf(
        "markStoryRead" to { a -> AnswerDetail(a[0] as Long, "Favourite colour?", "Blue", 3L) },
        "createStory" to { a ->
            created += mapOf("eventId" to a[0], "media" to a[1], "overlay" to a[2], "validUntil" to a[3], "items" to a[4])
            UploadedStoryResult(99L)
        },
    ))

    private val storage = fake<MediaStorage>(mapOf(
        "upload" to { a -> uploads += (a[0] as OverlayBucket) to (a[1] as String); "https://cdn/${a[1]}" },
        "uploadResult" to { a -> UploadedMedia("https://cdn/${a[1]}") },
    ))

    private fun effects(viewModel: StoryUploadViewModel): List<Effect2> =
        (viewModel.effects() as SharedFlow<Effect2>).replayCache

    @Test
    fun replyScreenAddsTheAnsweredPromptAndUploadsAsAReply() {
        val viewModel = PromptAnswerStoryViewModel(
            screenContext("profile_sno" to "7", "answer_sno" to "5"),
            stories,
            StoryMediaResolver(storage, stories),
            profiles,
        )

        val reply = viewModel.stickers.value.single() as StickerContent.Reply
        assertEquals("Favourite colour?", reply.promptText)
        assertEquals("Blue", reply.answerText)
        assertTrue(viewModel.isUploadSuccess.value)

        viewModel.onMediaPrepared(PickableMedia(Uri.parse("content://media/1"), MediaType2.VIDEO, 3000L), AnalyticsEvent.CLICK_SELECT_MEDIA)
        assertEquals(story.editor.StoryMediaSource.LocalMedia(Uri.parse("content://media/1"), MediaType2.VIDEO), viewModel.background.value)

        viewModel.submitStory(7L, "/tmp/overlay.png", StoryMediaSource.LocalFile("/tmp/bg.jpg", MediaType2.IMAGE, null), "failed")

        assertEquals(
            listOf(OverlayBucket.RALNENIA_LIVE_STORY_BACKGROUND to "/tmp/bg.jpg", OverlayBucket.RALNENIA_LIVE_STORY_OVERLAY to "/tmp/overlay.png"),
            uploads.sortedBy { it.first },
        )
        val story = created.single()
        assertEquals(7L, story["eventId"])
        assertEquals(5L, story["validUntil"])
        assertEquals(StoryMedia(MediaType2.IMAGE, "https://cdn//tmp/bg.jpg"), story["media"])
        assertEquals(listOf(reply), story["items"])
        assertEquals(mapOf("story_sno" to 99L), (effects(viewModel).last() as ResultEvent).extras)
        assertTrue(!viewModel.isUploading.value)
    }

    @Test
    fun replyToAnotherProfileClosesTheScreen() {
        val viewModel = PromptAnswerStoryViewModel(
            screenContext("profile_sno" to "8", "answer_sno" to "5"),
            stories,
            StoryMediaResolver(storage, stories),
            profiles,
        )

        assertTrue(viewModel.stickers.value.isEmpty())
        assertTrue(!viewModel.isUploadSuccess.value)
        val sent = effects(viewModel)
        assertEquals("스토리 업로드 권한이 없어요.", (sent[0] as DialogRoute.ToastEvent).message)
        assertEquals(null, (sent[1] as ResultEvent).extras)
    }

    @Test
    fun failedUploadShowsTheMessageAndAllowsSendingAgain() {
        val failing = fake<MediaStorage>(mapOf("upload" to { _ -> throw IllegalStateException("offline") }))
        val viewModel = StoryUploadViewModel2(
            screenContext("profile_sno" to "7"),
            StoryMediaResolver(failing, stories),
            profiles,
        )
        assertTrue(viewModel.isUploadSuccess.value)

        viewModel.submitStory(7L, "/tmp/overlay.png", StoryMediaSource.Remote(StoryMedia(MediaType2.IMAGE, "https://cdn/bg")), "upload failed")

        assertEquals("upload failed", (effects(viewModel).last() as DialogRoute.ToastEvent).message)
        assertTrue(created.isEmpty())
        assertTrue(!viewModel.isUploading.value)
    }
}
