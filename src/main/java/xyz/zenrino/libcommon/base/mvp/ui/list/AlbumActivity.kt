/*
 * Shows image entries in a four-column grid, with a toolbar whose upload item exists only when a
 * token is set and whose visibility the subclass decides. All entries live in mList, and onLoad
 * hands them to the adapter in pages of 80 by slicing the list by page number. Upload asks for
 * storage permissions, lets the user pick an image through SelectorUtil and keeps a wait dialog up
 * until the subclass's upLoadPicture reports success or failure. The deprecated MediaStore scan in
 * getAlbum and initAlbum fills mList in batches of 80.
 */
package xyz.zenrino.libcommon.base.mvp.ui.list

import android.Manifest
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Collections

import unnamed.SelectType
import unnamed.SelectorUtil

import xyz.zenrino.libcommon.R
import xyz.zenrino.libcommon.base.mvp.BaseListActivity
import xyz.zenrino.libcommon.base.mvp.adapter.AlbumAdapter
import xyz.zenrino.libcommon.base.mvp.adapter.BaseListAdapter
import xyz.zenrino.libcommon.bean.AlbumBean
import xyz.zenrino.libcommon.databinding.ActivityCommonAlbumBinding
import xyz.zenrino.libcommon.databinding.ItemAlbumBinding
import xyz.zenrino.libcommon.utils.DialogUtil
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libcommon.utils.UriUtil
import xyz.zenrino.libnet.http.helper.HeaderInterceptor

abstract class AlbumActivity : BaseListActivity<AlbumBean, ItemAlbumBinding>() {

    /**
     * Holds every entry; the adapter only receives the page copies that onLoad takes from it.
     */
    protected val mList: MutableList<AlbumBean> = Collections.synchronizedList(ArrayList())

    protected val mAdapter by lazy {
        AlbumAdapter { bean, pos ->
            onAlbumClick(bean, pos)
        }
    }

    /**
     * The first access inflates the layout and also calls setContentView, so whichever getter runs
     * first installs the screen.
     */
    private val mBinding by lazy {
        ActivityCommonAlbumBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun getListRecyclerView(): RecyclerView = mBinding.commonAlbumListLayout.baseListRv

    override fun getListSwipeRefreshLayout(): SwipeRefreshLayout = mBinding.commonAlbumListLayout.baseListSrl

    override fun getLayoutManager(): RecyclerView.LayoutManager? = GridLayoutManager(this, 4)

    override fun getAdapter(): BaseListAdapter<AlbumBean, ItemAlbumBinding> = mAdapter

    override fun isEnableRefresh(): Boolean = true

    override fun isEnableScroll(): Boolean = true

    override fun getView(): View = mBinding.root

    override fun initView() {
        super.initView()
        setStateBarColor(resources.getColor(R.color.white))
        initToolbar()
    }

    private fun initToolbar() {
        mBinding.run {
            val actionBar = commonAlbumTbLayout.tb
            commonAlbumTbLayout.tbTitle.text = "相册"
            actionBar.setNavigationIcon(R.mipmap.common_back)
            actionBar.showOverflowMenu()
            setSupportActionBar(actionBar)
            actionBar.setNavigationOnClickListener { view: View? ->
                finish()
            }
            supportActionBar?.run {
                setDisplayShowTitleEnabled(false)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // With an empty token nothing is inflated, so the menu has no upload item, yet true still
        // lets the menu be shown.
        return if (TextUtils.isEmpty(HeaderInterceptor.TOKEN)) {
            true
        } else {
            super.onCreateOptionsMenu(menu)
            menuInflater.inflate(R.menu.menu_common_upload, menu)
            true
        }
    }

    /**
     * findItem returns null when the menu was not inflated, so the null-safe calls skip both
     * updates.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        super.onPrepareOptionsMenu(menu)
        val uploadItem = menu?.findItem(R.id.menu_common_upload)
        uploadItem?.isEnabled = isUploadEnable()
        uploadItem?.isVisible = isUploadEnable()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_common_upload -> {
                // The three permissions are requested together. Once the request completes, the
                // selector opens for images, and a picked image shows a wait dialog that
                // upLoadPicture's callback closes.
                RxPermissions(this).request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_MEDIA_LOCATION
                ).subscribe({ b: Boolean? ->
                    SelectorUtil(this)
                        .select(SelectType.IMAGE)
                        .result { path, uri ->
                            val d = DialogUtil.showWaitToastDialog(this, "上传中")
                            upLoadPicture(path, uri) {
                                d.dismiss()
                                if (it)
                                    DialogUtil.showSuccessToastDialog(this, "上传成功")
                                else
                                    DialogUtil.showFailedToastDialog(this, "上传失败")
                            }
                        }
                }) { throwable: Throwable? -> }
            }
        }
        // Every item, the upload one included, also goes on to the default handling.
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("使用系统相册")
    private fun initAlbum() {
        // getAlbum emits each full batch of 80 through its callback and then the remainder it
        // returns. For example, 170 images emit 80, 80 and then 10.
        Observable.create { emitter: ObservableEmitter<ArrayList<AlbumBean>> ->
            getAlbum {
                // The copy is needed because getAlbum clears its list right after the callback
                // returns.
                emitter.onNext(ArrayList(it))
            }.apply {
                emitter.onNext(ArrayList(this))
            }
        }.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list: ArrayList<AlbumBean> ->
                LOG.I("123", "add data  $list")

                mList.addAll(list)
                // Only the first page is loaded here. With 170 images the size is 80 after the
                // first batch, so onLoad(0) runs, while at 160 and 170 it does not.
                if (mList.size <= 80) {
                    onLoad(0)
                }
            }
    }

    @Deprecated("使用系统相册")
    private fun getAlbum(cb: (ArrayList<AlbumBean>) -> Unit): ArrayList<AlbumBean> {
        val l = ArrayList<AlbumBean>()
        val contentResolver = contentResolver
        // Newest first, limited to JPEG and PNG.
        val sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc"
        val selection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?"
        val selectionArgs = arrayOf("image/jpeg", "image/png")
        val columns = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_MODIFIED
        )
        val cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            columns, selection, selectionArgs, sortOrder
        )

        val MAX = 80
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                val bucketName =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                // Images with no bucket name, and images whose path UriUtil cannot resolve, are
                // skipped.
                if (TextUtils.isEmpty(bucketName)) {
                    continue
                }
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                val path = UriUtil.getPath(this, uri) ?: continue

                l.add(AlbumBean(uri, path))
                // Hand over each full batch and start a new one
                if (l.size >= MAX) {
                    cb(l)
                    l.clear()
                }
            }

            cursor.close()
        }
        // Holds only the leftover entries, fewer than 80, since full batches went to cb.
        return l
    }

    override fun onLoad(curPage: Int) {
        super.onLoad(curPage)
        runOnUiThread {
            val page = curPage + 1
            LOG.I("123", "curPage=$curPage")
            // Example with 130 entries: page 1 gives start 80 and end 160, which is clamped to
            // 130, so 50 items are added. Page 2 gives start 160, which is past the last index
            // 129, so it returns. An empty list returns at page 0 because 0 > -1.
            val start = curPage * 80
            var end = page * 80
            if (start > mList.size - 1) {
                return@runOnUiThread
            }
            if (end > mList.size) {
                end = mList.size
            }
            // The slice is copied, so the adapter does not keep a view backed by mList.
            mAdapter.addData(ArrayList(mList.subList(start, end)))
        }
    }

    fun testData() {
        // The do-while adds 101 entries, with i running from 1 to 101, and onLoad(0) then shows
        // the first 80.
        var i = 0
        do {
            i++
            mList.add(AlbumBean(null, "https://unsplash.it/600/300/?random"))
        } while (i <= 100)
        onLoad(0)

    }

    abstract fun isUploadEnable(): Boolean

    abstract fun onAlbumClick(b: AlbumBean, pos: Int)

    /**
     * The wait dialog is dismissed only when res is called. true shows a success dialog and false
     * shows a failure dialog.
     */
    abstract fun upLoadPicture(path: String, uri: Uri, res: (Boolean) -> Unit)
}
