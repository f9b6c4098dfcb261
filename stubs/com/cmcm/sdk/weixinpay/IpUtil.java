// Stand-in for the WeChat pay SDK's IpUtil, which no registry serves.
package com.cmcm.sdk.weixinpay;

import android.util.Log;

public class IpUtil {

    public static void showLog(String msg) {
        Log.d("weixinpay", msg);
    }
}
