package xyz.zenrino.libcommon.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Server times are "yyyy-MM-dd HH:mm:ss" (a shorter "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" is read
 * too); filter dates are sent as "yyyy-MM-dd".
 */
object TimeUtil {

    private const val YMDHMS = "yyyy-MM-dd HH:mm:ss"
    private const val YMDHM = "yyyy-MM-dd HH:mm"
    private const val YMD = "yyyy-MM-dd"
    private const val HM = "HH:mm"

    /**
     * A new SimpleDateFormat for each call, since instances are not thread-safe. Parsing and
     * formatting both use the device's default time zone.
     */
    private fun fmt(pattern: String) = SimpleDateFormat(pattern, Locale.CHINA)

    /**
     * Reads a server time; null when it is empty or in no known form.
     */
    private fun parse(s: String?): Date? {
        if (s.isNullOrBlank()) return null
        // Longest form first. parse(String) ignores trailing text, so trying yyyy-MM-dd first
        // would read a full time as midnight.
        for (p in arrayOf(YMDHMS, YMDHM, YMD)) {
            try {
                val f = fmt(p)
                // Non-lenient, so out-of-range fields such as month 13 fail instead of rolling
                // into the next year.
                f.isLenient = false
                // A form that does not match throws ParseException, which is caught so the next
                // form is tried.
                f.parse(s.trim())?.let { return it }
            } catch (e: ParseException) {
            }
        }
        return null
    }

    /**
     * Reformats a server time; an unreadable one is returned as it came, null as "".
     */
    private fun reformat(s: String?, pattern: String): String {
        val d = parse(s) ?: return s ?: ""
        return fmt(pattern).format(d)
    }

    private fun dayFromToday(field: Int, amount: Int): String {
        val c = Calendar.getInstance()
        // Calendar.add clamps the day to a shorter month, so one month before 31 March gives the
        // last day of February.
        c.add(field, amount)
        return fmt(YMD).format(c.time)
    }

    fun now(): String = fmt(YMDHMS).format(Date())

    fun today(): String = dayFromToday(Calendar.DAY_OF_MONTH, 0)

    fun tomorrow(): String = dayFromToday(Calendar.DAY_OF_MONTH, 1)

    fun nearWeek(): String = dayFromToday(Calendar.DAY_OF_MONTH, -7)

    fun nearMonth(): String = dayFromToday(Calendar.MONTH, -1)

    fun nearHalfYear(): String = dayFromToday(Calendar.MONTH, -6)

    fun fmtYMD(s: String?): String = reformat(s, YMD)

    fun fmtHm(s: String?): String = reformat(s, HM)

    fun fmtYMDHm(s: String?): String = reformat(s, YMDHM)

    /**
     * True when the given time has already passed; an unreadable time counts as not passed.
     */
    fun isBefore(date: String?): Boolean {
        val d = parse(date) ?: return false
        return d.before(Date())
    }

    fun isSameDay(a: String?, b: String?): Boolean {
        val da = parse(a) ?: return false
        val db = parse(b) ?: return false
        // Compared as calendar dates, so 23:59 and 00:01 of the next day are different days.
        return fmt(YMD).format(da) == fmt(YMD).format(db)
    }

    /**
     * True from `hours` hours before the given time until that time is reached.
     */
    fun calcDateInHour(date: String?, hours: Int): Boolean {
        val d = parse(date) ?: return false
        val left = d.time - System.currentTimeMillis()
        // hours is widened to Long before multiplying, so 1000 hours (3.6e9 ms) does not overflow
        // Int.
        return left >= 0 && left <= hours * 3600_000L
    }

    /**
     * Time left until the given time as two-digit hours, minutes and seconds; all "00" once it
     * has passed. Hours are not wrapped at a day, e.g. two days left give "48".
     */
    fun calcNow2Date(date: String?): Array<String> {
        val d = parse(date)
        // Whole seconds, truncated. A null or unreadable time counts as already reached. Example:
        // 90061 s left gives "25", "01", "01".
        var left = if (d == null) 0L else (d.time - System.currentTimeMillis()) / 1000
        if (left < 0) left = 0
        return arrayOf(
            String.format(Locale.CHINA, "%02d", left / 3600),
            String.format(Locale.CHINA, "%02d", left / 60 % 60),
            String.format(Locale.CHINA, "%02d", left % 60)
        )
    }

    /**
     * How long ago the given time was: 刚刚, N分钟前, N小时前, N天前, or the date after 30 days.
     */
    fun calcDate2Now(date: String?): String {
        val d = parse(date) ?: return date ?: ""
        // A future time gives a negative past and so always shows 刚刚. Example: 7200 s gives 2小时前.
        val past = (System.currentTimeMillis() - d.time) / 1000
        return when {
            past < 60 -> "刚刚"
            past < 3600 -> "${past / 60}分钟前"
            past < 24 * 3600 -> "${past / 3600}小时前"
            past < 30 * 24 * 3600 -> "${past / (24 * 3600)}天前"
            else -> fmt(YMD).format(d)
        }
    }
}
