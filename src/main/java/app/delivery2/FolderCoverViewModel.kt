/*
 * Drives a folder cover editing screen: it loads the folder's meta on start, lets the user pick or
 * clear one photo, and uploads that choice. The folder number comes from saved state, and the
 * loaded meta feeds the folder name, the change check and the analytics params. pickCoverPhoto
 * fills imageUri and the shown cover, and saveFolderCover then sends imageUri, reloads the meta
 * and calls the assisted success callback. A new image is sent only if a pick came first; with
 * imageUri null the upload still runs, with no image.
 */
package app.delivery2

import android.content.Context
import android.net.Uri
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import analytics.logScreenView
import app.media.copyResizedUri
import app.navigation.DialogEffect
import app.navigation.DialogEvent
import app.navigation.NavigationEvent
import app.repository.FolderRepository
import action.ActionStyle
import app.usecase.UploadFolderCoverImageUseCase
import com.meltatec.feature.ably.domain.dto.folder.FolderMeta
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import screen.ScreenContext
import user.UserSession

class FolderCoverViewModel @AssistedInject constructor(
    @Assisted val onSuccessImageUpload: () -> Unit,
    val userRepository: UserSession,
    val folderRepository: FolderRepository,
    val uploadFolderCoverImageUseCase: UploadFolderCoverImageUseCase,
    val screenContext: ScreenContext
) {
    /**
     * Falls back to 0 when saved state holds no number; the analytics log 0 as one folder type and
     * any other value as the other.
     */
    val _folderSno: Long = screenContext.savedState.get<Long>(SAVED_STATE_KEY_FOLDER_SNO) ?: 0L

    /**
     * Null until the first load finishes; saving needs its title.
     */
    private val _folderMeta = MutableStateFlow<FolderMeta?>(null)
    val folderMeta: StateFlow<FolderMeta?> = _folderMeta.asStateFlow()

    private val _coverImage = MutableStateFlow<String?>(null)
    val coverImage: StateFlow<String?> = _coverImage.asStateFlow()
    // The cover shown while editing (ResetCoverImageAction restores it).
    val coverImageState: MutableStateFlow<String?> get() = _coverImage

    /** The folder's title, empty until the meta loads. */
    val folderName: StateFlow<String> = _folderMeta.map { it?.title.orEmpty() }
        .stateIn(screenContext, SharingStarted.Eagerly, "")

    /**
     * Set only by pickCoverPhoto; null means no new photo, either none picked yet or the pick was
     * cleared.
     */
    var imageUri: Uri? = null
    init {
        // The meta loads before the screen view is logged, so the name and like count params come
        // from it rather than from null.
        screenContext.launch {
            uploadCoverImage()
            screenContext.tracker.logScreenView(
                params =  mapOf(
                    AnalyticsParam.FOLDER_SNO.packed(_folderSno.toString()),
                    AnalyticsParam.FOLDER_NAME.packed(_folderMeta.value?.title),
                    AnalyticsParam.FOLDER_TYPE.packed(if (_folderSno == 0L) "기본서랍" else "제작서랍"),
                    AnalyticsParam.LIKE_COUNT.packed(_folderMeta.value?.folderLikesCount)
                )
            )
        }
    }

    /**
     * Fetches the folder meta through shareFolder and replaces the stored meta; it runs at start
     * and again after each save.
     */
    suspend fun uploadCoverImage() {
        _folderMeta.value = folderRepository.shareFolder(_folderSno)
    }

    /**
     * True once the shown cover differs from the meta's cover, as after a pick sets a local path
     * while the meta still holds the old one; also true when the meta is null but a cover is
     * shown.
     */
    fun hasCoverImageChanged() =
        this@FolderCoverViewModel._coverImage.value != this@FolderCoverViewModel._folderMeta.value?.coverImage

    suspend fun pickCoverPhoto(context: Context) {
        // Returns without changing anything when the permission request effect yields false.
        if (!screenContext.runEffect<NavigationEvent.PermissionRequest, Boolean>(NavigationEvent.PermissionRequest())) return

        // Suspends until the attach photo dialog calls back; the dialog allows one photo and
        // offers deletion only while a cover is shown.
        val uri = suspendCancellableCoroutine { continuation: CancellableContinuation<Uri> ->
            screenContext.sendEffect(
                DialogEvent.ComponentActionSkinInfo(
                    action = ActionStyle.ATTACH_PHOTO,
                    args = mapOf(
                        "number_of_photo_select" to 1,
                        "can_be_delete_current_photo" to (this@FolderCoverViewModel._coverImage.value != null)
                    ),
                    onResult = { result ->
                        val resultUri = (result["picked_photo"] as? Uri) ?: Uri.EMPTY
                        val finalUri = if (resultUri.toString().let { it.startsWith("content://") || it.startsWith("file://") }) {
                            // Content and file uris are copied resized; when the copy returns
                            // null, the picked uri is kept.
                            resultUri.copyResizedUri(context) ?: resultUri
                        } else {
                            // Other schemes, including Uri.EMPTY when no photo came back, pass
                            // through unchanged.
                            resultUri
                        }
                        continuation.resume(
                            finalUri
                        )
                    }
                )
            )
        }

        // Uri.EMPTY becomes null, so a result with no picked photo clears both the pending upload
        // and the shown cover.
        imageUri = uri.takeUnless { it == Uri.EMPTY }
        _coverImage.value = imageUri?.path
    }

    suspend fun saveFolderCover() {
        // The loading dialog shows only when a new photo will be sent; the dismiss below checks
        // the same thing, so the two stay paired.
        if (imageUri != null) {
            screenContext.sendEffect(DialogEffect.ShowLoadingEvent(message = "커버 사진을 등록중입니다."))
        }
        // Throws when the meta or its title has not loaded, before any upload starts.
        uploadFolderCoverImageUseCase.upload(
            folderName = _folderMeta.value?.title ?: throw IllegalStateException("folder title is not null"),
            folderSno = _folderSno,
            imageUri = imageUri
        )
        // Reloading after the upload lets the analytics below and the change check see the saved
        // cover.
        uploadCoverImage()
        imageUri?.let { screenContext.sendEffect(DialogEffect.DismissAction()) }
        screenContext.retainedState.trackEventObject(
            params = mapOf(
                AnalyticsParam.FOLDER_SNO.packed(_folderSno.toString()),
                AnalyticsParam.FOLDER_NAME.packed(_folderMeta.value?.title),
                AnalyticsParam.FOLDER_TYPE.packed(if (_folderSno == 0L) "기본서랍" else "제작서랍"),
                AnalyticsParam.LIKE_COUNT.packed(_folderMeta.value?.folderLikesCount)
            ),
            event = AnalyticsEvent.COMPLETE_EDIT_FOLDER_COVER_IMAGE
        )
        // Reached only after the upload, the reload and the logging have all returned without
        // throwing.
        onSuccessImageUpload()
    }

    @AssistedFactory
    interface FolderCoverViewModelFactory {
        fun create(onSuccessImageUpload: () -> Unit): FolderCoverViewModel
    }
    companion object {
        private const val SAVED_STATE_KEY_FOLDER_SNO = "folder_sno"
    }
}
