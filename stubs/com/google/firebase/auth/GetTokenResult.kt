// Stand-in for Firebase Authentication's GetTokenResult (firebase-auth needs a Firebase project): a user's ID token.
package com.google.firebase.auth

class GetTokenResult(val token: String?)
