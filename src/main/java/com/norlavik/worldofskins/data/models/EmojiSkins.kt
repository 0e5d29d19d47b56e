/*
 * Mutable holder for one emoji string, its Long count and a set flag.
 */
package com.norlavik.worldofskins.data.models

class EmojiSkins {
    var id = 0
    var emoji: String = ""
    var count: Long = 0
    var isSet = false
}
