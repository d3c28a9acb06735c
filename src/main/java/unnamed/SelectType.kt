package unnamed

import android.net.Uri
import android.provider.MediaStore

/**
 * 类型枚举，音频、图片、视频等
 * @property externalContentUri Uri 不同类型选择对应的外部存储器
 * @property data String 不同类型数据存在的不同字段
 * @property type String 不同类型的 mime
 */
enum class SelectType(var externalContentUri:Uri,var data:String,var type:String) {
    /**
     * Each entry pairs a MediaStore collection URI with a wildcard MIME type, and select hands
     * both to the picker intent.
     */
    AUDIO(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.AudioColumns.DATA,"audio/*"),
    VIDEO(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.VideoColumns.DATA,"video/*"),
    IMAGE(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.ImageColumns.DATA,"image/*")
}
