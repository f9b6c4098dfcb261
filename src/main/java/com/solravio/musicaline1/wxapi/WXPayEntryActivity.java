/*
 * Receives WeChat SDK callbacks for payments. On creation it builds the API object, registers the
 * app ID and passes the launching intent to the SDK, which calls back onReq or onResp on this
 * activity. Intents sent to an already running instance take the same route through onNewIntent.
 * Each response goes to the WechatPay singleton, after which the activity closes.
 */
package com.solravio.musicaline1.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cmcm.sdk.weixinpay.IpUtil;
import com.cmcm.sdk.weixinpay.WechatPay;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IpUtil.showLog("WXPayEntryActivity--");

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false);

        api.registerApp("YOUR_WECHAT_APP_ID");

        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return this one, not the one that
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        IpUtil.showLog("微信返回内容，content is " + req.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        IpUtil.showLog("Close-WXPayEntryActivity-onPayFinish, errCode = " + resp.errCode + " errStr = " + resp.errStr );
        WechatPay.getInstance().onResp(resp);
        // Closes the activity only after the response has been forwarded.
        finish();
    }
}
