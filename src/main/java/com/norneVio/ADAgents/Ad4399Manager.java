/*
 * Starts the 4399 ad SDK through a lazily created singleton and records whether the start
 * succeeded. On success it sets the flag and then calls the agent back, so the agent can carry out
 * requests made before the start. A failure is only logged and leaves isInit false, so a later
 * init call can try again.
 */
package com.norneVio.ADAgents;

import android.app.Activity;
import android.util.Log;

import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.listener.OnAuInitListener;

/**
 * 4399 SDK 初始化
 */
public class Ad4399Manager {
    private static final String TAG = "Ad4399Manager";
    private static Ad4399Manager instance;

    private boolean isInit = false;

    public static synchronized Ad4399Manager getInstance() {
        if (instance == null) {
            instance = new Ad4399Manager();
        }
        return instance;
    }

    /**
     * 启动 4399 SDK，成功后由 agent 补做初始化前的请求
     */
    public void init(Activity activity, String appId, final Ad4399Agent agent) {
        AdUnionSDK.init(activity, appId, new OnAuInitListener() {
            @Override
            public void onSucceed() {
                Log.i(TAG, "init success");
                // The flag is set before the agent is called, so any request the agent replays
                // already sees the SDK as up.
                isInit = true;
                agent.onSucceed();
            }

            @Override
            public void onFailed(String msg) {
                Log.e(TAG, "init failed: " + msg);
            }
        });
    }

    public boolean isInit() {
        return isInit;
    }
}
