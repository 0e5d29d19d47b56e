/*
 * ObjectBox entity holding a skin id, a preview and a numeric date value.
 */
package com.norlavik.hdskins.data.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class TopSkins {
    @Id
    var id: Long = 0
    var skinId: Long = 0
    var nowDate: Long = 0
    var preview: String? = null
}
