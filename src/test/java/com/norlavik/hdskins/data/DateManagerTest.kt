/*
 * Checks DateManager's relative-time wording and the plural rule of its time units under
 * Robolectric, with a plain Application. The diff helper counts back from one fixed instant, so a
 * positive span yields past-tense wording and a negative span yields future-tense wording.
 */
package com.norlavik.hdskins.data

import androidx.test.core.app.ApplicationProvider
import com.norlavik.hdskins.data.managers.DateManager
import com.norlavik.hdskins.data.managers.DateManager.Companion.DAY
import com.norlavik.hdskins.data.managers.DateManager.Companion.HOUR
import com.norlavik.hdskins.data.managers.DateManager.Companion.MINUTE
import com.norlavik.hdskins.data.managers.DateManager.Companion.SECOND
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateManagerTest {
    private val dates = DateManager(ApplicationProvider.getApplicationContext())
    private val now = Date(1_700_000_000_000L)
    /**
     * humanizeDiff takes now first and the other date second. For example, diff(-30 * SECOND) puts
     * the other date 30 seconds after now, which reads "in a few seconds".
     */
    private fun diff(ms: Long) = dates.humanizeDiff(now, Date(now.time - ms))

    @Test
    fun humanizeDiffPicksTheWordingByDistanceAndDirection() {
        // One second still reads as just now, while 30 seconds already falls in the few-seconds
        // band. 70 seconds rounds down to one minute, and 5 minutes shows the count.
        assertEquals("just now", diff(SECOND))
        assertEquals("a few seconds ago", diff(30 * SECOND))
        assertEquals("in a few seconds", diff(-30 * SECOND))
        assertEquals("a minute ago", diff(70 * SECOND))
        assertEquals("5 minutes ago", diff(5 * MINUTE))
        assertEquals("in 22 minutes", diff(-22 * MINUTE))
        assertEquals("an hour ago", diff(70 * MINUTE))
        assertEquals("20 hours ago", diff(20 * HOUR))
        assertEquals("a day ago", diff(25 * HOUR))
        assertEquals("in 3 days", diff(-3 * DAY))
        // 400 days in either direction lands past the year boundary, which is worded without a
        // number.
        assertEquals("more than a year ago", diff(400 * DAY))
        assertEquals("in more than a year", diff(-400 * DAY))
    }

    @Test
    fun pluralTakesTheSingularOnlyForOneAndTwentyOneNotEleven() {
        assertEquals("1 day", DateManager.TimeUnits.DAY.plural(ApplicationProvider.getApplicationContext(), 1))
        assertEquals("21 minute", DateManager.TimeUnits.MINUTE.plural(ApplicationProvider.getApplicationContext(), 21))
        assertEquals("11 hours", DateManager.TimeUnits.HOUR.plural(ApplicationProvider.getApplicationContext(), 11))
    }
}
