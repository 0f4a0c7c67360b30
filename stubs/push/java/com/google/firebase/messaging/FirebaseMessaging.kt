// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging, which needs Google
// Play services and the app's Firebase project: it hands out a device token made here, as the library does through
// a com.google.android.gms.tasks.Task (play-services-tasks), and delivers no pushes.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val deviceToken = UUID.randomUUID().toString()

    /** The device token, one for the life of the process. */
    val token: Task<String>
        get() = Tasks.forResult(deviceToken)

    companion object {
        private val messaging by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = messaging
    }
}
