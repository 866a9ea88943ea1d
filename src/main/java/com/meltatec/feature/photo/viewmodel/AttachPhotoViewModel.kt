/*
 * Returns photos chosen by the user to the caller, in one of two modes set by the selection limit
 * read from saved state. With a limit of 1, a single-photo effect finishes with one Uri. Otherwise
 * a multi-photo picker action is launched with all saved options forwarded, and it finishes with a
 * list. Every finish goes through onPhotoPicked or onPhotosPicked, which mark the pick and log the
 * URIs first.
 */
package com.meltatec.feature.photo.viewmodel

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.effect.global.MessageEffect
import com.meltatec.arch.presentation.effect.global.PhotoPickerEffect
import com.meltatec.arch.presentation.extension.toArrayList
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.photo.ResourceIds
import com.meltatec.feature.photo.data.PhotoRepository
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class AttachPhotoViewModel(
    handle: SavedStateHandle,
    private val photoRepository: PhotoRepository,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {
    /**
     * Photos already chosen before this screen opened, empty by default. They are forwarded to the
     * multi-picker and returned unchanged when it ends without success.
     */
    private val pickedPhotos = handle.get<List<Uri>>("picked_photo") ?: emptyList()

    /**
     * A limit of 1, which is also the default when the key is missing, switches the view model
     * into single mode (see isSingleMode).
     */
    private val selectionLimit: Int =
        handle.get<Int>("number_of_photo_select") ?: 1

    private val minimumSelectionCount: Int =
        handle.get<Int>("minimum_number_of_photo_select") ?: 1

    private val checkScreenshot: Boolean =
        handle.get<Boolean>("check_screenshot") ?: false

    private val imageSizeLimit: Boolean =
        handle.get<Boolean>("image_size_limit") ?: true

    private val ignoredImageTypes: List<String> =
        handle.get<List<String>>("ignore_image_type_list") ?: emptyList()

    private val faceDetectionEnabled: Boolean =
        handle.get<Boolean>("enable_face_detection") ?: false

    private val minFaceAreaRatio: Float =
        handle.get<Float>("min_face_area_ratio") ?: 0.04f

    val canBeDeleteCurrentPhoto: StateFlow<Boolean> =
        handle.getStateFlow("can_be_delete_current_photo", false)

    /**
     * Set before every FinishEffect sent here, so isPicked turns true once any result has been
     * returned, even Uri.EMPTY or an unchanged list.
     */
    private var picked = false
    val isPicked: Boolean get() = picked
    private val isSingleMode: Boolean get() = selectionLimit == 1

    private fun onPhotoPicked(uri: Uri) {
        picked = true
        logUriMonitoring(listOf(uri))
        sendAction(FinishEffect(mapOf("picked_photo" to uri)))
    }

    private fun onPhotosPicked(photos: List<Uri>) {
        picked = true
        logUriMonitoring(photos)
        // Uses the same key that single mode uses for one Uri, so the receiver gets either a Uri
        // or a list under it.
        sendAction(FinishEffect(mapOf("picked_photo" to photos)))
    }

    private fun logUriMonitoring(uris: List<Uri>) {
        Timber.e(Exception("리뷰 Uri 모니터링: ${uris.joinToString()}"))
    }

    fun selectPhoto() {
        if (isSingleMode) selectOnlyOnePhoto()
        else launchPhotoPicker()
    }

    fun requestPhoto() {
        // Without a picker only a toast is shown. A null Uri is ignored. In multi mode the new Uri
        // is appended, for example two earlier photos plus one finishes with three.
        if (photoRepository.isPickerAvailable()) {
            sendAction(
                PhotoPickerEffect.Picked { pickedUri ->
                    pickedUri?.let { uri ->
                        if (isSingleMode) onPhotoPicked(uri)
                        else onPhotosPicked(pickedPhotos + uri)
                    }
                },
            )
        } else sendAction(MessageEffect.ToastEffect(ResourceIds.pickerUnavailableMessage))
    }

    fun selectEmptyUri() {
        onPhotoPicked(Uri.EMPTY)
    }

    private fun launchPhotoPicker() {
        sendAction(
            GlobalEffect(
                "com.meltatec.intent.action.PICK_PHOTOS",
                params = mapOf(
                    "number_of_photo_select" to selectionLimit,
                    "minimum_number_of_photo_select" to minimumSelectionCount,
                    "picked_photo" to pickedPhotos.toArrayList(),
                    "check_screenshot" to checkScreenshot,
                    "image_size_limit" to imageSizeLimit,
                    "ignore_image_type_list" to ignoredImageTypes,
                    "enable_face_detection" to faceDetectionEnabled,
                    "min_face_area_ratio" to minFaceAreaRatio,
                ),
                onNavigationResult = { result ->
                    if (result?.resultCode == Activity.RESULT_OK) {
                        // On RESULT_OK the picker's returned list replaces the earlier one. Any
                        // other result code, or a null result, finishes with pickedPhotos as it
                        // was.
                        result.data
                            ?.getParcelableArrayListExtra<Uri>("picked_photo")
                            ?.let { uris -> onPhotosPicked(uris) }
                    } else onPhotosPicked(pickedPhotos)
                },
            ),
        )
    }

    private fun selectOnlyOnePhoto() {
        // The single-photo effect is sent from a coroutine in screenContext, and its callback
        // finishes with the chosen Uri.
        screenContext.launch {
            sendAction(GlobalEffect.pickSinglePhoto { onPhotoPicked(it) })
        }
    }
}
