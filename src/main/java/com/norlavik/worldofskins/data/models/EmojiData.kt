/*
 * Holds one record that Gson reads from JSON, pairing an id and a skinid with ten numbered emoji
 * values; each field stays 0 when its key is absent.
 */
package com.norlavik.worldofskins.data.models

import com.google.gson.annotations.SerializedName

class EmojiData {
    @SerializedName("id")
    var id: Long = 0

    @SerializedName("skinid")
    var skinid: Long = 0

    /**
     * The ten emoji fields map the keys emoji_1 to emoji_10 one to one.
     */
    @SerializedName("emoji_1")
    var emoji1: Long = 0

    @SerializedName("emoji_2")
    var emoji2: Long = 0

    @SerializedName("emoji_3")
    var emoji3: Long = 0

    @SerializedName("emoji_4")
    var emoji4: Long = 0

    @SerializedName("emoji_5")
    var emoji5: Long = 0

    @SerializedName("emoji_6")
    var emoji6: Long = 0

    @SerializedName("emoji_7")
    var emoji7: Long = 0

    @SerializedName("emoji_8")
    var emoji8: Long = 0

    @SerializedName("emoji_9")
    var emoji9: Long = 0

    @SerializedName("emoji_10")
    var emoji10: Long = 0
}
