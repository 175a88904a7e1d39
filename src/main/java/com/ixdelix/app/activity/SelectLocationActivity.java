/*
 * Lets the user choose a province, city and county in an address-selector dialog and submits the
 * choice as the user's region. Tapping the location field opens the dialog. Its selection callback
 * stores the three names in fields and shows them joined in the field. Confirm reads those fields,
 * reshapes the levels for a few special province names, and posts them as JSON. The response
 * decides whether the screen closes.
 */
package com.ixdelix.app.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ixdelix.app.R;
import com.ixdelix.app.activity.fragment.NoCoachFragment;
import com.ixdelix.app.activity.fragment.NoCoachUserFragment;
import com.ixdelix.commonlibrary.base.BaseTittleActivity;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.commonlibrary.widget.addressselector.bean.City;
import com.ixdelix.commonlibrary.widget.addressselector.bean.County;
import com.ixdelix.commonlibrary.widget.addressselector.bean.Province;
import com.ixdelix.commonlibrary.widget.addressselector.bean.Street;
import com.ixdelix.commonlibrary.widget.addressselector.widget.AddressSelector;
import com.ixdelix.commonlibrary.widget.addressselector.widget.AddressSelectorDialog;
import com.ixdelix.commonlibrary.widget.addressselector.widget.OnAddressSelectedListener;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;
import com.google.gson.JsonObject;

public class  SelectLocationActivity extends BaseTittleActivity {


    private AddressSelectorDialog mAddressSelectorDialog;

    /**
     * Last chosen names. They start empty and are reset at every selection, so confirm can treat
     * three empty values as nothing chosen.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mCounty = "";
    private EditText et_location;


    @Override
    public int initLayout() {
        return R.layout.activity_select_location;
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    protected void initView() {
        setTittle("切换位置");
        setRightImageBtnVisibility(View.GONE);
        mAddressSelectorDialog = new AddressSelectorDialog(this, AddressSelector.AddressHierarchy.COUNTY);
        // The dialog is shown only from an et_location tap, so et_location is assigned further
        // down in this method before this callback can ever run.
        mAddressSelectorDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                // Clearing first means a level the dialog passes as null, or with an empty name,
                // becomes empty instead of keeping the previous choice.
                mProvince = "";
                mCity = "";
                mCounty = "";
                if (province != null) mProvince = TextUtils.isEmpty(province.name) ? "" : province.name;
                if (city != null) mCity = TextUtils.isEmpty(city.name) ? "" : city.name;
                if (county != null)
                    mCounty = TextUtils.isEmpty(county.name) ? "" : county.name;
                // Names are joined with no separator: province P, city C and county X show as PCX.
                et_location.setText(mProvince + mCity + mCounty);
                mAddressSelectorDialog.dismiss();
            }
        });
        mAddressSelectorDialog.setOnDialogCloseListener(new AddressSelector.OnDialogCloseListener() {
            @Override
            public void dialogClose() {
                mAddressSelectorDialog.dismiss();
            }
        });

        et_location = findViewById(R.id.et_location);
        et_location.setOnClickListener(this);
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The submit is refused only when all three levels are empty. Any one non-empty
                // level is enough to post.
                if (TextUtils.isEmpty(mProvince) && TextUtils.isEmpty(mCity) && TextUtils.isEmpty(mCounty)) {
                    ToastUtils.complexToast("请选择区域");

                } else {
                    // For these four names, the province plus 市 is sent as both province and city,
                    // and the selector's city moves to the area slot. For example, 北京 with city X
                    // posts 北京市, 北京市, X.
                    if (("北京".equals(mProvince) || "天津".equals(mProvince) || "重庆".equals(mProvince) || "上海".equals(mProvince))) {
                        postAddRegion("中国", mProvince + "市", mProvince + "市", mCity);
                    } else if ("钓鱼岛".equals(mProvince)) {
                        postAddRegion("中国", mProvince, mProvince, mProvince);
                    } else if ("台湾".equals(mProvince)) {
                        // Here the same name is sent at all three levels, with 省, 市 and 区
                        // appended.
                        postAddRegion("中国", mProvince + "省", mProvince + "市", mProvince + "区");

                    } else if ("香港".equals(mProvince) || "澳门".equals(mProvince)) {
                        postAddRegion("中国", mProvince, mProvince, mProvince);

                    } else {
                        postAddRegion("中国", mProvince, mCity, mCounty);
                    }
                    // This is cleared as soon as the request is queued, before the server answers
                    // and whatever the outcome.
                    NoCoachUserFragment.isAllReadyRefresh = false;

                }
                break;
            case R.id.et_location:
                mAddressSelectorDialog.show();
                break;
        }
    }

    /**
     * Both callbacks hide the loading indicator shown here. Success counts only when errormessage
     * equals add-region-success. In that case NoCoachFragment is flagged for refresh and the
     * screen closes; any other message shows the failure toast.
     */
    public void postAddRegion(String country, String province, String city, String area) {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("country", country);
        jsonObject.addProperty("province", province);
        jsonObject.addProperty("city", city);
        jsonObject.addProperty("area", area);

        String url = "https://api.service.example/api/users/addRegion.action";
        NetRequester.getInstance().postJson(url, jsonObject.toString(), new TaggedJsonCallback<BaseBean>(BaseBean.class) {

            @Override
            public void onSuccess(BaseBean info, Object tag) {
                hideLoading();
                if ("add-region-success".equals(info.getErrormessage())) {
                    ToastUtils.complexToast("提交成功");
                    NoCoachFragment.isRefresh = true;

                    finish();
                } else {
                    ToastUtils.complexToast("提交失败");
                }
            }

            @Override
            public void onFail(String error, Object tag) {
                hideLoading();
                // Only add-region-overflow gets its own toast, saying the switch limit has been
                // reached. Every other error string shows the same failure message.
                if ("add-region-fail".equals(error)) {
                    ToastUtils.complexToast("提交失败");
                } else if ("post-params-not-fill".equals(error)) {
                    ToastUtils.complexToast("提交失败");
                } else if ("add-region-overflow".equals(error)) {
                    ToastUtils.complexToast("切换次数已达上限");
                } else {
                    ToastUtils.complexToast("提交失败");

                }
            }
        });
    }
}
