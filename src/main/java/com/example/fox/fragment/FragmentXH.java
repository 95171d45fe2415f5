/*
 * Shows a search field, a cart icon and a two-button radio group that swaps two child fragments in
 * one container. Checking rb_xl shows fragmentSP and rb_xp shows fragmentDP. switchFragment hides
 * the old child, adds or shows the new one, and tracks the visible one in showFragment. Each edit
 * of the search text is passed to both children through data(), whichever one is visible.
 */
package com.example.fox.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.fox.R;
import com.example.fox.activity.ActivityGWC2;

import java.util.ArrayList;
import java.util.List;

public class FragmentXH extends BaseLazyLoadFragment{

    FragmentSP fragmentSP;
    FragmentDP fragmentDP;
    /**
     * Index 0 is fragmentSP and index 1 is fragmentDP; the radio listener reads them by these
     * indexes.
     */
    List<Fragment> fragments;
    private Fragment showFragment;
    @BindView(R.id.rb_xl)
    RadioButton rbXl;
    @BindView(R.id.rb_xp)
    RadioButton rbXp;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.iv_gwc)
    ImageView ivGwc;
    /**
     * Holds the latest search text, set after every edit.
     */
    String vals = "";
    @BindView(R.id.et_ss)
    EditText etSs;

    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this, view);
        fragments = new ArrayList<>();
        fragmentSP = new FragmentSP();
        fragmentDP = new FragmentDP();
        fragments.add(fragmentSP);
        fragments.add(fragmentDP);
        rg.setOnCheckedChangeListener(new RgOnCheckedChangeListener());
        // Checking the first button fires the listener, which adds fragmentSP while showFragment
        // is still null, so a child is visible from the start. This works only because the
        // listener is set on the line before.
        rg.check(R.id.rb_xl);
        etSs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                vals = s.toString();
                fragmentSP.data(vals);
                fragmentDP.data(vals);
            }
        });
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    protected int setView() {
        return R.layout.fragment_xh;
    }

    //radioGroup切换的方法
    private void switchFragment(Fragment lastFragment, Fragment targetFragment){
        // When the same fragment is picked again, the method returns before commit, so this
        // transaction is never committed.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (lastFragment == targetFragment){
            return;
        }
        if (lastFragment != null){
            // A child is added only on its first display; later switches hide and show the
            // existing instances instead of creating new ones.
            if (!targetFragment.isAdded()){
                transaction.hide(lastFragment)
                        .add(R.id.fl_container,targetFragment)
                        .commit();
            }else {
                transaction.hide(lastFragment)
                        .show(targetFragment)
                        .commit();
            }
        }else {
            if (!targetFragment.isAdded()){
                transaction.add(R.id.fl_container,targetFragment)
                        .commit();
            }else {
                transaction.show(targetFragment)
                        .commit();
            }
        }
        // The shown fragment is recorded after the commit so the next switch knows which one to
        // hide.
        showFragment = targetFragment;
    }

    //点击事件的监听类
    private class RgOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_xl:
                    switchFragment(showFragment, fragments.get(0));
                    break;
                case R.id.rb_xp:
                    switchFragment(showFragment, fragments.get(1));
                    break;
            }
        }
    }

    @OnClick(R.id.iv_gwc)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_gwc:
                startActivity(ActivityGWC2.class);
                break;
        }
    }
}
