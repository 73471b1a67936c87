/*
 * Main-thread refresh step: shows the loaded view and flips switchFlag. Without a load task it
 * fills the new hidden view at once, then setTimer schedules the next cycle.
 */
package net.belvevo.belvevoAdnet.sdk;

/**
 * 広告のビュー切替処理と広告読み込み
 */
final class RefreshRunnable implements Runnable {
    private RefreshTimerTask refreshTask;
    
    RefreshRunnable(RefreshTimerTask aTask) {
        refreshTask = aTask;
    }
    
    /**
     * バナーを切り替え、次の広告読み込みとタイマーを設定する
     */
    @Override
    public final void run() {
        refreshTask.loaderThread.switchAdBanner();
        // With loadTime 0 or less no load task exists, so the view just hidden is reloaded here,
        // ready for the next switch.
        if (refreshTask.loaderThread.loadTime <= 0) {
            refreshTask.loaderThread.loadAdBanner();
        }
        // バナーの表示切替後ローディングモードの場合に、バナーのロードタイマーを設定する
        refreshTask.loaderThread.setTimer();
    }
}
