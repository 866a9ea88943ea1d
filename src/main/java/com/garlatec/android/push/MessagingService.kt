package com.garlatec.android.push

import app.flow2.ContextHolder
import app.push.PushOperations
import app.service.InjectableService
import braze.BrazeAnalyticsSink
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.ErrorLogger

/**
 * The app's push service (named in the manifest): posts the app's notifications (BasePushService)
 * and registers each new token with the server and the marketing tracker.
 */
class MessagingService : InjectableService() {

    lateinit var coroutineDelegate: ContextHolder

    lateinit var brazeTracker: BrazeAnalyticsSink

    lateinit var pushRepository: PushOperations

    private val scope by lazy { CoroutineScope(SupervisorJob() + coroutineDelegate.errorContext) }

    /** No messaging SDK in this app handles pushes itself, so every message is the app's own. */
    override fun handledBySdk(message: RemoteMessage): Boolean = false

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        ErrorLogger.debug("New push token")
        brazeTracker.setPushToken(token)
        scope.launch {
            pushRepository.updateToken(token)
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
