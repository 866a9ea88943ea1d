/*
 * Declares navigation effects: opening the store and several kinds of permission request. Each
 * permission request implements BufferedChannel<Boolean> by delegating to its own SharedChannel.
 * The effect object is therefore also the channel through which the grant result flows back to
 * whoever emitted it. Each request gets a fresh SharedChannel by default, so results of separate
 * requests stay apart unless a caller passes in a shared one.
 */
package app.navigation

import androidx.annotation.StringRes
import app.channel2.BufferedChannel
import app.effect3.Effect2
import state2.SharedChannel
import com.garlatec.android.R

/**
 * Effect
 */
sealed class NavigationEvent : Effect2() {

    class OpenStore : NavigationEvent()

    abstract class NotificationPermission : NavigationEvent() {

        /**
         * isNotificationEnabled is a lambda, so the notification state is read whenever the
         * handler invokes it, not when the effect is built.
         */
        class PermissionRequest3(
            val isNotificationEnabled: () -> Boolean,
            val result: SharedChannel<Boolean> = SharedChannel(),
        ) : NotificationPermission(), BufferedChannel<Boolean> by result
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
        val result: SharedChannel<Boolean> = SharedChannel(),
        val title: String? = null,
        val description: String? = null,
    ) : NavigationEvent(), BufferedChannel<Boolean> by result {

        // Single-permission form: it wraps the permission in a one-element array and passes
        // onAlertResult on as onAlertClose. The result channel keeps its fresh default.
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
            title: String? = null,
            description: String? = null,
        ) : this(
            permissions = arrayOf(permission),
            titleRes = titleRes,
            messageRes = messageRes,
            positiveLabel = positiveLabel,
            negativeLabel = negativeLabel,
            onAlertOpen = onAlertOpen,
            onAlertClose = onAlertResult,
            title = title,
            description = description
        )

        // Shorthand that takes only button labels and permissions; every other field keeps its
        // default, and the explicit null titleRes equals that default.
        constructor(positiveLabel: String?, negativeLabel: String?, permissions: Array<String>) : this(
            permissions = permissions,
            titleRes = null,
            positiveLabel = positiveLabel,
            negativeLabel = negativeLabel
        )
    }

    /**
     * Unless overridden, the title and message are the image-upload denied and rationale strings.
     */
    class PermissionRequest(
        @StringRes
        val titleRes: Int = R.string.request_permission_for_image_upload_denied_message,
        @StringRes
        val messageRes: Int = R.string.request_permission_for_image_upload_rationale_message,
        val useMediaPermissions: Boolean = false,
        val result: SharedChannel<Boolean> = SharedChannel(),
    ) : NavigationEvent(), BufferedChannel<Boolean> by result
}
