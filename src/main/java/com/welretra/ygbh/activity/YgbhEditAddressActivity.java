/*
 * Form that adds an address or, when edit_address_type equals Type2's value, loads the address
 * named by address_id, saves changes to it or deletes it. Regions come from the DictAction
 * dictionary: provinces from getProvince, then cities and counties listed by their parent's code.
 * Codes and names are kept in two parallel three-slot arrays, and choosing any level clears that
 * level and every level below it. areaName is the chosen names joined together and is sent with
 * the codes on save. A successful add, edit or delete shows a toast and closes the screen.
 */
package com.welretra.ygbh.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleza.superutils.ToastUtil;
import com.welretra.base.activity.base.BaseActivity;
import com.welretra.ygbh.databinding.YgbhEditAddressActivityBinding;
import com.welretra.ygbh.enums.EditAddressType;
import com.welretra.ygbh.vp.ShopAddressContrast;
import com.welretra.ygbh.vp.ShopAddressPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import xyz.zenrino.libcommon.action.DictAction;
import xyz.zenrino.libcommon.utils.DialogUtil;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressAddReq;
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressDetailRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressEdReq;
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressListRes;

/**
 * 添加地址 / 编辑地址 (edit_address_type: EditAddressType's value; address_id when editing): the
 * receiver, phone, province / city / county, the street address and whether it is the default.
 */
@Route(path = "/ygbh/edit_address/aty")
public class YgbhEditAddressActivity extends BaseActivity implements ShopAddressContrast.IView {

    private YgbhEditAddressActivityBinding mBinding;
    private ShopAddressContrast.IPresenter iPresenter;
    /**
     * Decides the title, whether delete is visible, whether details are loaded, and which request
     * save builds.
     */
    private boolean isEdit;
    private String addressId;
    /** province, city, county: codes (null when not chosen) and names */
    private final Integer[] regionCodes = new Integer[3];
    /**
     * Parallel to regionCodes: index 0 is province, 1 is city, 2 is county.
     */
    private final String[] regionNames = new String[3];
    /**
     * In edit mode this starts as the server's areaName and is rebuilt only when a region is
     * chosen again.
     */
    private String areaName;

    @Override
    public Object getLayout() {
        mBinding = YgbhEditAddressActivityBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initView() {
        // Compared as text, so a missing or different extra means add mode.
        isEdit = String.valueOf(EditAddressType.Type2.getV()).equals(getIntent().getStringExtra("edit_address_type"));
        addressId = getIntent().getStringExtra("address_id");
        setTitle(isEdit ? EditAddressType.Type2.getK() : EditAddressType.Type1.getK());
        mBinding.tvDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        bindPresenter();
        // The fetch is not waited for here; if the province map is still empty at tap time,
        // chooseRegion returns without a dialog.
        if (DictAction.INSTANCE.getProvince().isEmpty()) {
            DictAction.INSTANCE.getRegionFromHttp();
        }
        if (isEdit) {
            // addressId may be null; it is passed unchanged.
            iPresenter.shopAddressDetail(addressId);
        }
    }

    @Override
    public void listener() {
        mBinding.ibXxName.setOnClickListener(v -> mBinding.etName.setText(""));
        mBinding.ibXxPhone.setOnClickListener(v -> mBinding.etPhone.setText(""));
        mBinding.ibXxAddress.setOnClickListener(v -> mBinding.etAddress.setText(""));
        mBinding.llProvince.setOnClickListener(v -> {
            // Provinces become pairs in the map's iteration order, which is also the order of the
            // dialog.
            List<Pair<Integer, String>> l = new ArrayList<>();
            for (Map.Entry<Integer, String> e : DictAction.INSTANCE.getProvince().entrySet()) {
                l.add(new Pair<>(e.getKey(), e.getValue()));
            }
            chooseRegion(0, l);
        });
        mBinding.llCity.setOnClickListener(v -> {
            // City does nothing until a province code is set, and county does nothing until a city
            // code is set.
            if (regionCodes[0] != null) {
                chooseRegion(1, DictAction.INSTANCE.getCityList(regionCodes[0]));
            }
        });
        mBinding.llCounty.setOnClickListener(v -> {
            if (regionCodes[1] != null) {
                chooseRegion(2, DictAction.INSTANCE.getCountyList(regionCodes[1]));
            }
        });
        mBinding.tvSaveAddress.setOnClickListener(v -> save());
        // Only reachable in edit mode, since the button is hidden otherwise.
        mBinding.tvDelete.setOnClickListener(v -> iPresenter.shopAddressDelete(addressId));
    }

    /** Sets the level from a bottom list of its regions; the levels below it are chosen again. */
    private void chooseRegion(int level, List<Pair<Integer, String>> regions) {
        // A null or empty list shows no dialog and leaves the selection unchanged.
        if (regions == null || regions.isEmpty()) {
            return;
        }
        String[] names = new String[regions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = regions.get(i).getSecond();
        }
        DialogUtil.INSTANCE.showBottomDialog(getContext(), names, pos -> {
            // Clears from this level down; choosing a new province (level 0) empties city and
            // county, so codes from the old province are not sent.
            for (int i = level; i < 3; i++) {
                regionCodes[i] = null;
                regionNames[i] = null;
            }
            regionCodes[level] = regions.get(pos).getFirst();
            regionNames[level] = regions.get(pos).getSecond();
            // With only province A and city B chosen, this gives "AB".
            areaName = TextUtils.join("", regionNamesChosen());
            showRegions();
        });
    }

    /**
     * Skips unset levels so a partial choice joins without gaps.
     */
    private List<String> regionNamesChosen() {
        List<String> l = new ArrayList<>();
        for (String n : regionNames) {
            if (n != null) {
                l.add(n);
            }
        }
        return l;
    }

    private void showRegions() {
        TextView[] views = {mBinding.tvProvince, mBinding.tvCity, mBinding.tvCounty};
        for (int i = 0; i < 3; i++) {
            // An unset level shows empty text.
            views[i].setText(regionNames[i] == null ? "" : regionNames[i]);
        }
    }

    private void save() {
        String name = mBinding.etName.getText().toString().trim();
        String phone = mBinding.etPhone.getText().toString().trim();
        String address = mBinding.etAddress.getText().toString().trim();
        // Checked in the order name, phone, address; the first empty one toasts and stops. Regions
        // are not checked, so null codes can reach the request.
        if (name.isEmpty()) {
            ToastUtil.toast("请输入收货人");
            return;
        }
        if (phone.isEmpty()) {
            ToastUtil.toast("请输入手机号码");
            return;
        }
        if (address.isEmpty()) {
            ToastUtil.toast("请输入详细地址");
            return;
        }
        boolean isDefault = mBinding.sbSetDefaultAddress.isChecked();
        if (isEdit) {
            // Constructor arguments must keep this order: id, province, city, county, receiver,
            // default flag, phone, areaName, street.
            iPresenter.shopAddressEd(new ShopAddressEdReq(addressId, regionCodes[0], regionCodes[1], regionCodes[2], name,
                    isDefault ? ShopAddressEdReq.Default.是 : ShopAddressEdReq.Default.否, phone, areaName, address));
        } else {
            iPresenter.shopAddressAdd(new ShopAddressAddReq(regionCodes[0], regionCodes[1], regionCodes[2], name,
                    isDefault ? ShopAddressAddReq.Default.是 : ShopAddressAddReq.Default.否, phone, areaName, address));
        }
    }

    @Override
    public void onShopAddressDetail(ShopAddressDetailRes res) {
        if (res == null) {
            return;
        }
        mBinding.etName.setText(res.getConsignee());
        mBinding.etPhone.setText(res.getPhone());
        mBinding.etAddress.setText(res.getAddress());
        // Only the value 1 checks the default switch.
        mBinding.sbSetDefaultAddress.setChecked(res.getIsDefault() == 1);
        regionCodes[0] = res.getProvince();
        regionCodes[1] = res.getCity();
        regionCodes[2] = res.getCounty();
        // Names are looked up in the dictionary; a missing code, or a list the dictionary cannot
        // give, leaves that name null and its text empty while the code is kept.
        regionNames[0] = res.getProvince() == null ? null : DictAction.INSTANCE.getProvinceName(res.getProvince());
        regionNames[1] = res.getCity() == null || regionCodes[0] == null || DictAction.INSTANCE.getCityList(regionCodes[0]) == null
                ? null : DictAction.INSTANCE.getName(res.getCity(), DictAction.INSTANCE.getCityList(regionCodes[0]));
        regionNames[2] = res.getCounty() == null || regionCodes[1] == null || DictAction.INSTANCE.getCountyList(regionCodes[1]) == null
                ? null : DictAction.INSTANCE.getName(res.getCounty(), DictAction.INSTANCE.getCountyList(regionCodes[1]));
        // Taken from the server, not rebuilt from the looked-up names.
        areaName = res.getAreaName();
        showRegions();
    }

    @Override
    public void onShopAddressAdd(boolean bool) {
        // When bool is false the form stays open with its input.
        if (bool) {
            ToastUtil.toast("添加地址成功");
            finish();
        }
    }

    @Override
    public void onShopAddressEd(boolean bool) {
        if (bool) {
            ToastUtil.toast("保存地址成功");
            finish();
        }
    }

    @Override
    public void onShopAddressDelete(boolean bool) {
        if (bool) {
            ToastUtil.toast("删除地址成功");
            finish();
        }
    }

    /**
     * This and onFinish are required by the interface and are unused here.
     */
    @Override
    public void onShopAddressList(ListBean<ShopAddressListRes> list) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onMsg(String msg) {
        ToastUtil.toast(msg);
    }

    @Override
    public void bindPresenter() {
        iPresenter = new ShopAddressPresenter();
        iPresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        iPresenter.unbindView();
    }

    @Override
    protected void onDestroy() {
        // Unbinding happens before super.onDestroy.
        unbindPresenter();
        super.onDestroy();
    }
}
