/*
 * Connects the AdUnion SDK's interstitial, full-screen video, reward video, banner and splash ads
 * to the ADParam lifecycle that ADManager drives. Each load or open call builds or looks up an SDK
 * object, and that object's listener turns SDK callbacks into ADParam status changes and onADTJ
 * reports. Calls made before Ad4399Manager reports init are held in per-type fields and replayed
 * by onSucceed. Interstitials and reward videos each allow one load at a time, keyed by ADParam id
 * in SparseArrays, and extra requests wait in lists that the callbacks drain. setActivity must run
 * before any load or open, because every SDK object and the network check use mActivity.
 */
package com.norneVio.ADAgents;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norneVio.ADManager;
import com.norneVio.ADParam;
import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.AdUnionFullScreenVideo;
import com.mob4399.adunion.AdUnionInterstitial;
import com.mob4399.adunion.AdUnionRewardVideo;
import com.mob4399.adunion.listener.OnAuBannerAdListener;
import com.mob4399.adunion.listener.OnAuFullScreenVideoAdListener;
import com.mob4399.adunion.listener.OnAuInterstitialAdListener;
import com.mob4399.adunion.listener.OnAuRewardVideoAdListener;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Ad4399 代理实现
 *
 * */
public class Ad4399Agent {
    private static final String TAG = "Ad4399Agent";
    private static final String AGENTNAME = "4399";

    private Activity mActivity;
    private int initStatus = -1;

    // 插屏广告
    private ADParam openPlaqueParam;    // 当前打开的插屏广告

    /**
     * Reward video objects keyed by ADParam id. An entry is put when a load starts and removed on
     * load failure or close, so openVideo finds it only between those events.
     */
    private SparseArray<AdUnionRewardVideo> mVideoAdMap = new SparseArray<>();
    /**
     * Interstitial objects keyed by ADParam id. An entry is put when a load starts and removed
     * when it is opened or its load fails.
     */
    private SparseArray<AdUnionInterstitial> mInterstitialAdMap = new SparseArray<>();
    /**
     * Gate for interstitial loads. It is cleared when a load starts and set again on load failure,
     * on close, or when an open finds nothing loaded.
     */
    private boolean canload = true;

    /**
     * Start time of the last interstitial load. A new load within 1000 ms of it is parked even
     * when canload is true.
     */
    private long lastLoadTime = 0;
    /**
     * Interstitial requests turned away by the gate. A load failure or a failed open marks all of
     * them failed. A close marks all but the last as failed and reloads the last one.
     */
    private List<ADParam> abandonedAdParamList = new ArrayList<>();

    /**
     * Interstitial requests made before init, replayed in order by onSucceed.
     */
    private ArrayList<ADParam> paramLoadInterstitial = new ArrayList<>();

    // banner 广告

    private boolean canAddBanner = true;
    /**
     * Set when a loaded banner view is added and cleared by closeBanner. Together with
     * isBannerLoading, it blocks a new loadAd.
     */
    private boolean isBannerShowing = false;
    /**
     * True from loadAd until the SDK reports the banner loaded or failed.
     */
    private boolean isBannerLoading = false;
    /**
     * A single banner instance reused across opens. It is set to null after a failure, so the next
     * open builds a new one with a fresh listener.
     */
    private AdUnionBanner adUnionBanner;
    /**
     * Hash of the last banner view handled. A loaded callback that delivers the same view again
     * returns early, so the view is not re-added or reported twice.
     */
    private int bannerViewHashCode = 0;

    /**
     * Only the latest banner open made before init is kept. closeBanner clears it, so a close
     * before init cancels the deferred open.
     */
    private ADParam paramLoadBanner;

    private ArrayList<ADParam> paramLoadVideo = new ArrayList<>();//初始化完成前待加载的视频

    private ADParam mVideoADParam;
    /**
     * Id of the last reward video whose loaded callback was handled. A repeated loaded callback
     * for the same id skips the status change and the report.
     */
    private int mVideoADParamId;
    /**
     * Reward video requests that arrived while another was loading or open, taken newest first.
     */
    private LinkedList<ADParam> paramWaitingVideo = new LinkedList<>();
    /**
     * Set by onVideoAdComplete and reset by openVideo and onVideoAdClosed.
     */
    private boolean isVideoComplete = false;
    /**
     * Reward video gate. It is cleared when a load starts and set again on that load's failure or
     * close.
     */
    private boolean canLoadVideo = true;

    /**
     * Helper from the latest openSplash made after init. Each call replaces it.
     */
    private Ad4399Splash mAd4399Splash;
    /**
     * Splash requests made before init, replayed in order by onSucceed.
     */
    private LinkedList<ADParam> paramSplash = new LinkedList<>();


    /**
     * Holds at most one full-screen video. Size zero means the slot is free.
     */
    private SparseArray<AdUnionFullScreenVideo> mFullScreenVideoSparseArray = new SparseArray<>();
    /**
     * Full-screen video requests waiting either for init or for the single slot.
     */
    private List<ADParam> paramLoadFullScreenVideo = new ArrayList<>();



    public Ad4399Agent() {

    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    private int openBannerTime = 0;


    /**
     * 开屏不做预加载，直接标记加载成功
     */
    public void loadSplash(ADParam adParam) {
         adParam.setStatusLoadSuccess();
    }

    /**
     * 启动开屏广告
     *
     * @param adParam
     */
    public void openSplash(final String codeId,final ADParam adParam) {
        Log.d(TAG, "openSplash" + "  code:" + codeId);
        // A deferred splash is replayed by onSucceed with the param's own getCode(), not with the
        // codeId passed here.
        if(!Ad4399Manager.getInstance().isInit()){
            paramSplash.add(adParam);
            return;
        }
        // Each call builds a new helper, so isSplashShowing reflects only this latest splash.
        mAd4399Splash = new Ad4399Splash();
        mAd4399Splash.openSplash(codeId, adParam);
    }

    /**
     * 插屏广告
     *
     * @param adParam
     */

    public void loadIntersitial(final ADParam adParam) {
        if(!Ad4399Manager.getInstance().isInit()){
            paramLoadInterstitial.add(adParam);
            return;
        }
        Log.i(TAG, "loadIntersitial adParam.getId:" + adParam.getId());
        Log.i(TAG, "loadIntersitial" + "  canload=" + canload);
        // Example: a load starts at t=5000 ms, and a failure at t=5600 sets canload true again. A
        // request at t=5800 is still parked, because 800 is not more than 1000.
        if (canload && (System.currentTimeMillis() - lastLoadTime) > 1000) {
            lastLoadTime = System.currentTimeMillis();
            canload = false;
            OnAuInterstitialAdListener onAuInterstitialAdListener = new OnAuInterstitialAdListener() {
                @Override
                public void onInterstitialLoaded() {
                    Log.i(TAG, "Intertitial load success,id=" + adParam.getId());
                    // The captured adParam is the one this listener was built for, so load results
                    // go to the right request even when others are parked.
                    adParam.setStatusLoadSuccess();
                    ADManager.getInstance().onADTJ(adParam, 0, 1);
                }

                @Override
                public void onInterstitialLoadFailed(String msg) {
                    adParam.setStatusLoadFail();
                    Log.e(TAG, "onInterstitialLoadFailed " + msg);
                    ADManager.getInstance().onADTJ(adParam, 0, 0);
                    // Removing the entry makes a later openIntersitial for this id fail instead of
                    // showing an object whose load failed.
                    mInterstitialAdMap.remove(adParam.getId());
                    // The gate reopens before parked requests are failed, so their owners can
                    // request again right away.
                    canload = true;
                    if (abandonedAdParamList.size() > 0) {
                        for (int i = 0; i < abandonedAdParamList.size(); i++) {
                            abandonedAdParamList.get(i).setStatusLoadFail();
                        }
                        abandonedAdParamList.clear();
                    }
                }

                @Override
                public void onInterstitialClicked() {
                    Log.e(TAG, "Intertitial clicked");
                    // Click and close use openPlaqueParam, the param last opened, rather than the
                    // captured adParam. These callbacks only follow openIntersitial, which sets
                    // it.
                    ADManager.getInstance().onADTJ(openPlaqueParam, 2, 1);
                    openPlaqueParam.onClicked();
                }

                @Override
                public void onInterstitialClosed() {
                    Log.e(TAG, "Intertitial closed,id=" + adParam.getId());
                    ADManager.getInstance().onADTJ(openPlaqueParam, 1, 1);
                    openPlaqueParam.setStatusClosed();
                    // canload is set before the reload below, so the newest parked request can
                    // pass the gate if more than 1000 ms have passed since the last load start.
                    canload = true;
                    if (abandonedAdParamList.size() > 0) {
                        for (int i = 0; i < abandonedAdParamList.size() - 1; i++) {
                            abandonedAdParamList.get(i).setStatusLoadFail();
                        }
                        // The last entry, the newest, goes back through loadIntersitial. The list
                        // is cleared only after that call returns.
                        loadIntersitial(abandonedAdParamList.get(abandonedAdParamList.size() - 1));
                        abandonedAdParamList.clear();
                    }
                }
            };
            // The object is only constructed here, with no separate load call in this code.
            // Results arrive through the listener above.
            AdUnionInterstitial adUnionInterstitial = new AdUnionInterstitial(mActivity, adParam.getCode(), onAuInterstitialAdListener);
            mInterstitialAdMap.put(adParam.getId(), adUnionInterstitial);
        } else {
            Log.i(TAG, "loadIntersitial abandonedAdParamList.add:" + adParam.getId());
            abandonedAdParamList.add(adParam);
        }
    }

    public void openIntersitial(ADParam adParam) {
        Log.d(TAG, "openIntersitial");
        // Set before show so the click and close callbacks report against this param.
        openPlaqueParam = adParam;
        AdUnionInterstitial adUnionInterstitial = mInterstitialAdMap.get(adParam.getId());
        // The entry is removed before showing, so each loaded interstitial can be shown at most
        // once.
        mInterstitialAdMap.remove(adParam.getId());
        if (adUnionInterstitial != null) {
            Log.d(TAG, "openIntersitial success");
            adParam.openSuccess();
            adUnionInterstitial.show();
            //延时1000ms重新获取游戏焦点
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ADManager.getInstance().resetGameFocus();
                }
            }, 1000);
        } else {
            // Nothing is loaded for this id. Reopen the gate and fail the parked requests so they
            // can be requested again.
            canload = true;
            if (abandonedAdParamList.size() > 0) {
                for (int i = 0; i < abandonedAdParamList.size(); i++) {
                    abandonedAdParamList.get(i).setStatusLoadFail();
                }
                abandonedAdParamList.clear();
            }
            adParam.openFail();
        }
    }

    public void closeIntersitial(ADParam adParam) {
        // Only the status changes here. The SDK object is not touched.
        adParam.setStatusClosed();
        Log.d(TAG, "closeIntersitial");
    }


    /**
     * 全屏视频广告
     */
    public void loadInterstitialVideo(final ADParam adParam) {
        // Held in the same list that queues requests while the slot is busy. onSucceed starts only
        // its head.
        if(!Ad4399Manager.getInstance().isInit()){
            paramLoadFullScreenVideo.add(adParam);
            return;
        }
        Log.i(TAG, "FullScreenVideo load,id" + adParam.getId());
        // Only one full-screen video is held at a time. Other requests queue in
        // paramLoadFullScreenVideo, first in first out, and one is loaded after each failure or close.
        if (mFullScreenVideoSparseArray.size() == 0) {
            Log.i(TAG, "FullScreenVideo load AdUnionFullScreenVideo,id" + adParam.getId());
            OnAuFullScreenVideoAdListener onAuFullScreenVideoAdListener = new OnAuFullScreenVideoAdListener() {
                @Override
                public void onVideoAdLoaded() {
                    Log.i(TAG, "FullScreenVideo onVideoAdLoaded,id" + adParam.getId());
                    // Load success only updates status. No onADTJ report is made for full-screen
                    // videos.
                    adParam.setStatusLoadSuccess();

                }

                @Override
                public void onVideoAdShow() {
                    Log.i(TAG, "FullScreenVideo onVideoAdShow,id" + adParam.getId());
                    adParam.openSuccess();
                    // Removing the entry on show frees the slot, so a load requested during
                    // playback builds a new object at once instead of queueing.
                    mFullScreenVideoSparseArray.remove(adParam.getId());

                }

                @Override
                public void onVideoAdFailed(String msg) {
                    Log.i(TAG, "FullScreenVideo load failed:" + msg + ",id" + adParam.getId());
                    adParam.setStatusLoadFail();
                    mFullScreenVideoSparseArray.remove(adParam.getId());

                    // Example: the queue holds [B, C] when A fails. B is loaded into the freed
                    // slot and removed, leaving [C].
                    if (paramLoadFullScreenVideo.size() > 0) {
                        loadInterstitialVideo(paramLoadFullScreenVideo.get(0));
                        paramLoadFullScreenVideo.remove(0);
                    }

                }


                @Override
                public void onAdVideoBarClick() {
                    Log.i(TAG, "FullScreenVideo onAdVideoBarClick,id" + adParam.getId());
                    adParam.onClicked();

                }

                @Override
                public void onVideoAdClosed() {
                    Log.i(TAG, "FullScreenVideo onVideoAdClosed,id" + adParam.getId());
                    adParam.setStatusClosed();
                    // The slot was already freed at show, so the head of the queue can load now.
                    if (paramLoadFullScreenVideo.size() > 0) {
                        loadInterstitialVideo(paramLoadFullScreenVideo.get(0));
                        paramLoadFullScreenVideo.remove(0);
                    }

                }

                @Override
                public void onVideoAdComplete(boolean b) {
                    Log.i(TAG, "FullScreenVideo onVideoAdComplete,id" + adParam.getId());
                }
            };
            // The current screen orientation is passed so the video matches how the game is
            // displayed.
            AdUnionFullScreenVideo adUnionFullScreenVideo = new AdUnionFullScreenVideo(mActivity, adParam.getCode(), mActivity.getResources().getConfiguration().orientation, onAuFullScreenVideoAdListener);

            mFullScreenVideoSparseArray.put(adParam.getId(), adUnionFullScreenVideo);
        } else {
            Log.i(TAG, "FullScreenVideo add to list. id" + adParam.getId());
            paramLoadFullScreenVideo.add(adParam);
        }

    }

    //播放全屏视频广告
    public void openInterstitialVideo(ADParam adParam) {
        Log.i(TAG, "open FullScreenVideo,id" + adParam.getId());
        AdUnionFullScreenVideo adUnionFullScreenVideo = mFullScreenVideoSparseArray.get(adParam.getId());
        // Besides being present, the video must report isReady. The entry stays in the array until
        // the show callback removes it.
        if (adUnionFullScreenVideo != null && adUnionFullScreenVideo.isReady()) {
            adUnionFullScreenVideo.show();
        } else {
            adParam.openFail();
        }

    }

    public void closeInterstitialVideo(ADParam adParam) {
        // The status changes without touching the SDK object. Playback ends through
        // onVideoAdClosed.
        adParam.setStatusClosed();
    }


    /**
     * banner在打开时才加载，这里直接标记加载成功
     * @param adParam
     */
    public void loadBanner(ADParam adParam) {
        Log.d(TAG, "loadBanner" + "  adParam.getId:" + adParam.getId());
        adParam.setStatusLoadSuccess();
    }

    public void openBanner(final ADParam adParam) {
        // Set first, even when the open is deferred or fails, so a banner that loads later is
        // added unless closeBanner runs before it.
        canAddBanner = true;
        if(!Ad4399Manager.getInstance().isInit()){
            paramLoadBanner = adParam;
            return;
        }

        // With no network the open fails at once and no SDK object is created or loaded.
        if (!isNetworkConnected(mActivity)) {
            Log.d(TAG, "openBanner,network is not available.");
            adParam.openFail();
            return;
        }
        Log.d(TAG, "openBanner" + ",id=" + adParam.getId());
        // The listener captures the adParam of the open that created the instance. Later opens
        // reuse the instance, so its callbacks report against that first param until a failure
        // clears it.
        if (adUnionBanner == null) {
            OnAuBannerAdListener onAuBannerAdListener = new OnAuBannerAdListener() {
                @Override
                public void onBannerLoaded(View view) {
                    isBannerLoading = false;
                    // 缩放中心设为顶部
                    view.setPivotY(0);
                    // SDK refreshes that deliver a new view pass this check. The same view
                    // delivered again is ignored.
                    if (bannerViewHashCode != view.hashCode()) {
                        bannerViewHashCode = view.hashCode();

                    } else {
                        return;
                    }
                    ADManager.getInstance().onADTJ(adParam, 0, 1);
                    ADManager.getInstance().onADTJ(adParam, 1, 1);
                    Log.i(TAG, "banner" + "  onBannerLoaded,id=" + adParam.getId());
                    // The view is detached from any previous parent before ADManager adds it,
                    // because a view can have only one parent.
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    // If closeBanner ran during loading, the view is not added and isBannerShowing
                    // stays false, so the next open loads again.
                    if (canAddBanner) {
                        isBannerShowing = true;
                        // Example at density 2.0: the height is 50*2+0.5=100.5, truncated to 100
                        // px. A UnifiedBannerView gets 55*2+0.5=110.5, so 110 px, at full width
                        // under key "banner". Any other view wraps its width under key "banner50".
                        float density = mActivity.getResources().getDisplayMetrics().density;
                        String key = "banner";
                        int height = (int) (density * 50 + 0.5f);
                        int width = ViewGroup.LayoutParams.MATCH_PARENT;
                        if (view instanceof UnifiedBannerView) {
                            height = (int) (density * 55 + 0.5f);
                        } else {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            key = "banner50";
                        }
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                        // 指定为居中
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                        ADManager.getInstance().addView(key, view, layoutParams);
                        adParam.openSuccess();
                    }

                }

                @Override
                public void onBannerFailed(String msg) {
                    Log.i(TAG, "banner" + ",id=" + adParam.getId() + ",  onBannerFailed" + msg);
                    ADManager.getInstance().onADTJ(adParam, 0, 0);
                    adParam.openFail();
                    isBannerLoading = false;
                    // 失败后销毁并以无回调的新实例重新加载
                    // The new instance is not kept, so the next open builds a banner with its own listener.
                    if (adUnionBanner != null) {
                        adUnionBanner.onDestroy();
                        adUnionBanner = null;
                        new AdUnionBanner(mActivity, adParam.getCode(), null).loadAd();
                    }
                }

                @Override
                public void onBannerClicked() {
                    Log.i(TAG, "banner" + "   onBannerClicked,id=" + adParam.getId());
                    ADManager.getInstance().onADTJ(adParam, 2, 1);
                    adParam.onClicked();
                }

                @Override
                public void onBannerClosed() {
                    Log.i(TAG, "banner" + "  onBannerClosed,id=" + adParam.getId());
                    // The SDK's close goes through the same path as a close from the game, which
                    // clears the flags and removes both keys.
                    closeBanner(adParam);
                }
            };
            adUnionBanner = new AdUnionBanner(mActivity, adParam.getCode(), onAuBannerAdListener);
        }
        // An open while a banner is loading or already showing starts nothing new. The current
        // view stays.
        if (!isBannerLoading && !isBannerShowing) {
            isBannerLoading = true;
            adUnionBanner.loadAd();
        }
    }

    /**
     * Returns false for a null context or when there is no active network. Otherwise it returns
     * the network's isAvailable.
     */
    private static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    public void closeBanner(ADParam adParam) {
        // Blocks a banner that finishes loading after the close. Both keys are closed because the
        // one used depends on the view type. adUnionBanner is kept for the next open.
        canAddBanner = false;
        isBannerShowing = false;
        paramLoadBanner = null;
        ADManager.getInstance().closeAd("banner50");
        ADManager.getInstance().closeAd("banner");
        adParam.setStatusClosed();

    }

    /**
     * 激励视频
     *
     * @param adParam
     */
    public void loadVideo(final ADParam adParam) {
        // Deferred requests are replayed in order by onSucceed and pass through the gate below.
        if (!Ad4399Manager.getInstance().isInit()) {
            paramLoadVideo.add(adParam);
            return;
        }
        // Only one reward video is loaded at a time. Later requests wait in paramWaitingVideo and
        // are taken from the tail, newest first, when the current one fails or closes.
        if (!canLoadVideo) {
            paramWaitingVideo.add(adParam);
            return;
        }
        // The slot is taken before the SDK object exists. Only this load's failure or close
        // callback releases it.
        canLoadVideo = false;



            OnAuRewardVideoAdListener onAuRewardVideoAdListener = new OnAuRewardVideoAdListener() {
                @Override
                public void onVideoAdLoaded() {
                    // Compared with the last handled id, so repeated loaded callbacks for one
                    // request report only once.
                    if (mVideoADParamId != adParam.getId()) {
                        Log.i(TAG, "onVideoAdLoaded" + adParam.getId());
                        adParam.setStatusLoadSuccess();
                        ADManager.getInstance().onADTJ(adParam, 0, 1);

                    }
                    mVideoADParamId = adParam.getId();

                }

                @Override
                public void onVideoAdShow() {
                    // Unlike interstitials, a reward video's open success is reported only on
                    // close, after the video has played.
                    adParam.setStatusOpened();
                    ADManager.getInstance().onADTJ(adParam, 1, 1);
                    Log.i(TAG, "onVideoAdShow" + adParam.getId());
                }

                @Override
                public void onVideoAdFailed(String s) {
                    Log.i(TAG, "onVideoAdFailed" + "  " + s);
                    // The gate reopens before the waiting request is replayed so it can pass.
                    // Example: with [B, C] waiting, C loads and B stays queued.
                    canLoadVideo = true;
                    adParam.setStatusLoadFail();
                    mVideoAdMap.remove(adParam.getId());
                    ADManager.getInstance().onADTJ(adParam, 0, 0);
                    if(paramWaitingVideo.size()>0){
                        loadVideo(paramWaitingVideo.pollLast());
                    }
                }

                @Override
                public void onVideoAdClicked() {
                    Log.i(TAG, "onVideoAdClicked");
                    ADManager.getInstance().onADTJ(adParam, 2, 1);
                }

                @Override
                public void onVideoAdClosed() {
                    canLoadVideo = true;
                    Log.i(TAG, "onVideoAdClosed" + adParam.getId());
                    adParam.openSuccess();//关闭时才回调打开成功
                    isVideoComplete = false;
                    adParam.setStatusClosed();
                    // Removing the entry means a second openVideo for this id fails until it is
                    // loaded again.
                    mVideoAdMap.remove(adParam.getId());


                    if(paramWaitingVideo.size()>0){
                        loadVideo(paramWaitingVideo.pollLast());
                    }
                }



                @Override
                public void onVideoAdComplete() {
                    Log.i(TAG, "onVideoAdComplete" + adParam.getId());
                    isVideoComplete = true;
                }
            };

            // As with interstitials, construction alone starts the load here, and the object is
            // stored so openVideo can find it.
            AdUnionRewardVideo adUnionRewardVideo = new AdUnionRewardVideo(mActivity, adParam.getCode(), onAuRewardVideoAdListener);
            mVideoAdMap.put(adParam.getId(), adUnionRewardVideo);


    }

    public void openVideo(ADParam adParam) {
        // Reset on each open so a completion from an earlier video does not carry over.
        isVideoComplete = false;
        AdUnionRewardVideo adUnionRewardVideo = mVideoAdMap.get(adParam.getId());
        // The entry only shows that a load was started and has not failed or closed. Unlike
        // openInterstitialVideo, readiness is not checked here.
        if (adUnionRewardVideo != null) {

            Log.i(TAG, "onVideo" + "  openVideo  " + adParam.getId());
            adUnionRewardVideo.show();

        } else {
            Log.d(TAG, "onVideo:Please load the Ad first");
            adParam.openFail();
        }
    }



    /**
     * Replays requests queued before init. Interstitials replayed in this loop pass through the
     * same gate, so only the first starts and the others are parked. Likewise, only the first
     * reward video loads and the rest wait in paramWaitingVideo. Only one full-screen video is
     * started here, and the rest follow through its callbacks.
     */
    public void onSucceed() {
        // A deferred banner open is replayed first and the field is then cleared. openBanner
        // itself only sets it again if init has not happened.
        if (paramLoadBanner != null) {
            openBanner(paramLoadBanner);
            paramLoadBanner = null;
        }
        if (paramLoadInterstitial.size() > 0) {
            for (int i = 0; i < paramLoadInterstitial.size(); i++) {
                loadIntersitial(paramLoadInterstitial.get(i));
            }
            paramLoadInterstitial.clear();
        }

        if (paramLoadFullScreenVideo.size() > 0) {
            loadInterstitialVideo(paramLoadFullScreenVideo.get(0));
            paramLoadFullScreenVideo.remove(0);
        }


        if (paramLoadVideo.size() > 0) {
            for (int i = 0; i < paramLoadVideo.size(); i++) {
                Log.i(TAG, "onSucceed onVideo");
                loadVideo(paramLoadVideo.get(i));
            }
            paramLoadVideo.clear();
        }

        if (paramSplash.size() > 0) {
            for (int i = 0; i < paramSplash.size(); i++) {
                Log.i(TAG, "onSucceed openSplash");
                // Each deferred splash opens with its own param's code, since the codeId of the
                // original call was not kept.
                openSplash(paramSplash.get(i).getCode(), paramSplash.get(i));
            }
            paramSplash.clear();
        }



    }

    /**
     * Whether the splash opened last, before or after init, is showing.
     */
    public boolean isSplashShowing() {
        if (mAd4399Splash != null) {
            return mAd4399Splash.isShowing();
        }
        return false;
    }

    public static final int REQUEST_PERMISSION_CODE = 1;

}
