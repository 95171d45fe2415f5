/*
 * Shows a payment-method dialog for an order given as a JSON string, lets the user pick WeChat Pay
 * or Alipay, and on submit asks the server to create the payment. Clicks wired by the ButterKnife
 * binding reach onViewClicked, which either updates paytype and the two checkbox images or calls
 * pay. pay posts types, the order number and paytype to HttpUrl.PAY. On success it dismisses the
 * dialog and passes the server data to the WeChat SDK, or to Alipay's PayTask on a background
 * thread, whose result comes back through mHandler as a toast.
 */
package com.example.fox.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.example.fox.R;
import com.example.fox.bean.BaseBean;
import com.example.fox.net.HttpCallback;
import com.example.fox.net.HttpHelper;
import com.example.fox.net.HttpUrl;
import com.example.fox.tools.PayResult;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付方式选择对话框（微信 / 支付宝）
 */
public class PayDialog extends RxDialog {

    @BindView(R.id.iv_dismiss)
    ImageView ivDismiss;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_checkbox_wx)
    ImageView ivCheckboxWx;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.iv_checkbox_zfb)
    ImageView ivCheckboxZfb;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_dismiss)
    LinearLayout llDismiss;
    private static final int SDK_PAY_FLAG = 1;
    JSONObject jsonObject;
    /**
     * Only this constructor sets jsonObject. initview and pay read it, and jsonData must contain
     * sum_true_total and types; without it initview builds no content, so nothing can be paid.
     */
    public PayDialog(Context context, float dimAmount, int gravity,String jsonData) {
        super(context, dimAmount, gravity);
        jsonObject = JSON.parseObject(jsonData);
        initview();
    }

    public PayDialog(Context context, int themeResId) {
        super(context, themeResId);
        initview();
    }

    public PayDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }

    private void initview() {
        if (jsonObject == null) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.pay_dialog,null);
        // Binding must come before tvPrice is used, because it fills the @BindView fields and
        // attaches the click listeners that call onViewClicked.
        ButterKnife.bind(this,view);
        // The price is shown after a fullwidth currency sign, so sum_true_total "12.50" displays
        // as ￥12.50.
        tvPrice.setText("\uffe5"+jsonObject.getString("sum_true_total"));
        setContentView(view);
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    // Any status other than exactly "9000", including null, shows the failure
                    // toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        RxToast.showToast(mContext.getString(R.string.pay_success));
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        RxToast.showToast(mContext.getString(R.string.pay_failed));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    // 1 = 微信, 2 = 支付宝
    int paytype=1;
    /**
     * The two checkbox rows only change paytype and the images. No request goes out until
     * tv_submit, so the last row tapped before submit decides the method.
     */
    @OnClick({R.id.iv_dismiss, R.id.ll_wx, R.id.ll_zfb, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.ll_wx:
                paytype=1;
                ivCheckboxWx.setImageResource(R.drawable.checkbox_true);
                ivCheckboxZfb.setImageResource(R.drawable.checkbox_false);
                break;
            case R.id.ll_zfb:
                paytype=2;
                ivCheckboxWx.setImageResource(R.drawable.checkbox_false);
                ivCheckboxZfb.setImageResource(R.drawable.checkbox_true);
                break;
            case R.id.tv_submit:
                pay();
                break;
        }
    }

    /**
     * 支付接口
     */
    private void pay() {
        // types is copied unchanged. The order number comes from un_sn when types is "1" and from
        // order_sn otherwise: types "1" with un_sn "U7" sends order_sn=U7. paytype goes as its
        // decimal string, "1" or "2".
        Map<String,String> map = new HashMap<>();
        map.put("types",jsonObject.getString("types"));
        map.put("order_sn",jsonObject.getString(jsonObject.getString("types").equals("1")?"un_sn":"order_sn"));
        map.put("paytype", "" + paytype);
        HttpHelper.obtain().post(mContext, HttpUrl.PAY,map, true , true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // The dialog is dismissed before either SDK is called, so it closes whether or not
                // the payment call succeeds.
                dismiss();
                // The keys read from this object depend on the method: partnerid, prepayid,
                // noncestr, timestamp and sign for WeChat, and payurl for Alipay.
                JSONObject mJsonOBject = JSON.parseObject(data.getData());
                if (paytype == 1) {
                    try {
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                        msgApi.registerApp("YOUR_WECHAT_APP_ID");

                        PayReq request = new PayReq();
                        request.appId = "YOUR_WECHAT_APP_ID";
                        request.partnerId = mJsonOBject.getString("partnerid");
                        request.packageValue = "Sign=WXPay";
                        request.prepayId = mJsonOBject.getString("prepayid");
                        request.nonceStr = mJsonOBject.getString("noncestr");
                        request.timeStamp = mJsonOBject.getString("timestamp");
                        request.sign = mJsonOBject.getString("sign");
                        msgApi.sendReq(request);
                    } catch (Exception e) {
                        Logger.e("PAY_GET", "异常：" + e.getMessage());
                        Toast.makeText(mContext, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The
                    // cast requires the dialog to have been created with an Activity context.
                    final Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask((Activity) mContext);
                            Map<String, String> result = alipay.payV2(mJsonOBject.getString("payurl"), true);
                            // The result map travels as msg.obj under SDK_PAY_FLAG, and
                            // handleMessage casts it back to Map<String, String> for PayResult.
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
