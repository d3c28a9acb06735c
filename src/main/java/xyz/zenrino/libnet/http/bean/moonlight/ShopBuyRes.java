/*
 * Response for a purchase or checkout, with overall totals and a list of supplier groups, each
 * holding its own totals and a list of ordered products. Data nests top-down: ShopBuyRes holds
 * SupplierItems, which hold OrderItems. All amounts are boxed Float, so an absent value reads as
 * null, not 0. Only OrderItems adds logic, turning its stored integer virtual flag into a
 * VirtualFlag constant and back.
 */
package xyz.zenrino.libnet.http.bean.moonlight;

import java.util.List;

/**
 * Title :	立即购买/点击购物车结算
 * Desc  :	Class
 */
public class ShopBuyRes {

    /**
     * totalGoodsPrice : 0.0
     * totalRemainPrice : 0.0
     * totalDiscount : 0.0
     * supplierItems : [{"supplierId":1,"supplierName":"供应商名称","freight":1,"itemTotalGoodsPrice":1,"itemTotalRemainPrice":1,"supplierDiscount":1,"orderItems":[{"productId":1,"quantity":1,"productImgId":1,"productImgUrl":"商品图片url","price":1,"productName":"商品名称","virtualFlag":"VirtualFlag.非虚拟"}]}]
     */

    private Float totalGoodsPrice;
    /**
     * Totals are taken as supplied; nothing here sums the supplier or product figures to check
     * them.
     */
    private Float totalRemainPrice;
    private Float totalDiscount;
    /**
     * Stored by reference and null until set.
     */
    private List<SupplierItems> supplierItems;

    public Float getTotalGoodsPrice() {
        return totalGoodsPrice;
    }

    public void setTotalGoodsPrice(Float totalGoodsPrice) {
        this.totalGoodsPrice = totalGoodsPrice;
    }

    public Float getTotalRemainPrice() {
        return totalRemainPrice;
    }

    public void setTotalRemainPrice(Float totalRemainPrice) {
        this.totalRemainPrice = totalRemainPrice;
    }

    public Float getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(Float totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this response.
     */
    public List<SupplierItems> getSupplierItems() {
        return supplierItems;
    }

    public void setSupplierItems(List<SupplierItems> supplierItems) {
        this.supplierItems = supplierItems;
    }


    /**
     * One supplier's share of the order: its freight, goods and remaining totals, discount, and
     * the products bought from it.
     */
    public static class SupplierItems {
        /**
         * supplierId : 1
         * supplierName : 供应商名称
         * freight : 1.0
         * itemTotalGoodsPrice : 1.0
         * itemTotalRemainPrice : 1.0
         * supplierDiscount : 1.0
         * orderItems : [{"productId":1,"quantity":1,"productImgId":1,"productImgUrl":"商品图片url","price":1,"productName":"商品名称","virtualFlag":"VirtualFlag.非虚拟"}]
         */

        private Integer supplierId;
        private String supplierName;
        /**
         * Float fields here are boxed and default to null, so callers must check before unboxing.
         */
        private Float freight;
        private Float itemTotalGoodsPrice;
        private Float itemTotalRemainPrice;
        private Float supplierDiscount;
        /**
         * Nested products for this supplier; null until setOrderItems is called.
         */
        private List<OrderItems> orderItems;

        public Integer getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(Integer supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public Float getFreight() {
            return freight;
        }

        public void setFreight(Float freight) {
            this.freight = freight;
        }

        public Float getItemTotalGoodsPrice() {
            return itemTotalGoodsPrice;
        }

        public void setItemTotalGoodsPrice(Float itemTotalGoodsPrice) {
            this.itemTotalGoodsPrice = itemTotalGoodsPrice;
        }

        public Float getItemTotalRemainPrice() {
            return itemTotalRemainPrice;
        }

        public void setItemTotalRemainPrice(Float itemTotalRemainPrice) {
            this.itemTotalRemainPrice = itemTotalRemainPrice;
        }

        public Float getSupplierDiscount() {
            return supplierDiscount;
        }

        public void setSupplierDiscount(Float supplierDiscount) {
            this.supplierDiscount = supplierDiscount;
        }

        public List<OrderItems> getOrderItems() {
            return orderItems;
        }

        public void setOrderItems(List<OrderItems> orderItems) {
            this.orderItems = orderItems;
        }
    }

    /**
     * One product line: id, name, quantity, image id and URL, price, and a virtual flag stored as
     * an integer ordinal of VirtualFlag.
     */
    public static class OrderItems {
        /**
         * productId : 1
         * quantity : 1
         * productImgId : 1
         * productImgUrl : 商品图片url
         * price : 1.0
         * productName : 商品名称
         * virtualFlag : VirtualFlag.非虚拟
         */

        private Integer productId;
        private String productName;
        private Integer quantity;
        private Integer productImgId;
        private String productImgUrl;
        private Float price;
        /**
         * Raw ordinal: 0 for 非虚拟 and 1 for 是虚拟; null until set.
         */
        private Integer virtualFlag;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        /**
         * Stores the integer as is, with no range check; a value such as 2 later makes
         * getVirtualFlag return null. A bare null literal does not compile here because it matches
         * both setVirtualFlag overloads.
         */
        public void setVirtualFlag(Integer virtualFlag) {
            this.virtualFlag = virtualFlag;
        }

        public Integer getProductId() {
            return productId;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        public Integer getProductImgId() {
            return productImgId;
        }

        public void setProductImgId(Integer productImgId) {
            this.productImgId = productImgId;
        }

        public String getProductImgUrl() {
            return productImgUrl;
        }

        public void setProductImgUrl(String productImgUrl) {
            this.productImgUrl = productImgUrl;
        }

        public Float getPrice() {
            return price;
        }

        public void setPrice(Float price) {
            this.price = price;
        }

        /**
         * Scans the constants for one whose ordinal equals the stored integer: 0 gives 非虚拟, 1
         * gives 是虚拟, and null or any other number gives null.
         */
        public VirtualFlag getVirtualFlag() {
            for (VirtualFlag item : VirtualFlag.values()) {
                if (virtualFlag != null && item.ordinal() == virtualFlag) {
                    return item;
                }
            }
            return null;
        }


        /**
         * 获取ordinal值
         */
        public int getVirtualFlagValue() {
            // Unboxes the stored Integer, so calling this before a flag is set throws
            // NullPointerException.
            return virtualFlag;
        }

        /**
         * Null is ignored and the current flag is kept; otherwise the constant's ordinal is
         * stored.
         */
        public void setVirtualFlag(VirtualFlag virtualFlag) {
            if (virtualFlag != null) {
                this.virtualFlag = virtualFlag.ordinal();
            }
        }

        /**
         * Constant order defines the stored numbers used by both setters and by getVirtualFlag.
         */
        public enum VirtualFlag {
            非虚拟, 是虚拟
        }
    }
}
