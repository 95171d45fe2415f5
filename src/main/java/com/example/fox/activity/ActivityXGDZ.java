/*
 * Shows a form for one address record (name, mobile, region text, detail line) that creates a new
 * record, or edits and deletes an existing one, depending on whether an "addre_id" intent extra is
 * present. initView binds the views and picks the title. In edit mode it also fetches the stored
 * record to fill in the fields, and in add mode it hides the delete button. The region text comes
 * from an SSQDialog picker, whose confirm callback writes the chosen address into tvAddress. Save
 * checks the four fields, then posts to the add or update endpoint, and save or delete closes the
 * screen when its server call succeeds.
 */
package com.example.fox.activity;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.fox.R;
import com.example.fox.bean.BaseBean;
import com.example.fox.dialog.SSQDialog;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.RxTitle;

import java.util.HashMap;
import java.util.Map;

public class ActivityXGDZ extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_xxdz)
    EditText etXxdz;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Built once in initView, with its confirm listener attached right away, so the first
     * tv_address tap already delivers the picked region to tvAddress.
     */
    SSQDialog ssqDialog;
    /**
     * Record id taken from the launching intent and never reassigned. It picks the title, whether
     * delete is visible, and which endpoint save posts to, so a successful add closes the screen
     * rather than switching it to edit mode.
     */
    String addre_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xgdz;
    }

    @Override
    protected void initView() {
        // Binding has to come first, because every later line here dereferences a bound view.
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        rxTitle.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        addre_id = getIntent().getStringExtra("addre_id");
        if (!RxDataTool.isEmpty(addre_id)) {
            rxTitle.setTitle(getString(R.string.修改地址));
            // The fetch is asynchronous: the fields stay empty until the response arrives, and
            // anything typed before then is overwritten.
            addreinfo();
        } else {
            rxTitle.setTitle(getString(R.string.添加地址));
            tvDelete.setVisibility(View.GONE);
        }
        ssqDialog = new SSQDialog(mContext, 1.0f, Gravity.BOTTOM);
        ssqDialog.setOnAddressPickerSure(new SSQDialog.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String province, String city, String district, String provinceCode, String cityCode, String districtCode) {
                // Only the combined address string is kept. The separate province, city and
                // district names and codes are dropped, so the server receives just this text as
                // "city".
                tvAddress.setText(address);
                ssqDialog.dismiss();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_address, R.id.tv_save, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                ssqDialog.show();
                break;
            case R.id.tv_save:
                // Checks run in screen order and return at the first empty field, so one tap shows
                // at most one toast. For example, a filled name with an empty phone shows only the
                // phone prompt.
                if (RxDataTool.isEmpty(etName.getText().toString())) {
                    RxToast.showToast(getString(R.string.请输入姓名));
                    return;
                }
                if (RxDataTool.isEmpty(etPhone.getText().toString())) {
                    RxToast.showToast(getString(R.string.请输入手机号));
                    return;
                }
                if (RxDataTool.isEmpty(tvAddress.getText().toString())) {
                    RxToast.showToast(getString(R.string.请选择地址));
                    return;
                }
                if (RxDataTool.isEmpty(etXxdz.getText().toString())) {
                    RxToast.showToast(getString(R.string.请输入详细地址));
                    return;
                }
                // Uses the same id test as initView, so the endpoint always matches the title
                // shown.
                if (RxDataTool.isEmpty(addre_id)) {
                    addreadd();
                } else {
                    addreup();
                }
                break;
            case R.id.tv_delete:
                addredel();
                break;
        }
    }

    private void addreinfo() {
        Map<String, String> map = new HashMap<>();
        map.put("addre_id", addre_id);
        HttpHelper.obtain().post(mContext, HttpUrl.ADDREINFO, map, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Response data is a JSON string. Its keys name, mobile, city and addre are the
                // same four keys that addreadd and addreup send.
                JSONObject jsonObject = JSON.parseObject(baseBean.getData());
                etName.setText(jsonObject.getString("name"));
                etPhone.setText(jsonObject.getString("mobile"));
                tvAddress.setText(jsonObject.getString("city"));
                etXxdz.setText(jsonObject.getString("addre"));
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Sends the four fields that passed the checks. The id of the new record is not read back on
     * this screen.
     */
    private void addreadd() {
        Map<String, String> map = new HashMap<>();
        map.put("name", etName.getText().toString());
        map.put("mobile", etPhone.getText().toString());
        map.put("city", tvAddress.getText().toString());
        map.put("addre", etXxdz.getText().toString());
        HttpHelper.obtain().post(mContext, HttpUrl.ADDREADD, map, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Closing is the only reaction to success. On failure the activity stays open with
                // the input kept, so the user can tap save again.
                finish();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    private void addreup() {
        Map<String, String> map = new HashMap<>();
        // Same payload as addreadd plus addre_id, which names the record to replace.
        map.put("addre_id", addre_id);
        map.put("name", etName.getText().toString());
        map.put("mobile", etPhone.getText().toString());
        map.put("city", tvAddress.getText().toString());
        map.put("addre", etXxdz.getText().toString());
        HttpHelper.obtain().post(mContext, HttpUrl.ADDREUP, map, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                finish();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Reachable only in edit mode, because tvDelete is hidden when there is no id. Sends just the
     * id.
     */
    private void addredel() {
        Map<String, String> map = new HashMap<>();
        map.put("addre_id", addre_id);
        HttpHelper.obtain().post(mContext, HttpUrl.ADDREDEL, map, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                finish();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
