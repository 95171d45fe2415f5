/*
 * Builds the profile tab: a list whose header shows the user's avatar, nickname, a language
 * switch, a two-way sex selector and five order shortcuts, followed by six menu rows that each
 * open an activity. User data is fetched in user() on every resume and after a pull-to-refresh.
 * The reply is saved in preferences under "USER" and read back field by field through
 * Cofig.getUser to fill the header. The sex selector and user() share boySelected: a tap flips it
 * and sends editusersex, while each successful fetch resets it and the highlight from the saved
 * value.
 */
package com.example.fox.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fox.R;
import com.example.fox.activity.ActivityGRXX;
import com.example.fox.activity.ActivitySJHD;
import com.example.fox.activity.ActivitySJRZ;
import com.example.fox.activity.ActivitySetting;
import com.example.fox.activity.ActivityWDDD;
import com.example.fox.activity.ActivityWDDZ;
import com.example.fox.activity.ActivityWDPJ;
import com.example.fox.activity.ActivityWDYHJ;
import com.example.fox.activity.MainActivity;
import com.example.fox.adapter.AdapterWD;
import com.example.fox.bean.ApiXZLB;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.Cofig;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.PreferencesManager;
import com.example.fox.tools.image.ImageLoader;
import com.hjq.language.LanguagesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FragmentWD extends BaseLazyLoadFragment{
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    ImageView iv_avatar, ivLanguage,iv_male , iv_sex;
    TextView tv_name , tv_gz , tv_hy ,tv_fs ,tv_th,tv_girl,tv_boy;
    FrameLayout fl;
    LinearLayout ll_sex;
    /**
     * Mirrors which half of the sex selector is highlighted. A tap flips it and user() overwrites
     * it from the saved sex; it is true until the first reply arrives.
     */
    boolean boySelected = true;

    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this, view);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        AdapterWD adapter = new AdapterWD();
        // The header is inflated with no parent and later handed to the adapter, so every header
        // view is looked up on headerView rather than on the fragment's own view.
        View headerView = getLayoutInflater().inflate(R.layout.item_wd_header, null);
        fl = headerView.findViewById(R.id.fl);
        iv_avatar = headerView.findViewById(R.id.iv_avatar);
        tv_name = headerView.findViewById(R.id.tv_name);
        ivLanguage = headerView.findViewById(R.id.iv_Language);
        tv_girl = headerView.findViewById(R.id.tv_girl);
        tv_boy = headerView.findViewById(R.id.tv_boy);
        ll_sex = headerView.findViewById(R.id.ll_sex);
        // The icon follows the current app language; any language other than Chinese gets icon_hw.
        if (LanguagesManager.getAppLanguage(mContext).equals(Locale.CHINESE)) {
            ivLanguage.setImageResource(R.mipmap.icon_zw);
        } else  {
            ivLanguage.setImageResource(R.mipmap.icon_hw);
        }
        ivLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click toggles between exactly two languages and stores the chosen code, "ko"
                // or "zh", under Cofig.LANGUAGES so it is kept in preferences.
                if (LanguagesManager.getAppLanguage(mContext).equals(Locale.CHINESE)) {
                    LanguagesManager.setAppLanguage(mContext, Locale.KOREAN);
                    ivLanguage.setImageResource(R.mipmap.icon_zw);
                    PreferencesManager.getInstance().putString(Cofig.LANGUAGES,"ko");
                } else  {//选择中文
                    LanguagesManager.setAppLanguage(mContext, Locale.CHINESE);
                    ivLanguage.setImageResource(R.mipmap.icon_hw);
                    PreferencesManager.getInstance().putString(Cofig.LANGUAGES,"zh");
                }
                // MainActivity is relaunched with extra "main" set to 4 and the current screen is
                // finished, so views inflated afterwards use the new language's strings.
                Intent main = new Intent(mContext, MainActivity.class);
                main.putExtra("main",4);
                startActivity(main);
                finish();
            }
        });
        ll_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight changes and the request is sent before the server replies; a failed
                // change shows the saved sex again through user().
                if (boySelected) {
                    // A tap while boy is highlighted selects girl and sends "2"; otherwise it
                    // selects boy and sends "1". These are the same codes that user() tests for.
                    tv_girl.setBackgroundResource(R.drawable.circle_white_l_5);
                    tv_boy.setBackgroundResource(R.color.transparent);
                    tv_girl.setTextColor(getResources().getColor(R.color.zhuti));
                    tv_boy.setTextColor(getResources().getColor(R.color.white));
                    editusersex("2");
                } else {
                    tv_girl.setBackgroundResource(R.color.transparent);
                    tv_boy.setBackgroundResource(R.drawable.circle_white_r_5);
                    tv_girl.setTextColor(getResources().getColor(R.color.white));
                    tv_boy.setTextColor(getResources().getColor(R.color.zhuti));
                    editusersex("1");
                }
                // The flag flips after the request is sent. If editusersex fails, user() sets the
                // flag again from the server's saved value.
                boySelected = !boySelected;
            }
        });
        // Each view's index in this list becomes its "type" extra: tv_dd is 0, tv_dfk 1, tv_dfh 2,
        // tv_dsh 3 and tv_dpj 4.
        List<View> list = new ArrayList<>();
        list.add(headerView.findViewById(R.id.tv_dd));
        list.add(headerView.findViewById(R.id.tv_dfk));
        list.add(headerView.findViewById(R.id.tv_dfh));
        list.add(headerView.findViewById(R.id.tv_dsh));
        list.add(headerView.findViewById(R.id.tv_dpj));
        for (int i = 0; i < list.size(); i++) {
            // A per-iteration copy of i lets the anonymous listener capture a fixed value; the
            // fourth view, for example, always sends type 3.
            int type = i;
            list.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext , ActivityWDDD.class);
                    intent.putExtra("type",type);
                    startActivity(intent);
                }
            });
        }
        // The header is attached before the adapter is set and given data, so the menu rows are
        // drawn below it.
        adapter.setHeaderView(headerView);
        recyclerview.setAdapter(adapter);
        List<ApiXZLB> apiXZLB = new ArrayList<>();
        // The order of these six entries must match the switch cases in the item click listener
        // below.
        apiXZLB.add(new ApiXZLB(getString(R.string.我的评价), R.mipmap.icon_pj));
        apiXZLB.add(new ApiXZLB(getString(R.string.商家活动), R.mipmap.icon_hd));
        apiXZLB.add(new ApiXZLB(getString(R.string.我的优惠券), R.mipmap.icon_yhj));
        apiXZLB.add(new ApiXZLB(getString(R.string.我的地址), R.mipmap.icon_wddz));
        apiXZLB.add(new ApiXZLB(getString(R.string.商家入驻), R.mipmap.icon_sjrz));
        apiXZLB.add(new ApiXZLB(getString(R.string.设置), R.mipmap.icon_setting));
        adapter.setNewData(apiXZLB);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0 to 5 follow the order of the six entries built above; any other
                // value throws.
                switch (position) {
                    case 0:
                        startActivity(new Intent(mContext,ActivityWDPJ.class));
                        break;
                    case 1 :
                        startActivity(new Intent(mContext,ActivitySJHD.class));

                        break;
                    case 2 :
                        startActivity(new Intent(mContext,ActivityWDYHJ.class));
                        break;
                    case 3 :
                        startActivity(new Intent(mContext,ActivityWDDZ.class));

                        break;
                    case 4 :
                        startActivity(new Intent(mContext,ActivitySJRZ.class));

                        break;
                    case 5 :
                        startActivity(new Intent(mContext,ActivitySetting.class));
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + position);
                }
            }
        });
        // After a fixed one-second delay the spinner is hidden and user() is called, so the
        // spinner stops before the request finishes.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {


            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);

                        user();
                    }
                },1000);
            }
        });
    }


    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is refetched each time the fragment resumes, including on return from any
        // activity opened here.
        user();
    }

    @Override
    protected int setView() {
        return R.layout.fragment_wd;
    }

    /*获取用户信息*/
    private void user() {
        HttpHelper.obtain().post(mContext, HttpUrl.GETUSERINFO, null, false, true,  new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                // The raw data string must be stored first, because the lines below read nickname,
                // headimgurl and sex back from it through Cofig.getUser.
                PreferencesManager.getInstance().putString("USER",model.getData());
                tv_name.setText(Cofig.getUser("nickname"));
                ImageLoader.with(mContext).load(Cofig.getUser("headimgurl")).circle().into(iv_avatar);

                // The header click is attached only after the first successful fetch; before that,
                // tapping fl does nothing.
                fl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext,ActivityGRXX.class));
                    }
                });
                // Only the value "2" selects girl; any other saved value selects boy.
                if (Cofig.getUser("sex").equals("2")) {
                    boySelected = false;
                    tv_girl.setBackgroundResource(R.drawable.circle_white_l_5);
                    tv_boy.setBackgroundResource(R.color.transparent);
                    tv_girl.setTextColor(getResources().getColor(R.color.zhuti));
                    tv_boy.setTextColor(getResources().getColor(R.color.white));
                } else {
                    boySelected = true;
                    tv_girl.setBackgroundResource(R.color.transparent);
                    tv_boy.setBackgroundResource(R.drawable.circle_white_r_5);
                    tv_girl.setTextColor(getResources().getColor(R.color.white));
                    tv_boy.setTextColor(getResources().getColor(R.color.zhuti));
                }
            }
            // When a fetch fails, the header and boySelected keep their previous values.
            @Override
            public void onFailed(String msg) {
            }

        });
    }
    /*修改性别*/
    private void editusersex(String sex) {
        // The request body has a single key, "sex", holding "1" or "2".
        Map<String, String> map = new HashMap<>();
        map.put("sex", sex);
        // On success the selector keeps what the tap set; on failure the saved sex is shown again.
        HttpHelper.obtain().post(mContext, HttpUrl.EDITUSERSEX, map, false, true,  new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
            }
            @Override
            public void onFailed(String msg) {
                user();
            }

        });
    }
}
