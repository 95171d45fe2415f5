package com.example.fox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.fox.R;

import java.util.List;

/**
 * Pages of a ViewPager with a TabLayout: the fragments and their titles are paired by position.
 * getTabView builds a tab's custom view, whose tv_title the host restyles on selection.
 */
public class TABYSFragmentPagerAdapter extends FragmentPagerAdapter {
    private final Context mContext;
    private final List<Fragment> fragments;
    private final List<String> titles;

    public TABYSFragmentPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // Only the page on screen is resumed, so lazily loading fragments load when first shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mContext = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /** A tab view showing the title of this position in tv_title. */
    public View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_title, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(titles.get(position));
        return view;
    }
}
