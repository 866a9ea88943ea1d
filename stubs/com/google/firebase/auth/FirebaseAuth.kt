// Stand-in for Firebase Authentication's FirebaseAuth (firebase-auth needs a Firebase project, which can't be had here): no user is ever signed in and every sign-in attempt fails.
package com.google.firebase.auth

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApiNotAvailableException

class FirebaseAuth private constructor() {
    /** The signed-in user: always null here. */
    val currentUser: FirebaseUser?
        get() = null

    fun signOut() = Unit

    /** Starts the provider's sign-in screen; fails at once, as no Firebase project is reachable. */
    fun startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> =
        Tasks.forException(FirebaseApiNotAvailableException("Firebase sign-in is not available"))

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
