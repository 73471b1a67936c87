/*
 * Fires refreshInterval ms after Banner16Thread schedules it. It clears both task fields, then
 * posts RefreshRunnable16, which switches views and reschedules on the main thread.
 */
package net.belvevo.belvevoAdnet.sdk;

import java.util.TimerTask;

/**
 * バナー更新のタスク
 * 広告の切り替えタイミングを図るタイマーから呼び出される
 */
final class RefreshTimerTask16 extends TimerTask {
    /**
     * リフレッシュ処理のオーナー
     */
    Banner16Thread banner16Thread;
    
    /**
     * コンストラクタ
     * @param aThread スレッド
     */
    RefreshTimerTask16(Banner16Thread aThread) {
        super();
        banner16Thread = aThread;
    }
    
    /**
     * 広告のロード処理をメインスレッドに実行する
     */
    @Override
    public final void run() {
    	// Each TimerTask can be scheduled only once, so both are cancelled and nulled before
    	// setTimer creates new ones.
    	banner16Thread.cancelTimers();
    	BannerAdView.mainHandler.post(new RefreshRunnable16(this));
    }
    
}
