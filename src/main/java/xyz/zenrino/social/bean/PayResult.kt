package xyz.zenrino.social.bean

/**
 * Alipay's answer to PayTask.payV2: resultStatus "9000" is paid, "6001" cancelled by the user; memo says why.
 */
class PayResult(rawResult: Map<String, String>?) {
    var resultStatus: String? = null
    var result: String? = null
    var memo: String? = null

    /**
     * A null map leaves all three fields null; keys other than the three are ignored.
     */
    init {
        rawResult?.forEach { (key, value) ->
            when (key) {
                "resultStatus" -> resultStatus = value
                "result" -> result = value
                "memo" -> memo = value
            }
        }
    }

    /**
     * The braces are literal: status 9000 with no memo or result gives
     * "resultStatus={9000};memo={null};result={null}".
     */
    override fun toString(): String {
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }
}
