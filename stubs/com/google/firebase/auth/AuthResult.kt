// Stand-in for Firebase Authentication's AuthResult (firebase-auth needs a Firebase project): the result of a sign-in.
package com.google.firebase.auth

interface AuthResult {
    val user: FirebaseUser?
}
