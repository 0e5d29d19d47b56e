/*
 * Pins two number extensions. shorting truncates a count to one decimal with a K, M or B suffix
 * and drops a trailing .0, so 999_999 gives 999.9K rather than rounding up. toChunk maps a list
 * index to its page of fifty, while -1 stays -1.
 */
package com.norlavik.hdskins.data.extensions

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {

    @Test
    fun shortingCutsCountsToOneDecimalWithUnit() {
        assertEquals("999", 999L.shorting())
        assertEquals("1K", 1000L.shorting())
        assertEquals("1.2K", 1250L.shorting())
        assertEquals("999.9K", 999_999L.shorting())
        assertEquals("2.5M", 2_500_000L.shorting())
        assertEquals("3B", 3_000_000_000L.shorting())
    }

    @Test
    fun toChunkGivesThePageOfFiftyAndMinusOneBeforeTheList() {
        assertEquals(0, 49.toChunk())
        assertEquals(1, 50.toChunk())
        assertEquals(-1, (-1).toChunk())
    }
}
