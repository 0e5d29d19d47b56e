// Stand-in for Firebase Cloud Messaging (not available here): topic subscriptions are only kept in memory.
package com.google.firebase.messaging.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging
