package com.norlavik.hdskins.data.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import java.util.Date

/**
 * A skin the user has opened. An id of 0 lets put() assign the key; skinId is the server's id.
 */
@Entity
class HistorySkinsData {
    @Id
    var id: Long = 0
    var skinId: Long = 0
    var author: String? = null
    var date: Date? = null
    var preview: String? = null
}
