/*
 * Scheduled loadTime ms ahead, where loadTime is refreshInterval minus LoadOffset. For example,
 * 30000 − 5000 gives a load 5 s before the switch. It runs on the Timer thread and posts the work.
 */
package net.belvevo.belvevoAdnet.sdk;

import java.util.TimerTask;

/**
 * ローディング更新のタスク
 * 広告読み込みのタイミングを図るタイマーから呼び出される
 */
final class LoadTimerTask extends TimerTask {
    /**
     * ロード処理タイマーのオーナー
     */
	BannerLoaderThread loaderThread;
	
    /**
     * コンストラクタ
     * @param aThread スレッド
     */
	LoadTimerTask(BannerLoaderThread aThread) {
		super();
		loaderThread = aThread;
	}

    /**
     * 広告のロード処理
     */
    @Override
    public final void run() {
    	AdBannerHost.mainHandler.post(new LoadTimerRunnable(this));
    }
}
