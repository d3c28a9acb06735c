package xyz.zenrino.libcommon.utils

/**
 * Input checks and Chinese numerals.
 */
object NumberUtil {

    private val ID_WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val ID_CHECKS = "10X98765432"
    private val DIGITS = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    private val UNITS = arrayOf("", "十", "百", "千")

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    fun isPhone(s: String?): Boolean = s != null && Regex("1[3-9]\\d{9}").matches(s)

    /**
     * An 18-character resident ID whose last character matches its check code.
     */
    fun isID(s: String?): Boolean {
        // The regex ensures 18 characters with digits in the first 17, so s[i] - '0' below is
        // always 0 to 9.
        if (s == null || !Regex("\\d{17}[0-9Xx]").matches(s)) return false
        var sum = 0
        // Each of the first 17 digits is multiplied by the weight at its position. sum % 11 then
        // indexes ID_CHECKS; a remainder of 2, for example, expects X.
        for (i in 0 until 17) sum += (s[i] - '0') * ID_WEIGHTS[i]
        return ID_CHECKS[sum % 11] == s[17].uppercaseChar()
    }

    /**
     * 6 to 16 characters of letters and digits, with at least one of each.
     */
    fun isPwd(s: String?): Boolean = s != null && Regex("(?=.*\\d)(?=.*[A-Za-z])[0-9A-Za-z]{6,16}").matches(s)

    /**
     * 1 → 一, 10 → 十, 12 → 十二, 105 → 一百零五, up to 9999; other numbers stay in digits.
     */
    fun num2Chinese(n: Int): String {
        if (n < 0 || n > 9999) return n.toString()
        if (n == 0) return DIGITS[0]
        val sb = StringBuilder()
        val s = n.toString()
        var zero = false
        for (i in s.indices) {
            val d = s[i] - '0'
            val unit = s.length - 1 - i
            if (d == 0) {
                zero = true
                continue
            }
            // A run of zeros between digits gives one 零 and trailing zeros give none: 1005 → 一千零五,
            // 1200 → 一千二百.
            if (zero && sb.isNotEmpty()) sb.append(DIGITS[0])
            zero = false
            // 十 alone, not 一十, when it leads the number
            if (!(d == 1 && unit == 1 && sb.isEmpty())) sb.append(DIGITS[d])
            sb.append(UNITS[unit])
        }
        return sb.toString()
    }
}
