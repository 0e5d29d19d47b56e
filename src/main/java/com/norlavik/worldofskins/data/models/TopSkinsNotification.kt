/*
 * Gson fills skinId from the key id and imageSkin from the key image; outside code cannot reassign
 * either.
 */
package com.norlavik.worldofskins.data.models

import com.google.gson.annotations.SerializedName

class TopSkinsNotification {
    @SerializedName("id")
    var skinId = 0
        private set
    @SerializedName("image")
    val imageSkin: String = "0"
}
