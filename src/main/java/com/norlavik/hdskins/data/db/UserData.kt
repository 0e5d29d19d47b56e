/*
 * ObjectBox entity holding per-skin user state, such as the favorite flag, the like flag and a
 * cached name and preview.
 */
package com.norlavik.hdskins.data.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import java.util.Date

@Entity
class UserData {
    @Id
    var id: Long = 0
    /**
     * Defaults to the moment the object is constructed.
     */
    var favoriteDateAdd: Date = Date()
    var isFavorite: Boolean = false
    var isLikeServer: Boolean = false
    var skinId: Long = 0
    var skinName: String? = null
    var previewSkin: String? = null
}
