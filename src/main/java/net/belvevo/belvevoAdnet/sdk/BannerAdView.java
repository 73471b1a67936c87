/*
 * Banner ad view whose package fields (two WebViews, container, context, media id, parsed
 * settings, switchFlag) are shared with Banner16Thread and its main-thread runnables. start
 * records the context and container, then launches the thread. setVisibility forwards changes to a
 * running thread or starts one on VISIBLE. stopBanner asks the thread to stop. setVisibility reads
 * container, so start must run first.
 */
package net.belvevo.belvevoAdnet.sdk;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import net.belvevo.belvevoAdnet.banner.AdBanner;
import net.belvevo.belvevoAdnet.sdk.setting.AdSetting;

/**
 * バナー広告のView
 * 
 */
public final class BannerAdView extends AdBannerBase implements AdBanner {
    private BannerAdView() { }
    
    WebView webViewA = null;
    WebView webViewB = null;
    
    ViewGroup container = null;
    String mediaId;
    Context context;
    
    AdSetting adSetting = createAdSetting();
    String settingUrl;
    
    /**
     * バナー更新スレッドの変数
     */
    Banner16Thread bannerThread = null;

    /**
     * 広告切り替えのフラグ
     */
    boolean switchFlag;
    
    /**
     * ログ用文字列
     */
    private static final String threadTag = "SampleAdnetBanner16";

    /**
     * バナースレッドの開始
     */
    private void startBannerThread() {
        // 起動済みなら何もしない
        if(bannerThread == null) {
            // フラグを初期化して スレッドとしてRunさせる
            switchFlag = false;
            bannerThread = new Banner16Thread(this);
            // Starts at priority 7 (MAX_PRIORITY 10 minus 3). switchAdBanner drops it back to
            // NORM_PRIORITY at the first switch.
            bannerThread.setPriority(Thread.MAX_PRIORITY - 3);
            bannerThread.start();
        }
    }
    
    /**
     * A no-argument Handler binds to the Looper of the thread that first initializes this class,
     * so every posted runnable runs there.
     */
    static final Handler mainHandler = new Handler();

    
    /**
     * オブジェクト宣言をします
     * @return BannerAdView
     */
    public static BannerAdView create() {
        return new BannerAdView();
    }
    
    public final boolean setVisibility(int iVisibility) {
        boolean isAdvisibility = false;
        // レイアウトのViewのVisibilityに変更がある場合のみ、Threadが起動されていなければ起動する
        if(container.getVisibility() != iVisibility) {
            isAdvisibility = true;
            if(bannerThread != null) {
                isAdvisibility = bannerThread.setVisibility(iVisibility);
            } else if(iVisibility == View.VISIBLE){
                // VISIBLE指定ならスレッド起動
                startBannerThread();
            }
        }
        return isAdvisibility;
    }
    
    /**
     * 広告の表示、ローリング開始
     * @param aContext コンテキスト
     * @param aContainer 親Viewとなるコンテナ
     */
    public final void start(Context aContext, ViewGroup aContainer) {
        container = aContainer;
        context = aContext;
        // startBannerThread does nothing while bannerThread is set, so a repeat start only
        // replaces context and container.
        startBannerThread();
    }
    
    /**
     * メディアIDを設定
     */
    public final void setMediaId(String aMediaId) {
        mediaId = aMediaId;
    }
    
    /**
     * 広告の表示、ローリングの停止
     * レイアウトに登録されたアプリバナーの停止、解放
     */
    public final void stopBanner() {
        if(bannerThread != null) {
            bannerThread.stopBannerThread();
        }
    }
}
