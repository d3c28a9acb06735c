/*
 * Extends JPush's JCommonService with no overrides, as a concrete service class.
 */
package xyz.zenrino.libcommon.jpush

import cn.jpush.android.service.JCommonService

class XService : JCommonService() {

}
