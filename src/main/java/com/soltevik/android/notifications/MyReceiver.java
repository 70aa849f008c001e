/*
 * Handles broadcasts from the JPush SDK. onReceive picks a branch by intent action and logs it,
 * and only a tapped notification leads on to navigation. For a tap, the extras JSON goes to
 * getDataType. That method parses the outer object, then the string inside its Body field, and
 * routes on the Href value: it opens a web page through ARouterManager or DetailActivity for an
 * artwork link. printBundle runs first on every broadcast and flattens the extras JSON values into
 * one string.
 */
package com.soltevik.android.notifications;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.util.LogUtil;

import java.util.Iterator;

import org.json.JSONException;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush===============";
    /**
     * Holds the Context of the latest onReceive call and is overwritten on each broadcast.
     */
    public Context mcontext;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        mcontext = context;

        // Runs before dispatch for every action; malformed extras JSON is caught inside it and
        // gives an empty string.
        printBundle(bundle);
        // Each action is compared with the constant on the left, so a null action falls through to
        // the final else branch and is logged as unhandled instead of throwing.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: extra=====" + bundle.getString(JPushInterface.EXTRA_EXTRA));
            processCustomMessage(context, bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // Bundle.getInt returns 0 when the notification id extra is absent, so a missing id is
            // logged as 0.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            String content = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // This is the only branch that navigates; the tapped notification's extras JSON
            // decides the target screen.
            getDataType(context, content);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Defaults to false when the extra is missing, so an absent flag is logged as a
            // disconnected state.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    public void getDataType(Context context, String content) {
        LogUtil.log("==================="+content);
        // Body is itself a JSON string, so it is parsed a second time. If Body or Href is absent,
        // nothing is opened.
        JSONObject jasonObject = JSONObject.parseObject(content);
        if (jasonObject == null) {
            return;
        }
        String body = jasonObject.getString("Body");
        JSONObject bodyjasonObject = JSONObject.parseObject(body);
        if (bodyjasonObject == null) {
            return;
        }
        String href = bodyjasonObject.getString("Href");
        LogUtil.log("href数据是================="+href);
        if (href == null) {
            return;
        }
        if (href.contains("http")) {
            ARouterManager.Web.INSTANCE.startWeb(href, true);
        } else if (href.contains("soltevik://artist")) {
            //艺术家：不处理
        } else if (href.contains("soltevik://artwork")) {
            //艺术品
            String[] splith = href.split("=");
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra("id", Integer.valueOf(splith[1]));
            // A receiver's Context is not an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK
            // to start an activity from such a context. CLEAR_TOP removes activities above an
            // existing DetailActivity in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else if (href.contains("soltevik://order")) {
            //订单：不处理
        }
    }

    // 拼接 extra JSON 中所有的值
    private static String printBundle(Bundle bundle) {
        // Values are appended with no separator, in key iteration order; extras {"a":"x","b":1}
        // give "x1".
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // Empty or absent extras are skipped, since parsing them could only throw.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    continue;
                }
                // A JSONException is caught and ignored, leaving nothing appended for the extras.
                try {
                    org.json.JSONObject json = new org.json.JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append(json.optString(myKey));
                    }
                } catch (JSONException e) {
                }
            }
        }
        return sb.toString();
    }

    private void processClickMessage(Context context) {
    }

    private void processCustomMessage(Context context, String extra) {
    }
}
