/*
 * Fires refreshInterval ms after scheduling on the Timer thread. It clears the current task pair,
 * then posts RefreshRunnable so the view switch runs on the main handler.
 */
package net.belvevo.belvevoAdnet.sdk;

import java.util.TimerTask;

/**
 * バナー更新のタスク
 * 広告の切り替えタイミングを図るタイマーから呼び出される
 */
final class RefreshTimerTask extends TimerTask {
    /**
     * リフレッシュ処理のオーナー
     */
    BannerLoaderThread loaderThread;

    /**
     * コンストラクタ
     * @param aThread スレッド
     */
	RefreshTimerTask(BannerLoaderThread aThread) {
		super();
		loaderThread = aThread;
	}

    /**
     * 広告のロード処理をメインスレッドに実行する
     */
    @Override
    public final void run() {
    	// A TimerTask can be scheduled only once, so cancelling and nulling both fields lets
    	// setTimer create fresh tasks afterwards.
    	loaderThread.cancelTimers();
    	AdBannerHost.mainHandler.post(new RefreshRunnable(this));
    }

}
