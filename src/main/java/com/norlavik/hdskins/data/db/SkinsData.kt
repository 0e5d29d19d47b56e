/*
 * ObjectBox entity for a skin record that is also parsed from JSON by Gson.
 */
package com.norlavik.hdskins.data.db

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import java.util.Date

@Entity
class SkinsData {
    @Id
    @Expose
    var myId: Long = 0
    /**
     * The JSON "id" goes into skinId, so the server id stays apart from the local ObjectBox key
     * myId.
     */
    @SerializedName("id") var skinId: Long = 0
    var hash: String? = null
    var date: Date? = null
    var preview: String? = null
    var author: String? = null
}
