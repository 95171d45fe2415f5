/*
 * Shows a shop page for the shop_id passed in the intent: a header with name, avatar and follow
 * label, plus three FragmentPBL tabs built with codes "1", "2" and "3" and that shop_id. data()
 * posts shop_id to DPINFO and caches the response in jsonObject, which the follow and details taps
 * read. The radio group's listener swaps tabs through switchFragment, which adds a tab to
 * fl_container the first time it is chosen and afterwards only hides and shows it, so each tab
 * fragment is created once. Following toggles through LIKEUSER and updates both the label and the
 * cached islike value.
 */
package com.example.fox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.fox.R;
import com.example.fox.bean.BaseBean;
import com.example.fox.fragment.FragmentPBL;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.image.ImageLoader;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityDP extends ActivityBase {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gz)
    TextView tvGz;
    @BindView(R.id.tv_ss)
    TextView tvSs;
    @BindView(R.id.tv_sjxq)
    TextView tvSjxq;
    @BindView(R.id.rb_qbbb)
    RadioButton rbQbbb;
    @BindView(R.id.rb_xptj)
    RadioButton rbXptj;
    @BindView(R.id.rb_xlzj)
    RadioButton rbXlzj;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    /**
     * The tab currently on screen; it stays null until the first switch, which then adds a tab
     * without hiding anything.
     */
    private Fragment showFragment;
    /**
     * Indexes 0, 1 and 2 are used for rb_qbbb, rb_xptj and rb_xlzj, so the order of the adds in
     * initView matters.
     */
    List<Fragment> fragments = new ArrayList<>();

    String shop_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView builds the tab fragments anew, so the saved ones are not restored beside them.
        super.onCreate(null);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dp;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        shop_id = getIntent().getStringExtra("shop_id");
        Logger.d(shop_id);
        // Tabs are built before the listener and the first check, since the listener indexes this
        // list.
        fragments.add(FragmentPBL.newInstance("1", shop_id));
        fragments.add(FragmentPBL.newInstance("2", shop_id));
        fragments.add(FragmentPBL.newInstance("3", shop_id));


        rg.setOnCheckedChangeListener(new RgOnCheckedChangeListener());
        // When this changes the checked button, the listener puts fragments.get(0) on screen.
        rg.check(R.id.rb_qbbb);

        data();
    }

    /**
     * Null until the shop info request succeeds; the follow and detail clicks do nothing before then.
     */
    JSONObject jsonObject;

    private void data() {
        Map<String, String> params = new HashMap<>();
        params.put("shop_id", shop_id);
        HttpHelper.obtain().post(mContext, HttpUrl.DPINFO, params, false, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                jsonObject = JSON.parseObject(baseBean.getData());
                tvName.setText(jsonObject.getString("shopname"));
                // An islike of "1" shows the followed label, and any other value shows the follow
                // label.
                tvGz.setText(jsonObject.getString("islike").equals("1") ? getString(R.string.已关注) : getString(R.string.关注));
                ImageLoader.with(mContext).circle().load(jsonObject.getString("shopimg")).into(ivAvatar);
            }

            @Override
            public void onFailed(String errMsg) {

            }
        });

    }

    /**
     * Posts types, ids and islike to LIKEUSER; on success the label and the cached islike are set
     * from the islike that was sent, not from the response.
     */
    private void likeuser(final String types, String ids, final String islike) {
        Map<String, String> params = new HashMap<>();
        params.put("types", types);
        params.put("ids", ids);
        params.put("islike", islike);
        HttpHelper.obtain().post(mContext, HttpUrl.LIKEUSER, params, true, true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                tvGz.setText(islike.equals("1") ? getString(R.string.已关注) : getString(R.string.关注));
                // Stores "1" or "2" so the next tap sends the opposite. For example, islike "1"
                // makes the tap send "2", switches the label to the follow text and sets the cache
                // to "2", so the following tap sends "1".
                jsonObject.put("islike", islike.equals("1") ? "1" : "2");
            }

            @Override
            public void onFailed(String errMsg) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_gz, R.id.tv_sjxq, R.id.tv_ss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_gz:
                if (jsonObject == null) break;
                // Always sends type "2" with this shop's id, and the islike sent is the inverse of
                // the cached one.
                likeuser("2", shop_id, jsonObject.getString("islike").equals("1") ? "2" : "1");
                break;
            case R.id.tv_sjxq:
                if (jsonObject == null) break;
                Intent intent = new Intent(mContext, ActivitySJHD.class);
                intent.putExtra("type", "0");
                // Passes type "0" and the shopinfos text from the cached response to ActivitySJHD.
                intent.putExtra("shopinfos",jsonObject.getString("shopinfos"));
                startActivity(intent);
                break;
            case R.id.tv_ss:
                startActivity(ActivitySearch.class);
                break;
        }
    }


    private class RgOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_qbbb:
                    switchFragment(showFragment, fragments.get(0));
                    break;
                case R.id.rb_xptj:
                    switchFragment(showFragment, fragments.get(1));
                    break;
                case R.id.rb_xlzj:
                    switchFragment(showFragment, fragments.get(2));
                    break;
            }
        }
    }

    /**
     * 切换fragment
     */
    private void switchFragment(Fragment currentFragment, Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Choosing the tab that is already shown does nothing.
        if (currentFragment == fragment) {
            return;
        }
        if (currentFragment != null) {
            // A fragment not yet added goes into fl_container; afterwards it is only hidden and
            // shown, so it is never added twice and keeps its views while hidden.
            if (!fragment.isAdded()) {
                ft.hide(currentFragment).add(R.id.fl_container, fragment).commit();
            } else {
                ft.hide(currentFragment).show(fragment).commit();
            }
        } else {
            if (!fragment.isAdded()) {
                ft.add(R.id.fl_container, fragment).commit();
            } else {
                ft.show(fragment).commit();
            }
        }
        // Recorded after the commit so the next switch hides this fragment.
        showFragment = fragment;
    }

}
