/*
 * Main-thread refresh step for Banner16Thread. It shows the loaded view, reloads the new hidden
 * view when no load task exists, and lets setTimer schedule the next cycle.
 */
package net.belvevo.belvevoAdnet.sdk;

/**
 * 広告のビュー切替処理と広告読み込み
 */
final class RefreshRunnable16 implements Runnable {
    private RefreshTimerTask16 refreshTask;
    
    RefreshRunnable16(RefreshTimerTask16 aTask) {
        refreshTask = aTask;
    }
    
    /**
     * バナーを切り替え、次の広告読み込みとタイマーを設定する
     */
    @Override
    public final void run() {
        refreshTask.banner16Thread.switchAdBanner();
        // loadTime of 0 or less means setTimer schedules no load task, so the newly hidden view
        // must be filled here.
        if (refreshTask.banner16Thread.loadTime <= 0) {
            refreshTask.banner16Thread.loadAdBanner();
        }
        // バナーの表示切替後ローディングモードの場合に、バナーのロードタイマーを設定する
        refreshTask.banner16Thread.setTimer();
    }
}
