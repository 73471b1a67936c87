/*
 * Scheduled by Banner16Thread loadTime ms ahead. For example, 30000 − 5000 = 25000 loads 5 s
 * before the switch. It runs on the Timer thread, so it posts LoadTimerRunnable16 to the main
 * handler.
 */
package net.belvevo.belvevoAdnet.sdk;

import java.util.TimerTask;

/**
 * ローディング更新のタスク
 * 広告読み込みのタイミングを図るタイマーから呼び出される
 */
final class LoadTimerTask16 extends TimerTask {
    /**
     * ロード処理タイマーのオーナー
     */
    Banner16Thread banner16Thread;
    
    /**
     * コンストラクタ
     * @param aThread スレッド
     */
    LoadTimerTask16(Banner16Thread aThread) {
        super();
        banner16Thread = aThread;
    }

    /**
     * 広告のロード処理
     */
    @Override
    public final void run() {
    	BannerAdView.mainHandler.post(new LoadTimerRunnable16(this));
    }
}
