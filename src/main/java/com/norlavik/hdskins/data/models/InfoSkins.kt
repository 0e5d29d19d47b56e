package com.norlavik.hdskins.data.models

/**
 * One skin's data as the server sends it for act "get_new". The counters start at -1, which the
 * skin screen reads as "not loaded yet" and keeps its shimmer. allow 0 shows the skin, 1 marks it
 * banned or removed. image is a plain base64 PNG, date begins with yyyy-MM-dd.
 */
class InfoSkins {
    var id: Long? = null
    var author: String = ""
    var comment: String? = null
    var hash: String? = null
    var preview: String? = null
    var date: String? = null
    var image: String? = null
    var likes: Long = -1
    var views: Long = -1
    var downloads: Long = -1
    var allow: Long? = null
}
