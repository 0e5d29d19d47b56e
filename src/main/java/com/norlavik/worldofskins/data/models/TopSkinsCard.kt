/*
 * Gson maps the JSON keys id and preview onto skinId and preview.
 */
package com.norlavik.worldofskins.data.models

import com.google.gson.annotations.SerializedName

class TopSkinsCard {
    @SerializedName("id")
    var skinId = 0
    @SerializedName("preview")
    var preview: String = ""
}
