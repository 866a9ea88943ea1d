package app.photopicker

import android.app.Activity
import android.provider.Settings
import app.navigation.NavigationRequest
import app.navigation.ResultEvent
import app.paging.PermissionList

internal class PermissionRequestAction(private val viewModel: PermissionViewModel, private val activity: Activity) {
    suspend fun execute() {
        val suc =
            viewModel.permissionProvider.requestPermissions(
                activity,
                *PermissionList.permissions
            )
        // On success, awaitPermissions runs for the same list before the null result is sent.
        if (suc) {
            viewModel.permissionProvider.awaitPermissions(
                PermissionList.permissions
            )
            viewModel.emit(
                ResultEvent(
                    null
                )
            )
        } else {
            // On refusal, this app's details page in system settings is opened; coming back from
            // it sends the null result, as a grant does.
            viewModel.emit(
                NavigationRequest(
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    dataUri = "package:${activity.packageName}",
                    callback = { viewModel.emit(ResultEvent(null)) }
                )
            )
        }
    }
}
