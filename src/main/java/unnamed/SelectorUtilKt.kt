/*
 * Shared log tag, request code and the media type currently being selected.
 */
package unnamed

internal const val TAG = "SelectorUtil"
/**
 * 当前正在选择的类型
 */
internal lateinit var selectType: SelectType
internal const val REQUEST_CODE_SELECT: Int = 112
