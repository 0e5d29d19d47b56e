/*
 * Stores one row of each entity kind in an ObjectBox store built by DBModule and reads it back by
 * skinId through the underscore property classes, checking that the fields set come back
 * unchanged. The five boxes share one store opened for the whole test. The finally block closes
 * the store before deleting its files, because deleteAllFiles works only on a closed store.
 */
package com.norlavik.hdskins.data

import androidx.test.core.app.ApplicationProvider
import com.norlavik.hdskins.data.db.HistorySkinsData
import com.norlavik.hdskins.data.db.HistorySkinsData_
import com.norlavik.hdskins.data.db.MySkinsUploadedData
import com.norlavik.hdskins.data.db.MySkinsUploadedData_
import com.norlavik.hdskins.data.db.SkinsData
import com.norlavik.hdskins.data.db.SkinsData_
import com.norlavik.hdskins.data.db.TopSkins
import com.norlavik.hdskins.data.db.TopSkins_
import com.norlavik.hdskins.data.db.UserData
import com.norlavik.hdskins.data.db.UserData_
import com.norlavik.hdskins.data.di.DBModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoreTest {
    @Test
    fun rowsPutInTheBoxStoreAreFoundAgainBySkinId() {
        // assumeTrue marks the test as skipped, not failed, when the JVM's os.arch is anything
        // other than amd64 or x86_64.
        assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        val store = DBModule.provideObjectBoxInstance(ApplicationProvider.getApplicationContext())
        try {
            val users = DBModule.provideUserDataDbInstance(store)
            users.put(UserData().apply { skinId = 7; skinName = "Knight"; isFavorite = true; isLikeServer = true; previewSkin = "p7" })
            // A second row with another skinId shows that the query picks by id. It also shows
            // that the favourite count includes only the flagged row.
            users.put(UserData().apply { skinId = 8; skinName = "Other" })
            val user = users.query(UserData_.skinId.equal(7)).build().findFirst()!!
            assertEquals("Knight", user.skinName)
            assertEquals(true, user.isFavorite && user.isLikeServer)
            assertEquals("p7", user.previewSkin)
            // Only skinId 7 was flagged as a favourite, so the count is 1, not 2.
            assertEquals(1L, users.query(UserData_.isFavorite.equal(true)).build().count())

            val history = DBModule.provideHistoryDataDbInstance(store)
            history.put(HistorySkinsData().apply { skinId = 7; author = "me"; date = Date(1000); preview = "h" })
            val seen = history.query(HistorySkinsData_.skinId.equal(7)).build().findFirst()!!
            // The date comes back as the same millisecond value, 1000, that it was stored with.
            assertEquals(1000L, seen.date!!.time)
            assertEquals("me", seen.author)

            val skins = DBModule.provideTopDbInstance(store)
            // author is stored as null and must come back as null, not as an empty string.
            skins.put(SkinsData().apply { skinId = 7; hash = "x"; author = null })
            val skin = skins.query(SkinsData_.skinId.equal(7)).build().findFirst()!!
            assertEquals("x", skin.hash)
            assertNull(skin.author)

            val top = DBModule.provideTopSkinsDbInstance(store)
            top.put(TopSkins().apply { skinId = 7; nowDate = 30; preview = "t" })
            // nowDate is an Int in the setter but is read back as a Long, 30.
            assertEquals(30L, top.query(TopSkins_.skinId.equal(7)).build().findFirst()!!.nowDate)

            val uploads = DBModule.provideMySkinsUploadedDataDbInstance(store)
            uploads.put(MySkinsUploadedData().apply { skinId = 7; hash = "key" })
            assertEquals("key", uploads.query(MySkinsUploadedData_.skinId.equal(7)).build().findFirst()!!.hash)
        } finally {
            // Closing comes first because the files of an open store cannot be deleted.
            store.close()
            store.deleteAllFiles()
        }
    }
}
