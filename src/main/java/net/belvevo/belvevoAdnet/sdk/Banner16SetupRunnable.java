package net.belvevo.belvevoAdnet.sdk;

import android.view.View;

import java.util.Timer;

/**
 * WebViewの作成、バナーの準備
 */
final class Banner16SetupRunnable implements Runnable {
	private Banner16Thread banner16Thread;

	Banner16SetupRunnable(Banner16Thread aThread) {
		banner16Thread = aThread;
	}

	/**
	 * UIスレッドでの広告準備処理
	 */
	@Override
	public final void run() {
		// WebViewの作成
		if (banner16Thread.owner.webViewA == null
				&& banner16Thread.owner.webViewB == null) {
			// The WebViews are created on the UI thread. An existing pair is reused.
			banner16Thread.createWebViews();
		}
		// WebViewの初期化
		banner16Thread.initAdBanner(banner16Thread.owner.webViewA);
		banner16Thread.initAdBanner(banner16Thread.owner.webViewB);
		// 広告の読み込みを行う
		banner16Thread.loadAdBanner();

		// threadActiveがFalseになっていたら動作しないようにする
		if (banner16Thread.threadActive) {
			// loadAdBanner stops the thread when the window is GONE, so check again before showing
			// A.
			banner16Thread.owner.webViewA.setVisibility(View.VISIBLE);
			// A shows, so the next load goes into the hidden B.
			banner16Thread.owner.switchFlag = true;
			// 更新時間が0の時は時間更新を無視する
			if (banner16Thread.refreshInterval > 0) {
				// With no load task, B is filled now for the first switch.
				if (banner16Thread.loadTime <= 0) {
					banner16Thread.loadAdBanner();
				}
				// A daemon timer. Its tasks post back to BannerAdView.mainHandler.
				banner16Thread.timer = new Timer(true);
				banner16Thread.setTimer();
			}
		}
	}
}
