// Stand-in for Firebase Authentication's FirebaseUser (firebase-auth needs a Firebase project): a signed-in user; none is ever made here.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

abstract class FirebaseUser {
    abstract fun delete(): Task<Void>

    abstract fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult>
}
