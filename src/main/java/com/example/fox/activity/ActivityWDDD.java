/*
 * Order list screen with five tabs, each a FragmentDDLB built with a different argument, shown
 * through a ViewPager linked to a TabLayout. initView reads the "type" extra, and initTabs builds
 * the titles and fragments in matching order and opens the page at that index. It also gives each
 * tab a custom view whose tv_title text is restyled as selection changes. A separate path swaps
 * the same fragments into fl_container by hand, tracking the visible one in showFragment.
 */
package com.example.fox.activity;

import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.fox.R;
import com.example.fox.adapter.TABYSFragmentPagerAdapter;
import com.example.fox.fragment.FragmentDDLB;
import com.google.android.material.tabs.TabLayout;
import com.vondear.rxui.view.RxTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class ActivityWDDD extends ActivityBase {
    /**
     * Set to the latest instance in initView so other code can reach this screen.
     */
    public static ActivityWDDD instance = null;
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_qb)
    RadioButton rbQb;
    @BindView(R.id.rb_dfk)
    RadioButton rbDfk;
    @BindView(R.id.rb_dfh)
    RadioButton rbDfh;
    @BindView(R.id.rb_dsh)
    RadioButton rbDsh;
    @BindView(R.id.rb_dpj)
    RadioButton rbDpj;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.slidingViewPager)
    ViewPager mViewPager;

    private Fragment showFragment; // 当前Fragment
    /**
     * Index of the first page shown, from the "type" extra with default 0; for example, 2 opens
     * the third tab.
     */
    int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wddd;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        instance = this;
        rxTitle.setLeftFinish(this);
        rxTitle.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        type = getIntent().getIntExtra("type", 0);
        initTabs();
    }

    List<Fragment> fragments = new ArrayList<>();

    private void initTabs() {
        listTitles.add(getString(R.string.全部));
        listTitles.add(getString(R.string.待付款));
        listTitles.add(getString(R.string.待发货));
        listTitles.add(getString(R.string.待收货));
        listTitles.add(getString(R.string.待评价));
        // Fragment order must match the title order above, since the adapter pairs them by
        // position.
        fragments.add(FragmentDDLB.newInstance(""));
        fragments.add(FragmentDDLB.newInstance("1"));
        fragments.add(FragmentDDLB.newInstance("2"));
        fragments.add(FragmentDDLB.newInstance("3"));
        fragments.add(FragmentDDLB.newInstance("4"));
        final TABYSFragmentPagerAdapter adapter = new TABYSFragmentPagerAdapter(
                mContext, getSupportFragmentManager(), fragments, listTitles
        );
        mTabLayout.setupWithViewPager(mViewPager);
        //将上面的配置好的适配器绑定
        mTabLayout.setTabsFromPagerAdapter(adapter);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(type);
        // With five pages a limit of 5 keeps every page alive, so switching tabs never recreates a
        // fragment.
        mViewPager.setOffscreenPageLimit(5);


        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                // Each custom view comes from adapter.getTabView and must contain R.id.tv_title,
                // which setTab looks up.
                tab.setCustomView(adapter.getTabView(i));
            }
        }
        // The starting tab is styled by hand because setCurrentItem ran before this listener was
        // added, so no onTabSelected fired for it.
        setTab(mTabLayout.getTabAt(type), R.color.white, R.drawable.circle_zhuti_5);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTab(tab, R.color.white, R.drawable.circle_zhuti_5);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTab(tab, R.color.black, R.drawable.transparent_bg);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Changes only the tab's tv_title text: white on circle_zhuti_5 when selected, black on
     * transparent_bg otherwise.
     */
    private void setTab(TabLayout.Tab tab, int color, int bg) {
        TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
        textView.setTextColor(getResources().getColor(color));
        textView.setBackgroundResource(bg);

    }

    /**
     * Hides the visible fragment and shows the target, adding it to fl_container on first use and
     * showing it on later uses; nothing changes when both are the same. showFragment is updated
     * last so the next call hides the right fragment.
     */
    private void switchFragment(Fragment from, Fragment to) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (from == to)
            return;
        if (from != null) {
            if (!to.isAdded()) {
                // 从当前fragment添加到To fragment，
                ft.hide(from).add(R.id.fl_container, to).commit();
            } else {
                // 隐藏当前的fragment，显示下一个
                ft.hide(from).show(to).commit();
            }
        } else {
            if (!to.isAdded()) {
                // 添加to Fragment
                ft.add(R.id.fl_container, to).commit();
            } else {
                ft.show(to).commit();
            }
        }
        showFragment = to;
    }

    @Override
    protected void initData() {

    }

    /**
     * Declared below its use, but field initializers have already run when initView calls
     * initTabs.
     */
    private List<String> listTitles = new ArrayList<>();

    /**
     * 碎片更换
     */
    private class RgOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Maps each radio button to the fragment at the matching tab index, 0 through 4; other
            // ids are ignored.
            switch (checkedId) {
                case R.id.rb_qb:
                    switchFragment(showFragment, fragments.get(0));
                    break;
                case R.id.rb_dfk:
                    switchFragment(showFragment, fragments.get(1));
                    break;
                case R.id.rb_dfh:
                    switchFragment(showFragment, fragments.get(2));
                    break;
                case R.id.rb_dsh:
                    switchFragment(showFragment, fragments.get(3));
                    break;
                case R.id.rb_dpj:
                    switchFragment(showFragment, fragments.get(4));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
