/*
 * Main-thread half of a load tick, posted by LoadTimerTask. It loads ad HTML into the view
 * switchFlag names, the currently hidden one.
 */
package net.belvevo.belvevoAdnet.sdk;

/**
 * 広告のロード処理
 * 更新間隔から読み込みの前処理秒数をマイナスした数秒後に広告のロードを行う
 */
final class LoadTimerRunnable implements Runnable {
	private LoadTimerTask loadTask;
	
	LoadTimerRunnable(LoadTimerTask aTask) {
		loadTask = aTask;
	}
	
    /**
     * 時間毎の処理
     */
    @Override
    public final void run() {
        // 現在有効でないWebViewにローデイング
        loadTask.loaderThread.loadAdBanner();
    }
}
