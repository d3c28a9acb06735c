/*
 * Contract for the delivery address screens. The presenter lists, adds, edits and deletes
 * addresses, sets a default and loads one address by id. The view gets the list or the detail as
 * data, while add, edit and delete report only success as a boolean.
 */
package com.welretra.ygbh.vp;

import com.welretra.base.vp.IBaseView;

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressAddReq;
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressDetailRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressEdReq;
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressListRes;

public interface ShopAddressContrast {
    interface IView extends IBaseView{
        //查询地址列表
        void onShopAddressList(ListBean<ShopAddressListRes> list);

        //添加收货地址
        void onShopAddressAdd(boolean bool);

        //编辑收货地址
        void onShopAddressEd(boolean bool);

        //删除收货地址
        void onShopAddressDelete(boolean bool);

        //根据Id查询详情
        void onShopAddressDetail(ShopAddressDetailRes  res);
    }
    /**
     * Address ids are passed as Strings, while setting a default takes the whole
     * ShopAddressListRes item as it appears in the list.
     */
    interface IPresenter extends IBasePresenter{
        //查询地址列表
        void shopAddressList();

        //添加地址
        void shopAddressAdd( ShopAddressAddReq shopAddressAddReq);

        //设置默认地址
        void shopAddressSetDefault(ShopAddressListRes address);

        //编辑收货地址
        void shopAddressEd( ShopAddressEdReq  shopAddressEdReq);

        //删除收货地址
        void shopAddressDelete(String addressId);

        //根据Id查询详情
        void shopAddressDetail(String addressId);
    }
}
