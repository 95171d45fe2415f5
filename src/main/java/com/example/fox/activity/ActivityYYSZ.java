/*
 * Lets the user switch the app language between Chinese and Korean. A checkbox drawable on each
 * option marks the current choice. initView reads the app language from LanguagesManager and
 * checks tvZw when it equals Locale.CHINESE, and tvHw otherwise. A tap applies the language,
 * stores a code under Cofig.LANGUAGES, updates both marks, and then replaces any live MainActivity
 * with a freshly started one.
 */
package com.example.fox.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.fox.R;
import com.example.fox.net.Cofig;
import com.example.fox.tools.DataUtils;
import com.example.fox.tools.PreferencesManager;
import com.hjq.language.LanguagesManager;
import com.vondear.rxui.view.RxTitle;

import java.util.Locale;

public class ActivityYYSZ extends ActivityBase {


    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_zw)
    TextView tvZw;
    @BindView(R.id.tv_hw)
    TextView tvHw;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yysz;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        rxTitle.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Locale.equals compares country and variant too. So a zh_CN locale would not match
        // Locale.CHINESE and would mark tvHw, just as any non-Chinese language does.
        if (LanguagesManager.getAppLanguage(mContext).equals(Locale.CHINESE)) {
            DataUtils.setCompoundDrawa(mContext, tvZw, Gravity.LEFT, R.drawable.checkbox_true);
            DataUtils.setCompoundDrawa(mContext, tvHw, Gravity.LEFT, R.drawable.checkbox_false);
        } else {
            DataUtils.setCompoundDrawa(mContext, tvZw, Gravity.LEFT, R.drawable.checkbox_false);
            DataUtils.setCompoundDrawa(mContext, tvHw, Gravity.LEFT, R.drawable.checkbox_true);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_zw, R.id.tv_hw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zw:
                LanguagesManager.setAppLanguage(mContext, Locale.CHINESE);
                // The stored code matches the locale just set, and both writes happen before the
                // restart below.
                PreferencesManager.getInstance().putString(Cofig.LANGUAGES, "zh");
                DataUtils.setCompoundDrawa(mContext, tvZw, Gravity.LEFT, R.drawable.checkbox_true);
                DataUtils.setCompoundDrawa(mContext, tvHw, Gravity.LEFT, R.drawable.checkbox_false);
                break;
            case R.id.tv_hw:
                LanguagesManager.setAppLanguage(mContext, Locale.KOREAN);
                PreferencesManager.getInstance().putString(Cofig.LANGUAGES, "ko");
                DataUtils.setCompoundDrawa(mContext, tvZw, Gravity.LEFT, R.drawable.checkbox_false);
                DataUtils.setCompoundDrawa(mContext, tvHw, Gravity.LEFT, R.drawable.checkbox_true);
                break;
        }

        // The restart runs on every tap, even when the chosen language was already active. It is
        // skipped when no MainActivity instance is recorded.
        if (MainActivity.instance != null) {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("main", 4);
            // The new MainActivity is started before the old instance is finished, so it is
            // replaced rather than only closed.
            startActivity(intent);
            MainActivity.instance.finish();
        }
    }
}
