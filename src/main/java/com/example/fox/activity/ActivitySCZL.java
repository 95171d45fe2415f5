/*
 * Collects a name, a second text field and three uploaded images, then posts them together as one
 * form to HttpUrl.ADDSHOP. Tapping an image stores a slot number in icon and calls
 * PictureUtile.getId. The CHOOSE_REQUEST result then arrives in onActivityResult, which passes the
 * first chosen file's compressed path to getSCYHTX. A successful upload shows the local file in
 * that slot's ImageView and stores the server's "src" in idcardy, idcardn or yycard. Submit checks
 * each input in a fixed order and calls data() only when all are present.
 */
package com.example.fox.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.fox.R;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.Cofig;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.DataUtils;
import com.example.fox.tools.PictureUtile;
import com.example.fox.tools.image.ImageLoader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivitySCZL extends ActivityBase {


    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_sfzh)
    EditText etSfzh;
    @BindView(R.id.iv_zm)
    ImageView ivZm;
    @BindView(R.id.iv_yyzz)
    ImageView ivYyzz;
    @BindView(R.id.iv_fm)
    ImageView ivFm;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.fl_zm)
    FrameLayout flZm;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_yhxy)
    TextView tvYhxy;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sczl;
    }

    /**
     * Slot for the next upload: 1 selects ivZm and idcardy, 2 selects ivFm and idcardn, and any
     * other value selects ivYyzz and yycard. It starts at 1 and is overwritten on every image tap.
     */
    int icon = 1;

    @Override
    protected void initView() {
        // Binding fills the @BindView fields and attaches the click handlers, so rxTitle and
        // checkbox must not be used before this call.
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        rxTitle.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps agreed in step with the checkbox; agreed starts true, so submit passes this
                // check until the box is unchecked.
                agreed = isChecked;
            }
        });

    }

    /**
     * These hold server paths, not local files. Each starts empty, which submit treats as not yet
     * uploaded, and only a response with code "200" fills one.
     */
    private String yycard = "";
    private String idcardy = "";
    private String idcardn = "";
    /**
     * Starts true, matching a checkbox that is checked at first; the listener in initView keeps it
     * in step afterwards.
     */
    boolean agreed = true;

    @Override
    protected void initData() {


    }

    /**
     * Image taps set icon before picking so the upload can later choose its target. For example,
     * tapping iv_yyzz sets icon to 3, so that upload later fills ivYyzz and yycard.
     */
    @OnClick({R.id.iv_zm, R.id.iv_yyzz, R.id.iv_fm, R.id.tv_submit, R.id.tv_yhxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_zm:
                icon = 1;
                PictureUtile.getId(this);
                break;
            case R.id.iv_yyzz:
                icon = 3;
                PictureUtile.getId(this);
                break;
            case R.id.iv_fm:
                icon = 2;
                PictureUtile.getId(this);
                break;
            case R.id.tv_submit:
                // The checks stop at the first failure, so only one prompt appears. For example,
                // with both text fields filled but no images uploaded, only the 上传正面 prompt is
                // shown.
                if (RxDataTool.isEmpty(etName.getText().toString())) {
                    RxToast.showToast(getString(R.string.请输入联系人姓名));
                    return;
                }
                if (RxDataTool.isEmpty(etSfzh.getText().toString())) {
                    RxToast.showToast(getString(R.string.请输入联系人电话));
                    return;
                }
                if (RxDataTool.isEmpty(idcardy)) {
                    RxToast.showToast(getString(R.string.上传正面));
                    return;
                }
                if (RxDataTool.isEmpty(idcardn)) {
                    RxToast.showToast(getString(R.string.上传反面));
                    return;
                }
                if (RxDataTool.isEmpty(yycard)) {
                    RxToast.showToast(getString(R.string.上传营业执照));
                    return;
                }
                // Checked last, after all inputs, so the agreement prompt appears only when
                // everything else is present.
                if (!agreed) {
                    RxToast.showToast(getString(R.string.请阅读并同意商家入驻条款));
                    return;
                }
                data();
                break;
            case R.id.tv_yhxy:
                // Type "1" makes ActivitySJHD use the first title in its array and load the text
                // through typelist.
                Intent intent = new Intent(mContext, ActivitySJHD.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
        }
    }

    /**
     * Posts the form. The text from etSfzh is sent under the "mobile" key, and the three stored
     * server paths are sent as they are. Only success has a visible effect, a toast of the server
     * message. The failure callback is empty, so the screen and its inputs stay unchanged.
     */
    private void data() {
        Map<String, String> map = new HashMap<>();
        map.put("name", etName.getText().toString());
        map.put("mobile", etSfzh.getText().toString());
        map.put("idcardy", idcardy);
        map.put("idcardn", idcardn);
        map.put("yycard", yycard);

        HttpHelper.obtain().post(mContext, HttpUrl.ADDSHOP, map, true, true, new HttpCallback<BaseBean>() {



            @Override
            public void onSuccess(BaseBean baseBean) {

                RxToast.showToast(baseBean.getMsg());
            }

            @Override
            public void onFailed(String msg) {

            }
        });

    }

    /**
     * Holds the most recent picker result. Only its first entry is ever uploaded.
     */
    private List<LocalMedia> selectList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so the slot keeps whatever it had
        // before.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    Logger.d(selectList.get(0).getCompressPath());
                    getSCYHTX(selectList.get(0).getCompressPath());


                    break;

            }

        }
    }

    /**
     * Uploads one picked image as a multipart "file" part, sending Cofig.getToken() in the "token"
     * header. A loading dialog stays up until the response or the error arrives.
     */
    public void getSCYHTX(String path) {
        final QMUITipDialog loadingDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        loadingDialog.show();
        // The slot is the one chosen when this upload starts.
        final int slot = icon;
        // Rebuilds the File from the directory and name that DataUtils derives from path; that
        // same name is also sent as the part's file name.
        File file = new File(DataUtils.getFileUri(path), DataUtils.getFileName(path));
        OkHttpUtils.post()
                .url(HttpUrl.UPSHOPIMG)
                .addHeader("token", Cofig.getToken())
                .addFile("file", DataUtils.getFileName(path), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        loadingDialog.cancel();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        // "code" is compared as a string. Any value other than "200" closes the
                        // dialog and shows the server message. On success, "data" is itself JSON
                        // text and is parsed a second time to read "src".
                        if (jsonObject.getString("code").equals("200")) {
                            JSONObject object = JSON.parseObject(jsonObject.getString("data"));
                            RxToast.showToast(jsonObject.getString("msg"));
                            loadingDialog.cancel();
                            // Uses the captured slot, not icon, so the result lands where that
                            // upload started. For example, slot 2 shows the image in ivFm and
                            // stores the path in idcardn.
                            if (slot == 1) {
                                ImageLoader.with(mContext)
                                        .load(path)
                                        .into(ivZm);
                                idcardy = object.getString("src");
                            } else if (slot == 2) {
                                ImageLoader.with(mContext)
                                        .load(path)
                                        .into(ivFm);
                                idcardn = object.getString("src");
                            } else {
                                ImageLoader.with(mContext)
                                        .load(path)
                                        .into(ivYyzz);
                                yycard = object.getString("src");
                            }

                        } else {
                            loadingDialog.cancel();
                            RxToast.showToast(jsonObject.getString("msg"));
                        }


                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
