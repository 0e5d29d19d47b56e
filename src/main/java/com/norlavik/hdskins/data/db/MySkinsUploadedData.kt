/*
 * ObjectBox entity for a skin the user uploaded; id is the local store key, and skinId is kept
 * separately.
 */
package com.norlavik.hdskins.data.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import java.util.Date

@Entity
class MySkinsUploadedData {
    @Id
    var id: Long = 0
    var skinId: Long = 0
    var hash: String? = null
    var date: Date? = null
    var author: String? = null
    var preview: String? = null
}
