/*
 * Lets the story upload screen go on only when the profile_sno argument matches the profile
 * returned by fetchLiveInfo. If the argument is missing, it shows a toast and leaves with a null
 * result. A mismatch does the same with a different toast. A fetch failure shows an error dialog
 * and leaves. Only a match sets isUploadSuccess to true.
 */
package story.editor

import analytics.AnalyticsParam
import app.calvano.data.CalvaNoGoodsService
import app.navigation.DialogRoute
import app.navigation.ResultEvent
import app.navigation.UiEvent
import kotlinx.coroutines.launch
import screen.ScreenContext
import story.media.viewmodel.StoryMediaResolver

class StoryUploadViewModel2(
    screenContext: ScreenContext,
    uploadStory: StoryMediaResolver,
    private val profileRepository: CalvaNoGoodsService,
) : StoryUploadViewModel(screenContext, uploadStory) {
    /**
     * A value that is not numeric, such as "abc", parses to null and is handled like a missing
     * argument.
     */
    override val profileSno = screenContext.handle.get<String>("profile_sno")?.toLongOrNull()

    init {
        if (profileSno == null) {
            emit(DialogRoute.ToastEvent(message = "잘못된 접근이에요."))
            emit(ResultEvent(null))
        } else {
            scope.launch {
                runCatching { profileRepository.fetchLiveInfo() }
                    .onSuccess { profile ->
                        if (profile.profile?.sno != profileSno) {
                            emit(DialogRoute.ToastEvent(message = "스토리 업로드 권한이 없어요."))
                            emit(ResultEvent(null))
                        } else {
                            isUploadSuccess.value = true
                        }
                    }
                    .onFailure { e ->
                        emit(
                            UiEvent.ErrorDialogEvent(
                                throwable = e,
                                message = "프로필 확인 중 오류가 발생했어요.",
                            )
                        )
                        emit(ResultEvent(null))
                    }
            }
        }
    }

    /**
     * Sends the profile number as a string, or null when it is absent.
     */
    override val extraTrackingParams: Map<String, Any?>
        get() = mapOf(
            AnalyticsParam.PROFILE_SNO.toPair(profileSno?.toString())
        )
}
