// Stand-in for the WeChat pay SDK's WechatPay, a billing service: it logs the result it is handed.
package com.cmcm.sdk.weixinpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WechatPay {

    private static final WechatPay INSTANCE = new WechatPay();

    public static WechatPay getInstance() {
        return INSTANCE;
    }

    public void onResp(BaseResp resp) {
        IpUtil.showLog("WechatPay.onResp type = " + resp.getType() + " errCode = " + resp.errCode);
    }
}
