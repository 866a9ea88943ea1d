/*
 * Declares two suspending effects run against an activity: an alert for a navigation request, and
 * sharing link data, optionally finishing afterward.
 */
package app.dialog.actions

import android.app.Activity
import android.os.Bundle

import app.linking.LinkData
import app.navigation.NavigationRequest

interface ActivityEffectHandler {

    suspend fun handleAlert(
        activity: Activity,
        request: NavigationRequest
    )

    suspend fun handleShare(
        activity: Activity,
        link: LinkData,
        request: Bundle?,
        finishAfter: Boolean
    )
}
