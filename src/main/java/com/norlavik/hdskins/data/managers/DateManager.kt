/*
 * Turns the gap between two dates into a short localized phrase, such as a few minutes ago or in
 * two hours. humanizeDiff picks a band by the size of the gap. For the counted bands it asks
 * TimeUnits.plural for a number with the right word form. It then puts the "ago" string after that
 * number or the "in" string before it. All words come from string resources read through the
 * injected Context.
 */
package com.norlavik.hdskins.data.managers

import android.content.Context
import com.norlavik.hdskins.R
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs

@Singleton
class DateManager @Inject constructor(private val context: Context) {
    companion object {
        /**
         * These are durations in milliseconds, matching Date.time.
         */
        const val SECOND = 1000L
        const val MINUTE = SECOND * 60L
        const val HOUR = MINUTE * 60L
        const val DAY = HOUR * 24L
    }

    fun humanizeDiff(currentDate: Date, date: Date): String {
        val total = currentDate.time - date.time // от 0 до +inf - значит нужно писать "назад", от -inf до 0 - значит писать "через"

        // Despite its name, absSecs is in milliseconds; each band divides it by SECOND, MINUTE,
        // HOUR or DAY using integer division, so partial units are dropped.
        val absSecs = abs(total)
        val isAhead = total > 0 // означает, что дата в прошлом (раньше currentDate на total миллисекунд)
        val strings = context.getString(R.string.diff_ago) to context.getString(R.string.diff_in)

        val nowSuffix = context.getString(R.string.diff_now)
        val fewSuffix = context.getString(R.string.diff_few)
        val minSuffix = context.getString(R.string.diff_minute)
        val hourSuffix = context.getString(R.string.diff_hour)
        val daysuffix = context.getString(R.string.diff_day)

        var ago = "" // деформированное сообщение "до/после days/hours/minutes"

        // The bands run up to 1 s, 45 s, 75 s, 45 min, 75 min, 22 h, 26 h and 360 days, then fall
        // back to a fixed year phrase. A gap of 0 falls into this first band, so it has no
        // direction. Example: a date two hours after currentDate gives total = -7,200,000;
        // 7,200,000 / MINUTE = 120 is over 75, and 7,200,000 / HOUR = 2 is at most 22, so the
        // result is the "in" string followed by plural(HOUR, 2).
        if (absSecs / SECOND <= 1L) {
            ago = nowSuffix
        } else if (absSecs / SECOND <= 45L) {
            return if (isAhead) "$fewSuffix ${strings.first}" else "${strings.second} $fewSuffix"
        } else if (absSecs / SECOND <= 75L) {
            return if (isAhead) "$minSuffix ${strings.first}" else "${strings.second} $minSuffix"
        } else if (absSecs / MINUTE <= 45L) {
            return if (isAhead) "${TimeUnits.MINUTE.plural(context, absSecs / MINUTE)} ${strings.first}"
            else "${strings.second} ${TimeUnits.MINUTE.plural(context, absSecs / MINUTE)}"
        } else if (absSecs / MINUTE <= 75L) {
            ago = if (isAhead) "$hourSuffix ${strings.first}" else "${strings.second} $hourSuffix"
        } else if (absSecs / HOUR <= 22L) {
            return if (isAhead) "${TimeUnits.HOUR.plural(context, absSecs / HOUR)} ${strings.first}"
            else "${strings.second} ${TimeUnits.HOUR.plural(context, absSecs / HOUR)}"
        } else if (absSecs / HOUR <= 26L) {
            ago = if (isAhead) "$daysuffix ${strings.first}" else "${strings.second} $daysuffix"
        } else if (absSecs / DAY <= 360L) {
            return if (isAhead) "${TimeUnits.DAY.plural(context, absSecs / DAY)} ${strings.first}"
            else "${strings.second} ${TimeUnits.DAY.plural(context, absSecs / DAY)}"
        } else {
            // This uses the same direction test as isAhead; for 361 days or more, only the
            // direction is shown, not a count.
            ago = context.getString(if(total > 0L) R.string.diff_year_ago else R.string.diff_year_in)
        }
        return ago
    }

    /**
     * Enum хранит информацию для декомпозиции слов
     */
    enum class TimeUnits {
        SECOND, MINUTE, HOUR, DAY;

        /**
         * Преобразует значение [value] в деформированное слово на основе данного one/few/and_more
         * наример 23 дня, 2 минуты, 5 минут ...
         * Map - это коллекция ключ значение, представляет из себя контейнер в который присвоину ключ
         * на который будет извлекатся значение
         *
         */
        fun plural(context: Context, value: Long): String {
            // The table is rebuilt on every call, and this picks the triple for the current unit;
            // every constant has an entry, so the lookups below always find a value.
            val preposition: Map<TimeUnits, Triple<String, String, String>> = mapOf(
                SECOND to Triple(
                    context.getString(R.string.diff_second1),
                    context.getString(R.string.diff_second2),
                    context.getString(R.string.diff_second3)
                ),
                MINUTE to Triple(
                    context.getString(R.string.diff_minute1),
                    context.getString(R.string.diff_minute2),
                    context.getString(R.string.diff_minute3)
                ),
                HOUR to Triple(
                    context.getString(R.string.diff_hour1),
                    context.getString(R.string.diff_hour2),
                    context.getString(R.string.diff_hour3)
                ),
                DAY to Triple(
                    context.getString(R.string.diff_day1),
                    context.getString(R.string.diff_day2),
                    context.getString(R.string.diff_day3)
                )
            )
            return when {
                // Word form chosen by the last digits: 23 takes first, 21 takes second, 11, 12 and
                // 5 take third.
                value % 10 in 2..4 && value % 100 / 10 != 1L -> "$value ${preposition[this]?.first}"
                // Example: 111 ends in 1, but 111 % 100 / 10 is 1, so it falls through to the
                // third form, like 11.
                value % 10 == 1L && value % 100 / 10 != 1L -> "$value ${preposition[this]?.second}"
                else -> "$value ${preposition[this]?.third}"
            }
        }
    }
}
