package app.photopicker

import device.PermissionChecker
import screen.ScreenContext
import screen.ScreenViewModel

/**
 * 권한 확인 뷰모델
 */
class PermissionViewModel(
    val permissionProvider: PermissionChecker,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext)
