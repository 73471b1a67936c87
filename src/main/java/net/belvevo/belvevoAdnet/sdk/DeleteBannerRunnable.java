/*
 * Posted to the main handler by stopBannerThread, it empties and hides each WebView that still
 * exists and nulls its field, so a second run finds nothing left to clear.
 */
package net.belvevo.belvevoAdnet.sdk;

/**
 * バナースレッド停止時のWebViewなどの削除処理
 */
final class DeleteBannerRunnable implements Runnable {
    /**
     * 広告を読み込むスレッド
     */
    private BannerLoaderThread loaderThread;
    
    /**
     * コンストラクタ
     * @param aThread スレッド
     */
    DeleteBannerRunnable(BannerLoaderThread aThread) {
        loaderThread = aThread;
    }
    
    /**
     * UIスレッドでの削除処理
     */
    @Override
    public final void run() {
        // 生成されたWebViewを削除する
        if(loaderThread.owner.webViewA != null) {
            BannerLoaderThread.deleteAdBanner(loaderThread.owner.webViewA);
            loaderThread.owner.webViewA = null;
        }
        if(loaderThread.owner.webViewB != null) {
            BannerLoaderThread.deleteAdBanner(loaderThread.owner.webViewB);
            loaderThread.owner.webViewB = null;
        }
        if(loaderThread.owner.bannerThread != null) {
            // The listener is reset and bannerThread cleared only while a thread is still
            // recorded, so a repeated run skips both.
            AdBannerBase.setListener(null);
            // スレッド等のステータスのクリア
            loaderThread.owner.bannerThread = null;
        }
    }
}
