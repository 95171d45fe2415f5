/*
 * Loads, shows and edits the signed-in user's profile. On start it fetches user info, saves the
 * returned data under "USER" in preferences, and then fills the name, sex, phone and a circular
 * avatar from Cofig.getUser lookups. Tapping the head area starts the picture picker.
 * onActivityResult uploads the first picked image and stores the returned src in headimgurl.
 * Tapping sex opens a two-item bottom sheet that writes the picked item into tvSex. Submit posts
 * the nickname, the sex code and src (only after an upload has succeeded), then closes the screen
 * on success.
 */
package com.example.fox.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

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
import com.example.fox.tools.PreferencesManager;
import com.example.fox.tools.image.ImageLoader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivityGRXX extends ActivityBase {


    @BindView(R.id.iv_head)
    AppCompatImageView ivHead;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.et_name)
    AppCompatEditText etName;
    @BindView(R.id.fl_phone)
    FrameLayout flPhone;
    @BindView(R.id.tv_sex)
    AppCompatEditText tvSex;
    @BindView(R.id.fl_sex)
    FrameLayout flSex;
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_phone)
    AppCompatTextView tvPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Replaced by the picker result in onActivityResult and passed to PictureUtile.getHead on each
     * head tap.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Stays empty until an upload succeeds; upuserinfo only sends "src" when it is non-empty, so
     * submitting without a new picture leaves it out.
     */
    String headimgurl = "";

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        // Must run before rxTitle is used and before user() can write into the bound views.
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        user();
    }

    private void user() {
        HttpHelper.obtain().post(mContext, HttpUrl.GETUSERINFO, null, false, true, new HttpCallback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean bean) {
                // The response data is saved under "USER" first, and the views are then filled
                // from Cofig.getUser lookups.
                PreferencesManager.getInstance().putString("USER", bean.getData());
                etName.setText(Cofig.getUser("nickname"));
                // A stored sex of "1" shows 男 and any other value shows 女.
                tvSex.setText(Cofig.getUser("sex").equals("1")?"男":"女");
                tvPhone.setText(Cofig.getUser("mobile"));
                ImageLoader.with(mContext).load(Cofig.getUser("headimgurl")).circle().into(ivHead);
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }
    private void upuserinfo() {
        Map<String, String> map = new HashMap<>();
        map.put("nickname",etName.getText().toString());
        if(!RxDataTool.isEmpty(headimgurl))map.put("src",headimgurl);
        // Reverse mapping: the text 男 sends "1", and anything else, such as 女 chosen in the sheet,
        // sends "2".
        map.put("sex",tvSex.getText().toString().equals("男")?"1":"2");

        // Only success closes the screen; a failure leaves it open and the handler does nothing.
        HttpHelper.obtain().post(mContext, HttpUrl.UPUSERINFO, map, true, true, new HttpCallback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean bean) {
              finish();
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grxx;
    }

    @OnClick({R.id.fl_head, R.id.fl_sex, R.id.fl_phone, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_head:
                // The picked image comes back through onActivityResult, which handles only
                // PictureConfig.CHOOSE_REQUEST.
                PictureUtile.getHead(ActivityGRXX.this, selectList);
                break;
            case R.id.fl_sex:
                // The sheet is centred, with no cancel button, no dragging and no right mark, so
                // the setCheckedIndex branch is skipped.
                showSimpleBottomSheetList(true, false, false, "性别", 3, false, false);
                break;
            case R.id.tv_submit:
                upuserinfo();//用户信息修改
                break;
        }
    }
    /**
     * has1 and itemCount are not read; needRightMark also sets the checked index.
     */
    private void showSimpleBottomSheetList(boolean gravityCenter, boolean addCancelBtn, boolean has1, CharSequence title, int itemCount, boolean allowDrag, boolean needRightMark) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getActivity());
        builder
                .setGravityCenter(gravityCenter)
                .setSkinManager(QMUISkinManager.defaultInstance(mContext))
                .setTitle(title)
                .setAddCancelBtn(addCancelBtn)
                .setAllowDrag(allowDrag)
                .setNeedRightMark(needRightMark)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        // The sheet closes before tvSex is updated, so each tap ends the
                        // selection.
                        dialog.dismiss();
                        tvSex.setText(tag);
                    }
                });
        if (needRightMark) {
            // Only reached when needRightMark is true; the single call here passes false.
            builder.setCheckedIndex(40);
        }

            // Item 男 is position 0 and 女 is position 1; their tags are what the click handler
            // copies into tvSex.
            builder.addItem("男");
            builder.addItem("女");
        builder.build().show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);
            Logger.d(selectList.get(0).getCompressPath());
            // Only the first selected item's compressed path is uploaded, even if the list holds
            // more.
            getSCYHTX(selectList.get(0).getCompressPath());
        }
    }

    public void getSCYHTX(String path) {
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        tipDialog.show();
        // Rebuilds the file from the directory and file-name parts that DataUtils extracts from
        // path.
        File file = new File(DataUtils.getFileUri(path), DataUtils.getFileName(path));
        OkHttpUtils.post()
                .url(HttpUrl.UPFILEIMG)
                .addHeader("token", Cofig.getToken())
                .addFile("file", DataUtils.getFileName(path), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a transport error headimgurl keeps its previous value, so a later
                        // submit sends no new src.
                        Logger.e(e.getMessage());
                        tipDialog.cancel();
                        RxToast.info("上传失败请重新上传");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        // The response "code" is compared as the string "200"; "data" is itself a
                        // JSON string and is parsed a second time to read "src".
                        if (jsonObject.getString("code").equals("200")) {
                            RxToast.showToast(jsonObject.getString("msg"));
                            JSONObject data =  JSON.parseObject(jsonObject.getString("data"));
                            // Only stored here; the profile is not changed until submit calls
                            // upuserinfo.
                            headimgurl = data.getString("src");
                            // The dialog is cancelled on every outcome.
                            tipDialog.cancel();
                            // The avatar shows the local picked file rather than the uploaded URL.
                            ImageLoader.with(mContext).circle().load(path).into(ivHead);
                        } else {
                            // A non-200 code keeps headimgurl unchanged and shows the server's
                            // message.
                            tipDialog.cancel();
                            RxToast.showToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }
}
