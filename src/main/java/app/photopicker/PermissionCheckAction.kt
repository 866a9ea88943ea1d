/*
 * Waits until the PermissionList permissions are granted, then closes the screen with a null
 * result.
 */
package app.photopicker

import app.navigation.ResultEvent
import app.paging.PermissionList

internal class PermissionCheckAction(private val viewModel: PermissionViewModel) {
    suspend fun execute() {
        viewModel.permissionProvider.awaitPermissions(PermissionList.permissions)
        viewModel.emit(
            ResultEvent(
                null
            )
        )
    }
}
