/*
 * Launch screen that gates entry on a one-time agreement dialog, a storage and camera permission
 * request, and a user-info lookup. On first run the non-cancelable dialog must be accepted before
 * initPermission runs; on later runs initPermission runs at once. After permissions are settled,
 * either immediately or on the result for request code 123, user() is posted after 3 seconds. Its
 * response chooses between MainActivity and ActivityLogin.
 */
package com.example.fox.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.example.fox.R;
import com.example.fox.bean.BaseBean;
import com.example.fox.dialog.YSXYDialog;
import com.example.fox.net.Cofig;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.PreferencesManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class ActivityStart extends ActivityBase {
    /**
     * Rebuilt by each initPermission call with the permissions not yet granted.
     */
    ArrayList<String> toApplyList = new ArrayList<>();
    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
            ,Manifest.permission.CAMERA
    };

    /**
     * Counts the already-granted permissions during initPermission.
     */
    int size = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // An empty stored value marks first launch; accepting the dialog writes "1" under the same
        // key so it is not shown again.
        if (PreferencesManager.getInstance().getString(Cofig.FIRST).isEmpty()){
            YSXYDialog ysxyDialog = new YSXYDialog(mContext);
            ysxyDialog.setFullScreenWidth();
            ysxyDialog.setCancelable(false);
            ysxyDialog.show();
            ysxyDialog.getTvLogin().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferencesManager.getInstance().putString(Cofig.FIRST,"1");
                    ysxyDialog.dismiss();
                    initPermission();
                }
            });
        }else {
            initPermission();
        }

    }

    @Override
    protected void initData() {

    }

    private  void user(){
        HttpHelper.obtain().post(mContext, HttpUrl.GETUSERINFO, null, false, false, new HttpCallback<BaseBean>() {
            @Override
            public void onFailed(String message) {
                Logger.d(message);
                startActivityFinish(ActivityLogin.class);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                Logger.d(baseBean.getMsg());
                // Code "200" stores the returned data string under "USER" and opens the main
                // screen, and "202" opens login, as a failure does.
                if (baseBean.getCode().equals("200")) {
                    PreferencesManager.getInstance().putString("USER",baseBean.getData());
                    startActivityFinish(MainActivity.class);
                }else if (baseBean.getCode().equals("202")) {
                    startActivityFinish(ActivityLogin.class);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Runs on any result for 123, granted or denied, so the user lookup always follows the
            // prompt.
            case 123:
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        user();
                    }
                },3000L);
                break;
        }
    }


    private void initPermission() {
        // Reset first so a repeated call does not keep results of an earlier check.
        size = 0;
        toApplyList.clear();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                //没有权限的话就加入到这个申请列表中
                toApplyList.add(permission);

            } else {
                size++;
            }
        }
        // Example: if only CAMERA is missing, the request holds one entry; if both are granted,
        // the list is empty and the lookup is scheduled without prompting.
        String[] tmpList = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), 123);

        }else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    user();
                }
            },3000L);
        }
    }
}
