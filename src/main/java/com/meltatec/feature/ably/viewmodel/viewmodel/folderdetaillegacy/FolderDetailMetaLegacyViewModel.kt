/*
 * Holds the meta data and cover-image editing state for one folder, whose serial number is read
 * from saved state. loadFolderMeta fills folderMeta and sets coverImagePath to the stored cover.
 * Picking a photo replaces coverImagePath with the local file path and keeps the Uri in
 * coverImageUri until it is saved or reset. saveFolderCoverImage uploads that Uri, reloads the
 * meta so the two flows match again, and reports the outcome as effects. shareFolder builds share
 * data from the loaded meta and the current user.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.folderdetaillegacy

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.analytics.FolderType
import com.meltatec.arch.analytics.extension.toAnalyticsValue
import com.meltatec.arch.palette.util.ImageFileUtil
import com.meltatec.arch.presentation.HeroesPermission
import com.meltatec.arch.presentation.effect.global.CompositeEffect
import com.meltatec.arch.presentation.effect.global.ErrorEffect
import com.meltatec.arch.presentation.effect.global.NavigationEffect
import com.meltatec.arch.presentation.effect.global.PermissionEffect
import com.meltatec.arch.presentation.effect.global.ProgressEffect
import com.meltatec.arch.presentation.provider.PermissionProvider
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.navigation.NavigationTarget
import com.meltatec.arch.presentation.viewmodel.util.vmScope
import com.meltatec.arch.user.repository.UserRepository
import com.meltatec.feature.ably.domain.dto.folder.FolderMeta
import com.meltatec.feature.ably.domain.extension.filterEmoji
import com.meltatec.feature.ably.domain.extension.isTemp
import com.meltatec.feature.ably.domain.repository.FolderRepository
import com.meltatec.feature.ably.domain.usecase.UploadFolderCoverImageUseCase
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.viewmodel.share.ShareParams
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class FolderDetailMetaLegacyViewModel(
    handle: SavedStateHandle,
    private val userRepository: UserRepository,
    private val folderRepository: FolderRepository,
    private val permissionProvider: PermissionProvider,
    private val uploadFolderCoverImage: UploadFolderCoverImageUseCase,
    screenContext: ScreenContext
) : BaseViewModel(screenContext) {

    /**
     * A missing "folder_sno" falls back to 0, and the analytics below log 0 as the ORIGIN folder
     * type and any other value as CUSTOM.
     */
    private val folderSno: Long = handle.get<Long>("folder_sno") ?: 0L

    /**
     * Stays null until loadFolderMeta returns a value. shareFolder and saveFolderCoverImage both
     * read it.
     */
    private val _folderMeta = MutableStateFlow<FolderMeta?>(null)
    val folderMeta: StateFlow<FolderMeta?> = _folderMeta.asStateFlow()

    /**
     * Shows the stored cover after a load or the picked file's path after a pick.
     * hasCoverImageChanged compares it with the stored cover.
     */
    private val _coverImagePath = MutableStateFlow<String?>(null)
    val coverImagePath: StateFlow<String?> = _coverImagePath.asStateFlow()

    /**
     * The picked image waiting to be saved. When it is null, null is passed to the upload use case
     * as it stands.
     */
    private var coverImageUri: Uri? = null

    init {
        // The analytics call runs after loadFolderMeta, so it logs the loaded title and likes
        // count. If the load gave null, it logs a null title and 0 likes.
        screenContext.launch {
            loadFolderMeta()
            presentationAnalytics.logPresentationEvent(
                params = mapOf(
                    AnalyticsParam.FOLDER_SNO.toPair(folderSno.toString()),
                    AnalyticsParam.FOLDER_NAME.toPair(folderMeta.value?.title),
                    "FOLDER_TYPE" to if (folderSno == 0L) FolderType.ORIGIN.value else FolderType.CUSTOM.value,
                    AnalyticsParam.LIKES_COUNT.toPair(folderMeta.value?.folderLikesCount ?: 0)
                )
            )
        }
    }

    /**
     * Suspends until the attach-photo screen calls back, and the callback resumes the
     * continuation. One photo is requested, and deleting the current photo is offered only when a
     * cover path is shown.
     */
    private suspend fun pickCoverImage(context: Context): Uri = suspendCancellableCoroutine { cont ->
        sendAction(
            NavigationEffect.Navigate(
                NavigationTarget.ATTACH_PHOTO,
                mapOf(
                    "number_of_photo_select" to 1,
                    "can_be_delete_current_photo" to (coverImagePath.value != null)
                ),
                screenContext.savedStateHandle
            ) {
                // Nothing picked resumes with Uri.EMPTY
                val uri = it["picked_photo"] as? Uri ?: Uri.EMPTY
                // A Uri for which isTemp is true is copied into the app's filesDir with
                // ImageFileUtil, and that result is returned. Any other Uri is returned as it is.
                cont.resume(
                    if (uri.isTemp()) ImageFileUtil.copyToDirectory(context, context.filesDir, uri)
                    else uri
                )
            }
        )
    }

    private suspend fun checkStoragePermission(): Boolean {
        // Returns the result of the permission request effect. The two message ids are passed in
        // for the denial prompt.
        return executeAction(
            PermissionEffect.Request(
                HeroesPermission.STORAGE,
                permissionProvider,
                MessageIds.STORAGE_PERMISSION_DENIED_TITLE,
                MessageIds.STORAGE_PERMISSION_DENIED_MESSAGE
            )
        )
    }

    private suspend fun loadFolderMeta() {
        // Every load also resets coverImagePath to the stored cover, including the reload after a
        // save.
        _folderMeta.value = folderRepository.getFolderMeta(folderSno)
        _coverImagePath.value = _folderMeta.value?.coverImage
    }

    // 커버 이미지 수정여부 판단
    fun hasCoverImageChanged(): Boolean = coverImagePath.value != _folderMeta.value?.coverImage

    // 커버 이미지 수정 취소
    fun resetCoverImage() {
        // Together with the next line, this undoes a pick, so a following save passes a null Uri.
        _coverImagePath.value = _folderMeta.value?.coverImage
        coverImageUri = null
    }

    fun onClickCoverImageEditor(context: Context) {
        screenContext.launch {
            if (checkStoragePermission()) {
                val uri = pickCoverImage(context)
                // An empty pick (Uri.EMPTY) clears both the Uri and the path. For example, with a
                // stored cover "a.jpg" the path becomes null, so hasCoverImageChanged returns
                // true.
                coverImageUri = if (uri == Uri.EMPTY) null else uri
                _coverImagePath.value = coverImageUri?.path
            }
        }
    }

    fun shareFolder(customImage: String?) {
        // If the meta, its webViewUrl or the current user is null, the method returns early with
        // nothing logged and no navigation.
        val folderMeta = folderMeta.value ?: return
        val webUrl = folderMeta.webViewUrl ?: return
        val user = userRepository.getCurrentUser() ?: return
        val logParams = mapOf(
            "FOLDER_SNO" to folderSno.toString(),
            "FOLDER_NAME" to folderMeta.title,
            "GOODS_COUNT" to folderMeta.goodsCount.toString(),
            "LIKES_COUNT" to folderMeta.folderLikesCount.toString(),
            "IS_COVER_IMAGE_EXIST" to (folderMeta.coverImage != null).toAnalyticsValue()
        )

        analyticsTracker.logEvent(AnalyticsEvent.CLICK_SHARE_FOLDER, params = logParams)

        // The sender name has emoji filtered out and is cut to 10 characters, falling back to "".
        // The stored cover is used in preference to customImage.
        sendAction(
            NavigationEffect.Navigate(
                NavigationTarget.SHARE,
                mapOf(
                    "DATA_TO_SHARE" to ShareParams(
                        ShareParams.Data(
                            ShareParams.Type.FOLDER,
                            webUrl,
                            user.name?.filterEmoji()?.take(10) ?: "",
                            folderMeta.title ?: "",
                            folderMeta.coverImage ?: customImage,
                            user.profileImageUrl
                        ),
                        logParams
                    )
                ),
                screenContext.savedStateHandle
            )
        )
    }

    fun saveFolderCoverImage() {
        // Any throwable from the block, including a missing folder title from checkNotNull, goes
        // to onCatch.
        screenContext.vmScope(
            block = {
                if (coverImageUri != null) {
                    // Progress is shown only when a new image is uploaded. The same check hides it
                    // afterwards, and loadFolderMeta does not change coverImageUri in between.
                    sendAction(ProgressEffect.Show("커버 사진을 등록중입니다."))
                }

                val folderTitle = checkNotNull(folderMeta.value?.title) {
                    "folder title is not null"
                }

                uploadFolderCoverImage(folderSno, folderTitle, coverImageUri)
                loadFolderMeta()

                if (coverImageUri != null) {
                    // After this, the completion event is logged with the reloaded meta, and
                    // CoverImageSaved is sent.
                    sendAction(ProgressEffect.Hide())
                }

                analyticsTracker.logEvent(
                    AnalyticsEvent.COMPLETE_EDIT_FOLDER_COVER_IMAGE,
                    params = mapOf(
                        AnalyticsParam.FOLDER_SNO.toPair(folderSno.toString()),
                        AnalyticsParam.FOLDER_NAME.toPair(folderMeta.value?.title),
                        "FOLDER_TYPE" to if (folderSno == 0L) FolderType.ORIGIN.value else FolderType.CUSTOM.value,
                        AnalyticsParam.LIKES_COUNT.toPair(folderMeta.value?.folderLikesCount ?: 0)
                    )
                )

                sendAction(FolderDetailLegacyEffect.CoverImageSaved())
            },
            onCatch = { throwable ->
                sendAction(
                    CompositeEffect(
                        ProgressEffect.Hide(),
                        ErrorEffect.Dialog(throwable, MessageIds.COVER_IMAGE_SAVE_FAILED)
                    )
                )
            }
        )
    }
}
