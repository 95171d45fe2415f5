/*
 * Shows a settings screen as a fixed five-entry list with pull-to-refresh disabled. The position
 * of a tapped entry picks the action: open one of three screens, two of them the same activity
 * with a different "type" extra, or confirm logout in a dialog. On success, logout() posts to
 * HttpUrl.LOGOUT, shows the server's message, removes the stored token and opens the login screen.
 * The order in which entries are added must match the case numbers in the click switch.
 */
package com.example.fox.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fox.R;
import com.example.fox.adapter.AdapterSetting;
import com.example.fox.bean.ApiXZLB;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.Cofig;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.PreferencesManager;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.RxTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivitySetting extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_lb;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        
        //标题
        rxTitle.setLeftFinish(this);
        rxTitle.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rxTitle.setTitle(getString(R.string.设置));

        // The list is built locally and never reloaded, so the pull gesture is turned off.
        swipeLayout.setEnabled(false);

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        final AdapterSetting setting = new AdapterSetting();
        recyclerview.setAdapter(setting);

        // Order matters: positions 0 to 4 here are what the switch below dispatches on, so
        // inserting an entry shifts every later action.
        List<ApiXZLB> apiXZLBS = new ArrayList<>();
        apiXZLBS.add(new ApiXZLB(getString(R.string.修改密码)));
        apiXZLBS.add(new ApiXZLB(getString(R.string.语言设置)));
        apiXZLBS.add(new ApiXZLB(getString(R.string.用户协议)));
        apiXZLBS.add(new ApiXZLB(getString(R.string.隐私协议)));
        apiXZLBS.add(new ApiXZLB(getString(R.string.退出登录)));
        setting.setNewData(apiXZLBS);

        setting.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position){
                    case 0:
                        startActivity(new Intent(mContext,ActivityXGMM.class));
                        break;
                    case 1:
                        startActivity(new Intent(mContext,ActivityYYSZ.class));
                        break;
                    case 2:
                        Intent intent = new Intent(mContext,ActivitySJHD.class);
                        // Cases 2 and 3 open the same activity and differ only in the "type"
                        // extra, "2" or "3".
                        intent.putExtra("type","2");
                        startActivity(intent);
                        break;
                        case 3:
                        Intent intent3 = new Intent(mContext,ActivitySJHD.class);
                        intent3.putExtra("type","3");
                        startActivity(intent3);
                        break;
                    case 4:
                        // The cancel action only dismisses. The confirm action calls logout() and
                        // dismisses at once, so the dialog closes before the asynchronous request
                        // returns.
                        final QMUIDialog qmuiDialog = new QMUIDialog.MessageDialogBuilder(getActivity())
                                .setTitle(getString(R.string.提示))
                                .setMessage(getString(R.string.确定要退出登录吗_))
                                .setSkinManager(QMUISkinManager.defaultInstance(mContext))
                                .addAction( getString(R.string.取消), new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                })
                                .addAction(0, getString(R.string.确认), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        logout();
                                        dialog.dismiss();
                                    }
                                })
                                .create(R.style.QMUI_Dialog);
                        qmuiDialog.show();
                        break;
                }
            }
        });

    }

    /**
     * Posts an empty parameter map. A failure is ignored, so the token stays stored and the user
     * stays on this screen.
     */
    private void logout(){

        HashMap<String,String> map  = new HashMap<>();

        HttpHelper.obtain().post(mContext, HttpUrl.LOGOUT, map,true, false, new HttpCallback<BaseBean>() {
            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onSuccess(BaseBean result) {
                RxToast.showToast(result.getMsg());
                // The token is removed only after the server reports success.
                PreferencesManager.getInstance().remove(Cofig.TOKEN);
                startActivity(ActivityLogin.class);
            }
        });
    }

    @Override
    protected void initData() {

    }
}
