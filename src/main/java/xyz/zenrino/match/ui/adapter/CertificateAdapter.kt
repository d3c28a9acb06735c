/*
 * Shows one certificate per row: text fields are filled straight from the bean, and the optional
 * area and group rows are hidden when empty. A QR bitmap is encoded from bean.qr on a background
 * thread and then loaded with Glide. qrBeans remembers which bean each binding showed last, so a
 * QR result that arrives after its binding was reused for another bean is dropped. setData swaps
 * the whole list and redraws every row, which starts a new encode for each visible row.
 */
package xyz.zenrino.match.ui.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.WeakHashMap

import xyz.zenrino.libcommon.R
import xyz.zenrino.libcommon.base.mvp.BindingViewHolder
import xyz.zenrino.libcommon.base.mvp.adapter.BaseListAdapter
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.match.bean.CertificateBean
import xyz.zenrino.match.databinding.ItemMatchCertificateBinding

class CertificateAdapter: BaseListAdapter<CertificateBean, ItemMatchCertificateBinding>() {

    /**
     * Weak keys let a binding that is no longer referenced elsewhere drop out of the map. The
     * value is the bean most recently bound to that binding, and it is the only state shared
     * between init and its async callbacks.
     */
    private val qrBeans = WeakHashMap<ItemMatchCertificateBinding, CertificateBean>()

    override fun init(bind: ItemMatchCertificateBinding, bean: CertificateBean, pos: Int) {
        LOG.I("123", "init bind")
        bind.itemMatchSignUpTitleTv.text = bean.title
        bind.itemMatchSignUpSubtitleTv.text = bean.subTitle
        bind.matchCerificateItemContentName.text = bean.name
        bind.matchCertificateItemContentIdType.text = bean.idType
        bind.matchCertificateItemContentId.text = bean.idNo
        bind.matchCertificateItemContentSex.text = bean.sex
        bind.matchCertificateItemContentAddress.text = bean.address
        bind.matchCertificateItemContentTime.text = bean.time

        // A null or empty area hides the whole row, label included, instead of leaving a blank
        // value; a recycled row that had one is made visible again in the else branch.
        if (bean.area.isNullOrEmpty()) {
            bind.matchCertificateItemAreaLl.visibility = View.GONE
        } else {
            bind.matchCertificateItemAreaLl.visibility = View.VISIBLE
            bind.matchCertificateItemAreaTv.text = bean.area
        }

        if (bean.group.isNullOrEmpty()) {
            bind.matchCertificateItemGroupLl.visibility = View.GONE
        } else {
            bind.matchCertificateItemGroupLl.visibility = View.VISIBLE
            bind.matchCertificateItemGroupTv.text = bean.group
        }

        // 获取二维码
        qrBeans[bind] = bean
        // Encoding runs on the computation scheduler, and the bitmap comes back on the main thread
        // where Glide must be called. The side is the _154sdp dimension in pixels. Earlier encodes
        // for the same binding are not cancelled, so the callbacks check ownership themselves.
        Observable
            .create<Bitmap?> { emitter ->
                emitter.onNext(
                    QRCodeEncoder.syncEncodeQRCode(
                        bean.qr,
                        bind.root.context.resources.getDimensionPixelSize(R.dimen._154sdp)
                    )
                )
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Identity check: if bean A is still encoding when the binding is rebound to bean
                // B, A's bitmap arrives with qrBeans[bind] === B and is ignored, so B's QR is not
                // overwritten.
                if (qrBeans[bind] !== bean) return@subscribe
                // The same icon serves as placeholder and error image, so the view never shows an
                // empty slot while loading.
                var opt = RequestOptions().placeholder(R.mipmap.common_icon_qs).error(R.mipmap.common_icon_qs)
                Glide.with(bind.root.context).load(it).apply(opt).into(bind.matchCertificateQr)
            }, {
                // On an encoding error the fallback icon is shown only if this bean still owns the
                // binding, for the same reason as the success path.
                if (qrBeans[bind] === bean) {
                    Glide.with(bind.root.context).load(R.mipmap.common_icon_qs).into(bind.matchCertificateQr)
                }
            })

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemMatchCertificateBinding> {
        LOG.I("123", "onCreateViewHolder")
        return BindingViewHolder(
            ItemMatchCertificateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Assigns the caller's list as the backing list, then rebinds all rows.
     */
    fun setData(l: ArrayList<CertificateBean>) {
        mList = l
        notifyDataSetChanged()
        LOG.I("123", "setdata l=$mList")
    }

}
