package com.example.fox.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: inflates setView(), hands the root to initEvent once, and calls
 * onLazyLoad the first time the fragment is on screen (resumed, not hidden, and the current
 * page when it sits in a ViewPager). mContext is the host activity from onAttach on.
 */
public abstract class BaseLazyLoadFragment extends Fragment {

    protected Context mContext;
    private boolean mLazyLoaded;

    protected abstract int setView();

    public abstract void initEvent(View view);

    public abstract void onLazyLoad();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setView(), container, false);
        initEvent(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (!mLazyLoaded && isResumed() && !isHidden() && getUserVisibleHint()) {
            mLazyLoaded = true;
            onLazyLoad();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    /** Finishes the host activity. */
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
