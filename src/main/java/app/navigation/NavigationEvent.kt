package app.navigation

import androidx.annotation.StringRes
import app.activityresult2.NotificationStatus.NotificationEnabledReference
import app.channel2.BufferedChannel
import app.effect3.Effect
import state2.SharedChannel
import com.garlatec.android.R

/**
 * Effect
 */
sealed class NavigationEvent : Effect() {

    class OpenStore : NavigationEvent()

    abstract class NotificationPermission : NavigationEvent() {

        class PermissionRequest3(
            val isNotificationEnabled: NotificationEnabledReference,
        ) : NotificationPermission(), BufferedChannel<Boolean> by SharedChannel<Boolean>()
    }

    /** 권한 요청 이펙트 */
    class PermissionRequest2(
        val permissions: Array<String>,
        @StringRes
        val titleRes: Int? = null,
        @StringRes
        val messageRes: Int? = null,
        val positiveLabel: String? = null,
        val negativeLabel: String? = null,
        val onAlertOpen: () -> Unit = {},
        val onAlertClose: (needCheckSecond: Boolean) -> Unit = {},
    ) : NavigationEvent(), BufferedChannel<Boolean> by SharedChannel<Boolean>() {

        constructor(
            permission: String,
            @StringRes
            titleRes: Int? = null,
            @StringRes
            messageRes: Int? = null,
            positiveLabel: String? = null,
            negativeLabel: String? = null,
            onAlertOpen: () -> Unit = {},
            onAlertResult: (needCheckSecond: Boolean) -> Unit = {},
        ) : this(
            permissions = arrayOf(permission),
            titleRes = titleRes,
            messageRes = messageRes,
            positiveLabel = positiveLabel,
            negativeLabel = negativeLabel,
            onAlertOpen = onAlertOpen,
            onAlertClose = onAlertResult
        )

        constructor(positiveLabel: String?, negativeLabel: String?, permissions: Array<String>) : this(
            permissions = permissions,
            positiveLabel = positiveLabel,
            negativeLabel = negativeLabel
        )
    }

    class PermissionRequest(
        @StringRes
        val titleRes: Int = R.string.request_permission_for_image_upload_denied_message,
        @StringRes
        val messageRes: Int = R.string.request_permission_for_image_upload_rationale_message,
        val granted: Boolean = false,
    ) : NavigationEvent(), BufferedChannel<Boolean> by SharedChannel<Boolean>()
}
