// Stand-in for Firebase Authentication's OAuthProvider (firebase-auth needs a Firebase project): a generic OAuth provider (such as "apple.com") with its scopes.
package com.google.firebase.auth

class OAuthProvider private constructor(val providerId: String, val scopes: List<String>) {

    class Builder internal constructor(private val providerId: String) {
        private var scopes: List<String> = emptyList()

        fun setScopes(scopes: List<String>): Builder = apply { this.scopes = scopes }

        fun build(): OAuthProvider = OAuthProvider(providerId, scopes)
    }

    companion object {
        @JvmStatic
        fun newBuilder(providerId: String, firebaseAuth: FirebaseAuth): Builder = Builder(providerId)
    }
}
