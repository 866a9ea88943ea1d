/*
 * Starts camera capture once camera access is settled. Access counts as settled when the view
 * model skips the permission step or the screen's permission effect returns true. Only then is a
 * capture request emitted, carrying a BannerStepsCallback.
 */
package app.photopicker

import android.Manifest
import android.content.Context
import app.navigation.CameraCaptureEvent
import app.navigation.NavigationEvent.PermissionRequest2

suspend fun cameraPermissionJob(
    viewModel: PhotoPickerViewModel2,
    context: Context
) {
    // The || short-circuits, so when skipPermission is true no permission request is shown at all.
    if (viewModel.skipPermission || viewModel.screenContext.runEffect(
            PermissionRequest2(
                permission = Manifest.permission.CAMERA,
                title = "\uc0ac\uc9c4 \ucca8\ubd80\ub97c \uc704\ud574 \uce74\uba54\ub77c \uc791\uc5c5\uc744 \ud5c8\uc6a9\ud560 \uc218 \uc788\uac8c \ub429\ub2c8\ub2e4",
                description = "\uce74\uba54\ub77c\uc758 \uc811\uadfc\uc744 \ud5c8\uc6a9\ud574\uc57c \uc0ac\uc9c4\uc744 \ucd2c\uc601\ud560 \uc218 \uc788\uc5b4\uc694"
            )
        )
    ) {
        viewModel.emit(CameraCaptureEvent.CaptureRequest(BannerStepsCallback(viewModel, context)))
    }
}
