package xyz.zenrino.libnet.http.bean.moonlight;

import java.util.List;

/**
 * Title :	结算/下单
 * Desc  :	Class
 */
public class ShopOrderSubmitReq {

    /**
     * The receiver's address; null for an order of virtual goods only.
     */
    private String addressId;
    /**
     * One SupplierItem per supplier in the order.
     */
    private List<SupplierItem> supplierItems;

    public ShopOrderSubmitReq(String addressId, List<SupplierItem> supplierItems) {
        this.addressId = addressId;
        this.supplierItems = supplierItems;
    }

    /**
     * What the buyer wrote for one supplier: the e-mail for virtual goods and a message.
     */
    public static class SupplierItem {
        /**
         * Boxed and reference fields, so a null supplierId, email or remark is left out of the
         * body.
         */
        private Integer supplierId;
        private String email;
        private String remark;

        public SupplierItem(Integer supplierId, String email, String remark) {
            this.supplierId = supplierId;
            this.email = email;
            this.remark = remark;
        }
    }
}
