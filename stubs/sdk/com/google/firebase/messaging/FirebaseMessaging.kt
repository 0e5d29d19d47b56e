// Stand-in for Firebase Cloud Messaging (not available here): topic subscriptions are only kept in memory.
package com.google.firebase.messaging

object FirebaseMessaging {
    /** Topics subscribed to in this process. */
    val topics: MutableSet<String> = mutableSetOf()

    fun subscribeToTopic(topic: String) {
        topics.add(topic)
    }

    fun unsubscribeFromTopic(topic: String) {
        topics.remove(topic)
    }
}
