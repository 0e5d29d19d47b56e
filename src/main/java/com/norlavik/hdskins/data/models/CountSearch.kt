/*
 * A Gson holder for a search reply's "count", which stays 0 when absent.
 */
package com.norlavik.hdskins.data.models

import com.google.gson.annotations.SerializedName

class CountSearch {
    @SerializedName("count")
    var count: Int = 0
}
