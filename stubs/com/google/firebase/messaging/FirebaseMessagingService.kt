// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging needs a Firebase project and the push service, which can't be had here): the base of the app's push service; nothing delivers messages or tokens to it here.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
