// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException (firebase-config is not served).
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseException

class FirebaseRemoteConfigException(message: String) : FirebaseException(message)
