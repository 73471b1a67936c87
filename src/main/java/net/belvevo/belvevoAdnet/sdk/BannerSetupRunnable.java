package net.belvevo.belvevoAdnet.sdk;

import android.view.View;

import java.util.Timer;

/**
 * WebViewの作成、バナーの準備
 */
final class BannerSetupRunnable implements Runnable {
    /**
     * 広告を読み込むスレッド
     */
    private BannerLoaderThread loaderThread;

    /**
     * コンストラクタ
     * @param aThread スレッド
     */
    BannerSetupRunnable(BannerLoaderThread aThread) {
        loaderThread = aThread;
    }
    /**
     * UIスレッドでの広告準備処理
     */
    @Override
    public final void run() {
        // WebViewの作成
        if(loaderThread.owner.webViewA == null && loaderThread.owner.webViewB == null) {
            // The WebViews are created here on the UI thread. An existing pair is reused.
            loaderThread.createWebViews();
        }
        // WebViewの初期化
        loaderThread.initAdBanner(loaderThread.owner.webViewA);
        loaderThread.initAdBanner(loaderThread.owner.webViewB);
        // 広告の読み込みを行う
        loaderThread.loadAdBanner();
        
        // threadActiveがFalseになっていたら動作しないようにする
        if(loaderThread.threadActive) {
            // loadAdBanner stops the thread when the window is GONE, so check again before showing
            // A and starting timers.
            loaderThread.owner.webViewA.setVisibility(View.VISIBLE);
            // A shows, so the next load goes into the hidden B.
            loaderThread.owner.switchFlag = true;
            // 更新時間が0の時は時間更新を無視する
            if(loaderThread.refreshInterval > 0) {
                // With no load task, B is filled now for the first switch.
                if(loaderThread.loadTime <= 0) {
                    loaderThread.loadAdBanner();
                }
                // A daemon timer. Its tasks run on the timer thread and post back to mainHandler.
                loaderThread.timer =new Timer(true);
                loaderThread.setTimer();
            }
        }
    }
}
