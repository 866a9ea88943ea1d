// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging is not served): no push service is reachable here, so no token is ever issued.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseMessaging private constructor() {
    /** The registration token; the task fails, as it does on a device without the push service. */
    val token: Task<String>
        get() = Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
