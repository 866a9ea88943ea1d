// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging needs a Firebase project and the push service, which can't be had here): a received message's data payload.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
