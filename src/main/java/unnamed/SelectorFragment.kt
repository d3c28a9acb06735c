/*
 * Headless fragment that opens a system picker for one media type. When a pick succeeds, it copies
 * the picked content into a download file and hands that copy's absolute path and file Uri to the
 * result callback. Callers set result before calling select, because select starts the picker at
 * once. onActivityResult acts only on REQUEST_CODE_SELECT with RESULT_OK and non-null data.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import java.io.File
import java.io.InputStream
import xyz.zenrino.libcommon.utils.FileUtil
import xyz.zenrino.libcommon.utils.UriUtil

/**
 * 创建专用 Fragment 处理选择结果，避免在调用者的 Activity 中处理回调逻辑
 */
class SelectorFragment :Fragment(){

    /**
     * Starts as a no-op, so a pick made before a callback is assigned is still copied but reported
     * nowhere.
     */
    var result: (String, Uri) -> Unit = { s: String, u: Uri -> }


    companion object{
        fun newInstance(): SelectorFragment {
            return SelectorFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "SelectorFragment.onCreate(): ")
    }

    /**
     * 开始选择 {@param selectType}
     * 音频特殊处理
     * 结果处理在 [onActivityResult]
     */
    fun select(selectType: SelectType) {
        Log.d(TAG, "SelectorFragment.select(): ")
        val intent = when(selectType){
            // Audio uses ACTION_GET_CONTENT and the other types use ACTION_PICK; each intent gets
            // the type's content Uri and mime pattern.
            SelectType.AUDIO -> Intent(Intent.ACTION_GET_CONTENT)
            else -> Intent(Intent.ACTION_PICK)
        }
        intent.setDataAndType(selectType.externalContentUri,selectType.type)
        startActivityForResult(intent, REQUEST_CODE_SELECT)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri: Uri?
        var path: String? = ""
        if (requestCode == REQUEST_CODE_SELECT && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                uri = data.data
                path = UriUtil.getPath(context!!, uri!!)
                // A Uri that cannot be resolved to a path ends here, before any copy, callback or
                // log.
                if (null == path) {
                    return
                }
                //去掉路径获取完整的文件名
                val srcName = path.substring(path.lastIndexOf("/") + 1)
                //截取文件后缀名
                val srcfileSuffix = path.substring(path.lastIndexOf(".") + 1)
                // Example: the path /storage/a/song.mp3 gives suffix mp3 and file name
                // tmp_sel.mp3, so every pick with the same suffix uses the same name.
                val fileName = "tmp_sel.$srcfileSuffix"
                val fis = context!!.contentResolver.openInputStream(uri!!)
                FileUtil.downloadFile(context!!,fis!!,fileName,null)
                val f = FileUtil.getDownloadFile(context!!, fileName)
                result(f.absolutePath, Uri.fromFile(f))
            }
        }
        Log.d(TAG, "SelectorFragment.onActivityResult(): "+ path)
    }

}
