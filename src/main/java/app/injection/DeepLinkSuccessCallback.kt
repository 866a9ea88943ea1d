package app.injection

import android.net.Uri
import app.deeplink5.DeepLinkRouter
import logging.ErrorLogger
import co.ab180.airbridge.common.OnSuccess
import com.garlatec.android.ui.activity.DeepLinkActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeepLinkSuccessCallback(
    private val activity: DeepLinkActivity,
    private val airbridgeData: DeepLinkRouter,
) : OnSuccess<Uri> {
    override fun invoke(result: Uri) {
        // A new router is built from the resolved Uri; the link that came in goes along as its raw Uri.
        val deepLink = DeepLinkRouter(result)
        ErrorLogger.debug("DeepLink airbridge: ${deepLink}")
        // invoke cannot suspend, so routing is launched in the activity's coroutine context.
        CoroutineScope(activity.coroutineDelegate.primaryContext).launch {
            activity.handleDeepLink(deepLink, airbridgeData.uri)
        }
    }
}
