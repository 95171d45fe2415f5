/*
 * Shows four FragmentYHJ instances in one container and switches between them with a radio group;
 * each instance is made with a different argument (empty, "1", "2" or "3"). initView builds the
 * list and checks the first button. The radio group's change listener then adds or shows the
 * chosen fragment and hides the current one. showFragment records which fragment is visible
 * between switches.
 */
package com.example.fox.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.fox.R;
import com.example.fox.fragment.FragmentYHJ;
import com.vondear.rxui.view.RxTitle;

import java.util.ArrayList;
import java.util.List;

public class ActivityWDYHJ extends ActivityBase {


    @Override
    protected void initData() {

    }

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.rb_qb)
    RadioButton rbQb;
    @BindView(R.id.rb_wsy)
    RadioButton rbWsy;
    @BindView(R.id.rb_ysh)
    RadioButton rbYsh;
    @BindView(R.id.rb_ygq)
    RadioButton rbYgq;
    /**
     * The index order matches the radio buttons in the listener: 0 for rb_qb through 3 for rb_ygq.
     */
    List<Fragment> fragments;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        rxTitle.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        fragments = new ArrayList<>();
        fragments.add(FragmentYHJ.newInstance(""));
        fragments.add(FragmentYHJ.newInstance("1"));
        fragments.add(FragmentYHJ.newInstance("2"));
        fragments.add(FragmentYHJ.newInstance("3"));

        // The listener is set before check, so the initial check already adds the first fragment.
        rg.setOnCheckedChangeListener(new RgOnCheckedChangeListener());
        rg.check(R.id.rb_qb);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wdyhj;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView builds the tab fragments anew, so the saved ones are not restored beside them.
        super.onCreate(null);
        ButterKnife.bind(this);
    }

    /**
     * Null until the first switch; at that point switchFragment has nothing to hide.
     */
    private Fragment showFragment;

    private class RgOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_qb:
                    switchFragment(showFragment, fragments.get(0));
                    break;
                case R.id.rb_wsy:
                    switchFragment(showFragment, fragments.get(1));
                    break;
                case R.id.rb_ysh:
                    switchFragment(showFragment, fragments.get(2));
                    break;
                case R.id.rb_ygq:
                    switchFragment(showFragment, fragments.get(3));
                    break;
                // Any other id leaves the shown fragment unchanged.
                default:
            }
        }
    }

    /**
     * Each fragment is added to fl_container once and afterwards only hidden or shown, so its view
     * and state persist across tab changes. Picking the tab that is already shown returns before
     * anything is committed.
     */
    private void switchFragment(Fragment from, Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (from == to)
            return;

        if (from != null) {
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.fl_container, to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        } else {
            if (!to.isAdded()) {
                transaction.add(R.id.fl_container, to).commit();
            } else {
                transaction.show(to).commit();
            }
        }
        // Updated only after a commit; the early return leaves it unchanged.
        showFragment = to;
    }
}
