package com.example.fox.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.fox.R;
import com.example.fox.fragment.FragmentFL;
import com.example.fox.fragment.FragmentSY;
import com.example.fox.fragment.FragmentWD;
import com.example.fox.fragment.FragmentXH;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen with four tabs: home, categories, likes and mine. The int extra "main" picks the
 * first tab shown, 1 to 4 in that order (4 = mine); without it home shows. The language toggles
 * start a new MainActivity and finish this one, so each start builds its fragments afresh.
 */
public class MainActivity extends ActivityBase {
    /**
     * The running main screen, so settings can finish it when the language changes.
     */
    public static MainActivity instance;

    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_sy)
    RadioButton rbSy;
    @BindView(R.id.rb_fl)
    RadioButton rbFl;
    @BindView(R.id.rb_xh)
    RadioButton rbXh;
    @BindView(R.id.rb_wd)
    RadioButton rbWd;

    private final List<Fragment> fragments = new ArrayList<>();
    private Fragment showFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView builds the tab fragments anew, so the saved ones are not restored beside them.
        super.onCreate(null);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        instance = this;
        fragments.add(new FragmentSY());
        fragments.add(new FragmentFL());
        fragments.add(new FragmentXH());
        fragments.add(new FragmentWD());
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_sy:
                        switchFragment(fragments.get(0));
                        break;
                    case R.id.rb_fl:
                        switchFragment(fragments.get(1));
                        break;
                    case R.id.rb_xh:
                        switchFragment(fragments.get(2));
                        break;
                    case R.id.rb_wd:
                        switchFragment(fragments.get(3));
                        break;
                }
            }
        });
        int[] tabs = {R.id.rb_sy, R.id.rb_fl, R.id.rb_xh, R.id.rb_wd};
        int main = getIntent().getIntExtra("main", 1);
        rg.check(tabs[main >= 1 && main <= tabs.length ? main - 1 : 0]);
    }

    @Override
    protected void initData() {

    }

    /** Shows target in fl_container, adding it the first time and hiding the one shown before. */
    private void switchFragment(Fragment target) {
        if (showFragment == target) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (showFragment != null) {
            transaction.hide(showFragment);
        }
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(R.id.fl_container, target);
        }
        transaction.commit();
        showFragment = target;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
