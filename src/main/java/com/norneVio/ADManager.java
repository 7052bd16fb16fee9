/*
 * Keeps the game's Activity and a map from string keys to the ad views laid over the activity's
 * content view, so each kind of ad can be added and removed by its key. setActivity must run
 * before addView or resetGameFocus, because both reach the content view through the activity.
 */
package com.norneVio;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * 广告层：持有游戏的 Activity，把广告 View 盖在游戏之上，并上报广告统计
 */
public class ADManager {
    private static final String TAG = "ADManager";
    private static final String[] EVENTS = {"load", "show", "click"};
    private static ADManager instance;

    private Activity mActivity;
    private final HashMap<String, View> mAdViews = new HashMap<>();

    public static synchronized ADManager getInstance() {
        if (instance == null) {
            instance = new ADManager();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }

    private ViewGroup getContent() {
        return mActivity.findViewById(android.R.id.content);
    }

    /**
     * 把 view 盖在游戏内容之上，记在 key 下；key 下已有的 view 先被移除
     */
    public void addView(String key, View view, ViewGroup.LayoutParams layoutParams) {
        // Closing first keeps at most one view per key, so opening the same kind of ad twice
        // replaces the view rather than stacking a second one.
        closeAd(key);
        getContent().addView(view, layoutParams);
        mAdViews.put(key, view);
    }

    /**
     * 移除 key 下的 view，没有则什么也不做
     */
    public void closeAd(String key) {
        View view = mAdViews.remove(key);
        // The parent check lets a view that was already detached be dropped from the map without a
        // removal call.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * 把焦点还给游戏自己的 View（内容的第一个子 View）
     */
    public void resetGameFocus() {
        View gameView = getContent().getChildAt(0);
        if (gameView != null) {
            gameView.requestFocus();
        }
    }

    /**
     * 广告统计：type 0 加载，1 展示，2 点击；result 1 成功，0 失败
     */
    public void onADTJ(ADParam adParam, int type, int result) {
        // type indexes EVENTS, so a value outside 0 to 2 throws ArrayIndexOutOfBoundsException,
        // and any result other than 1 logs as fail. For example, type 2 with result 1 logs
        // "event=click result=success".
        Log.i(TAG, "onADTJ id=" + adParam.getId() + " code=" + adParam.getCode() + " event=" + EVENTS[type]
                + " result=" + (result == 1 ? "success" : "fail"));
    }
}
