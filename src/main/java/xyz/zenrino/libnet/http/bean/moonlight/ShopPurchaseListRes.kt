/*
 * Models a shop purchase-list response as nested Gson-mapped classes, with totals at the top level
 * and then suppliers, each holding its purchased item rows. Prices and totals are typed Number, so
 * Gson's number policy decides which concrete numeric class is produced.
 */
package xyz.zenrino.libnet.http.bean.moonlight

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ShopPurchaseListRes(
    /** 商品总价 */
    @SerializedName("totalPrice")
    var totalPrice: Number,

    /** 商品总数 */
    @SerializedName("totalCount")
    var totalCount: Int,

    /** 优惠总价 */
    @SerializedName("totalDiscount")
    var totalDiscount: Number,

    /** 结算信息集合 */
    @SerializedName("purchaseSupplierList")
    var purchaseSupplierList: List<PurchaseSupplier>,
) {

    /**
     * Groups the items bought from one supplier, and purchaseItemList is declared as
     * java.util.ArrayList, so Gson builds that concrete list type.
     */
    data class PurchaseSupplier(
        /** 供应商Id */
        @SerializedName("supplierId")
        var supplierId: Int,

        /** 供应商名称 */
        @SerializedName("supplierName")
        var supplierName: String,

        /** 订单信息采购列表 */
        @SerializedName("purchaseItemList")
        var purchaseItemList: ArrayList<PurchaseItem>
    )

    /**
     * One purchased line under a supplier, where selected is mapped as an Int rather than a
     * Boolean.
     */
    data class PurchaseItem(
        /** 主健id */
        @SerializedName("id")
        var id: Int,

        /** 商品购买数量 */
        @SerializedName("quantity")
        var quantity: Int,

        /** 商品id */
        @SerializedName("productId")
        var productId: Int,

        /** 商品名称 */
        @SerializedName("productName")
        var productName: String,

        /** 是否选中 */
        @SerializedName("selected")
        var selected: Int,

        /** 商品单价 */
        @SerializedName("price")
        var price: Number,

        /** 图片Id */
        @SerializedName("productImgId")
        var productImgId: Int,

        /** 图片URL */
        @SerializedName("productImgUrl")
        var productImgUrl: String
    )
}
