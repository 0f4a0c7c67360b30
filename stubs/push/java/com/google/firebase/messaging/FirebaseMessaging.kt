// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging, which needs Google
// Play services and the app's Firebase project: it hands out a device token made here and delivers no pushes.
package com.google.firebase.messaging

import java.util.UUID

object FirebaseMessaging {
    /** One token for the life of the process. */
    val token: String by lazy { UUID.randomUUID().toString() }
}
