package app.photopicker

import android.app.Activity
import device.PermissionChecker
import screen.ScreenContext
import screen.ScreenViewModel

/**
 * 권한 확인 뷰모델
 */
class PermissionViewModel(
    val permissionProvider: PermissionChecker,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {
    val scope: ScreenContext get() = screenContext

    /** "Load all photos": asks for the media permissions, or opens the app's settings when refused. */
    suspend fun loadAllPhotos(activity: Activity) = PermissionRequestAction(this, activity).execute()

    /** "Select more photos": asks again, so partial access can pick more. */
    suspend fun requestMorePhotos() = PermissionCheckAction(this).execute()
}
