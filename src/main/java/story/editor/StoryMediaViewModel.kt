/*
 * Holds the gallery media list and first thumbnail as read-only state flows, plus the picked item.
 * At construction it refreshes the repository config and shows only the returned item's uri as the
 * thumbnail. The full list stays empty until refreshMedia runs, and the permission and refresh
 * callables call it. onResume reloads only after a first load has happened. Camera access is
 * tracked as a click, then camera and audio permissions are requested before the callback runs.
 */
package story.editor

import analytics.AnalyticsEvent
import android.Manifest
import android.net.Uri
import app.navigation.NavigationEvent
import app.story2.StoryConfigSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import screen.ScreenContext
import screen.ScreenViewModel
import story.PickableMedia

class StoryMediaViewModel(
    screenContext: ScreenContext,
    private val mediaRepository: StoryConfigSource,
) : ScreenViewModel(screenContext) {

    private val mediaListState = MutableStateFlow<List<PickableMedia>>(emptyList())
    val mediaList = mediaListState.asStateFlow()

    private val firstThumbnailState = MutableStateFlow<Uri?>(null)
    val firstThumbnail = firstThumbnailState.asStateFlow()

    /** The media last picked from the grid; the picker dims it. */
    val selectedMedia = MutableStateFlow<PickableMedia?>(null)

    /**
     * Read once at construction, so later changes in the repository are not reflected.
     */
    val isMediaEnabled: Boolean = mediaRepository.isEnabled()

    init {
        screenContext.launch {
            val latest = mediaRepository.refreshConfig()
            firstThumbnailState.value = latest?.uri
        }
    }

    suspend fun refreshMedia() {
        val media = mediaRepository.fetchConfig()
        mediaListState.value = media
        // An empty result sets the thumbnail to null.
        firstThumbnailState.value = media.firstOrNull()?.uri
    }

    /** Coming back to the screen reloads the media once they have been loaded: the gallery may have changed. */
    fun onResume() {
        if (mediaList.value.isNotEmpty()) screenContext.launch { refreshMedia() }
    }

    fun requestCameraPermission(onGranted: () -> Unit) {
        screenContext.tracker.trackEventObjectWithDefaults(AnalyticsEvent.CLICK_CAMERA)
        screenContext.launch {
            val granted = screenContext.runEffect(
                NavigationEvent.PermissionRequest2(
                    title = "카메라·마이크 접근 권한이 필요해요.",
                    description = "스토리에 올릴 사진·영상을 촬영하고 소리를 담으려면 카메라·마이크 접근 권한이 필요해요.",
                    permissions = arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                    ),
                )
            )
            // onGranted runs on the launched coroutine, and only when the request reports granted.
            if (granted) onGranted()
        }
    }
}
