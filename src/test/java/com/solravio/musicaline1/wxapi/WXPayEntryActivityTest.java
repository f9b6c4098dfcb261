/*
 * Robolectric tests drive WXPayEntryActivity with intents built the way the WeChat open SDK sends
 * them, then check what reaches the "weixinpay" log and whether the activity finishes. fromWeChat
 * sends a bundle through MMessageActV2, captures the started intent and checks the manifest entry;
 * payResult wraps a PayResp in it. The tests cover a pay result at launch, a pay result delivered
 * later as a new intent, and a request that is not a payment.
 */
package com.solravio.musicaline1.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PermissionInfo;
import android.os.Bundle;

import com.solravio.musicaline1.Manifest;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent fromWeChat(Bundle bundle) throws Exception {
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.solravio.musicaline1";
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        // Send must report success, because the next line reads the intent it started from the
        // shadow application.
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        assertTrue(info.exported);
        // Single-top launch is what lets a running instance receive a later result through
        // onNewIntent, which the second test exercises.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode);
        return intent;
    }

    private Intent payResult(int errCode) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        return fromWeChat(bundle);
    }

    private static boolean logged(String text) {
        // Substring match, so a test can check just a prefix such as "content is ".
        return ShadowLog.getLogsForTag("weixinpay").stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void payResultOnStartReachesWechatPayAndCloses() throws Exception {
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE,
                app.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).getProtection());
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, payResult(-2)).create().get();
        // The logged type comes from PayResp.getType, and -2 is echoed unchanged from payResult.
        assertTrue(logged("WechatPay.onResp type = 5 errCode = -2"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payResultAsNewIntentReachesWechatPayAndCloses() throws Exception {
        ActivityController<WXPayEntryActivity> controller =
                Robolectric.buildActivity(WXPayEntryActivity.class, new Intent(app, WXPayEntryActivity.class)).create();
        assertFalse(controller.get().isFinishing());
        // The plain launch intent carries no payload, so the activity stays open until this pay
        // result arrives.
        controller.newIntent(payResult(0));
        assertTrue(logged("WechatPay.onResp type = 5 errCode = 0"));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void requestIsLoggedAndActivityStaysOpen() throws Exception {
        Bundle bundle = new Bundle();
        new GetMessageFromWX.Req().toBundle(bundle);
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(bundle)).create().get();
        assertTrue(logged("content is "));
        // A request must not reach the payment handler, so no onResp line appears.
        assertFalse(logged("WechatPay.onResp"));
        assertFalse(activity.isFinishing());
    }
}
