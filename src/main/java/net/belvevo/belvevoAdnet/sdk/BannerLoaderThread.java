package net.belvevo.belvevoAdnet.sdk;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import net.belvevo.belvevoAdnet.view.webkit.WebViewPictureListener;
import net.belvevo.belvevoAdnet.util.DeviceInfoUtil;
import net.belvevo.belvevoAdnet.client.AdWebViewClient;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 広告を読み込むスレッド
 */
final class BannerLoaderThread extends Thread {
    /**
     * アプリバナーのオーナー
     */
    AdBannerHost owner;
    
    /**
     * スレッドの状態
     */
    boolean threadActive;
    
    /**
     * ロード開始までの時間（ミリ秒）。更新間隔とLoadOffsetの差
     */
    int loadTime;
    
    /**
     * ログ用文字列
     */
    private static final String threadTag = "SampleAdnetBannerThread";
    
    /**
     * バナー表示更新の間隔
     */
    int refreshInterval;
    
    /**
     * 広告ロードのタスク
     */
    private TimerTask loadTask;
    
    /**
     * バナー更新のタスク
     */
    private TimerTask refreshTask;
    
    /**
     * 広告切り替えのタイマー
     */
    Timer timer;
    
    /**
     * コンストラクタ
     * @param aBanner アプリバナーのオブジェクト
     */
    BannerLoaderThread(AdBannerHost aBanner) {
        // The owner holds the context, container, both WebViews, switchFlag and adSetting. This
        // thread reads and writes them in place.
        owner = aBanner;
    }
    
    /**
     * DOM Storage,Geolocationの設定
     * @param webSetting android.webkit.WebSettings
     */
    private void configureSettings(WebSettings webSetting) {
        // DB保存のディレクトリ指定
        String dbPath = "data/data/" + owner.context.getApplicationContext().getPackageName() + "/database";
        // The path is built from the package name, so DOM storage stays under this app's own data
        // directory.
        webSetting.setDatabasePath(dbPath);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
    }
    
    
    /**
     * 年齢性別ユーザ情報を ad要素に追加して返却
     * @param adHtml String
     * @return String
     */
    private String addUserInfo(String adHtml) {
        // If UserInfoProvider.from returns null, the markup comes back unchanged, placeholders
        // included.
        String localAdHtml = adHtml;
        // 年齢、性別を追加
        UserInfoProvider userInfo = UserInfoProvider.from(owner.context);
        if (userInfo != null) {
            // replaceAll treats the marker as a regular expression. %% and letters have no special
            // meaning there, so every occurrence is replaced.
            localAdHtml = localAdHtml.replaceAll("%%age%%", userInfo.getAge());
            localAdHtml = localAdHtml.replaceAll("%%gen%%", userInfo.getGender());
        }
        return localAdHtml;
    }

	/**
	 * ＷｅｂＶｉｅｗの初期化
	 * WebViewを設定し、親Viewに追加する
	 * @param webView WebView
	 */
    void initAdBanner(WebView webView) {
    	// Each view starts GONE and transparent, so nothing shows until setup or switchAdBanner
    	// makes one visible. It is attached only when the container is set.
    	webView.getSettings().setJavaScriptEnabled(true);
    	// スクロールバーのためオーバーレイを有効
    	webView.setVerticalScrollbarOverlay(true);
    	webView.setPictureListener(new WebViewPictureListener());
        webView.setVisibility(View.GONE);
        webView.setBackgroundColor(Color.TRANSPARENT);
        configureSettings(webView.getSettings());
        if(owner.container != null) {
            owner.container.addView(webView);
        }
    }
    
    /**
     * ＷｅｂＶｉｅｗの削除
     * WebViewの内容を空にして非表示にする
     * @param webView WebView
     */
    static void deleteAdBanner(WebView webView) {
    	// Loading an empty document replaces the ad content. The view itself stays in its
    	// container.
    	webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
    	webView.clearFocus();
        webView.setVisibility(View.GONE);
    }
    
    /**
     * 表示状態の変化を待つ
     * コンテナのWindowVisibilityがGONEでなくなるまで一定回数リトライする
     */
    private void waitVisibilityChanged() {
        // Waits at most 5 × 100 ms = 500 ms. Stops early once the window is no longer GONE, or on
        // any exception. Setup is posted afterwards either way.
        for(int retry = 0 ; retry < 5 ; retry++) {
            try {
                Thread.sleep(100L);
                if(View.GONE != owner.container.getWindowVisibility()) {
                    break;
                }
            } catch(Exception ex) {
    			break;
            }
        }
    }
    
    
    /**
     * 広告を本当に切り替える処理
     * 現在の表示バナーより、もう片方を表示状態にし、メンバ変数の各フラグを正しく変更する
     */
    void switchAdBanner() {
        // バナーの切替実行前にスレッドの優先度を元に戻す
        if(owner.bannerThread != null && owner.bannerThread.getPriority() != Thread.NORM_PRIORITY) {
            // startBannerThread raises the priority to MAX_PRIORITY - 3 (10 - 3 = 7). The first
            // switch puts it back to NORM_PRIORITY (5).
            owner.bannerThread.setPriority(Thread.NORM_PRIORITY);
        }
        // 非表示になっているWebViewを表示状態に切り替え
        if(!owner.switchFlag) {
            // switchFlag names the view loadAdBanner fills: false means A, true means B. The
            // switch shows that view, then flips the flag so the next load goes into the other,
            // now hidden, one. Setup loads and shows A, then sets the flag, so the first switch
            // shows B.
            owner.webViewA.setVisibility(View.VISIBLE);
            owner.webViewB.setVisibility(View.GONE);
            owner.switchFlag = true;
        } else {
            owner.webViewB.setVisibility(View.VISIBLE);
            owner.webViewA.setVisibility(View.GONE);
            owner.switchFlag = false;
        }
    }

    /**
     * ＷｅｂＶｉｅｗの作成
     */
    void createWebViews() {
        owner.webViewA = new WebView(owner.context);
        owner.webViewB = new WebView(owner.context);
    }

    /**
     * 広告のリロード
     * 現在有効ないずれかのWebViewに、パラメータ追加後のAd要素のHTMLを読み込ませる。
     */
    void loadAdBanner() {
        // 有効なWebViewのロード
        if(View.GONE != owner.container.getWindowVisibility()) {
            // Loads into the view chosen by switchFlag, as described at switchAdBanner.
            WebView loadWebView = (!owner.switchFlag) ? owner.webViewA : owner.webViewB;
            loadWebView.setWebViewClient(new AdWebViewClient(owner.adSetting));
            String adHtml = owner.adSetting.getHtml();
            // User info is substituted only when both markers are present. With only one, the
            // markup is loaded with its raw marker.
            if (adHtml.indexOf("%%age%%") != -1 && adHtml.indexOf("%%gen%%") != -1) {
                adHtml = addUserInfo(owner.adSetting.getHtml());
            }
            // The base URL gives the loaded markup an origin for resolving relative URLs.
            loadWebView.loadDataWithBaseURL("http://ads.example", adHtml, "text/html", "UTF-8", null);
        } else {
            // A GONE window ends the whole cycle, not just this load.
            stopBannerThread();
        }
    }
    
    /**
     * タイマーの設定
     * スレッドが有効ならロードと更新のタイマーを設定する
     */
    final void setTimer() {
    	// Once stopBannerThread has cleared threadActive, no new tasks are scheduled. Nor are they
    	// when setup made no timer, for a refresh time of 0.
    	if(threadActive && timer != null) {
	    	// 動かす
	        if(loadTime > 0) {
	            // A loadTime of 0 or below schedules no load task. RefreshRunnable then loads
	            // right after each switch instead.
	            scheduleLoadTask();
	        }
	        scheduleRefreshTask();
    	}
    }

    /**
     * 広告ロード処理タイマーのスケジュールを設定します。
     */
    private void scheduleLoadTask() {
        // 広告ロード処理タイマーを有効化
        loadTask = new LoadTimerTask(this);
        // A TimerTask can be scheduled only once, so every call builds a new task. timer must
        // already exist; setup creates it only when refreshInterval > 0.
        timer.schedule(loadTask, loadTime);
    }
    
    /**
     * 画面表示更新の広告切り替えタイマーのスケジュールを設定します。
     */
    private void scheduleRefreshTask() {
        // 画面表示の更新通知タイマー
        refreshTask = new RefreshTimerTask(this);
        timer.schedule(refreshTask, refreshInterval);
    }

    /**
     * タイマーの削除
     */
    final void cancelTimers() {
        // タイマーの削除
        if(loadTask != null) {
            // cancel stops only the task, not the Timer thread. A task that has already run is
            // unaffected.
            loadTask.cancel();
            loadTask = null;
        }
        if(refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }
    
    /**
     * 管理するバナーの表示状態を変更する
     * @param iVisibility 表示状態 ( View.VISIBLE:表示する View.INVISIBLE:消えるが場所はとる View.GONE:場所を含めて消す )
     * @return boolean
     */
    public final boolean setVisibility(int iVisibility) {
        // WebViewの状態を引数の状態にする
        boolean isAdAlive = false;
        // Returns false and changes nothing when either WebView is missing, as before setup or
        // after cleanup.
        boolean isAdWebViewNotNull = owner.webViewA != null && owner.webViewB != null;
        if(isAdWebViewNotNull) {
            isAdAlive = true;
            // 画面表示状態を実行状態に
            owner.webViewB.setVisibility(iVisibility);
            owner.webViewA.setVisibility(iVisibility);
            switch(iVisibility) {
                // 表示
            case View.VISIBLE:
                // 次の広告取得タイミングを再設定する
                cancelTimers();
                // Cancel first so the restarted cycle does not run alongside the old tasks.
                setTimer();
                
                // 非表示にするWebViewを見極め、処理実行
                if (owner.switchFlag) {
                    // Both views were just made visible. Hide the one that switchFlag says is
                    // hidden: true means A shows, as setup and switchAdBanner leave it.
                    owner.webViewB.setVisibility(View.GONE);
                } else {
                    owner.webViewA.setVisibility(View.GONE);
                }
                break;
            case View.GONE:
                // スレッドを止める
                stopBannerThread();
                break;
            // INVISIBLE keeps the thread and views and only pauses the timers; a later VISIBLE
            // restarts them.
            case View.INVISIBLE:
                // タイマーを止める
                cancelTimers();
                break;
            default:
                break;
            }
        }
        return isAdAlive;
    }
    
    /**
     * 管理するバナー更新スレッドの停止
     * 広告のタイマー停止、WebViewのクリーニングとnull化、リソースのクリーニングをする
     */
    public final void stopBannerThread() {
        // Cleared first, so any setTimer reached after this point schedules nothing.
        threadActive = false;
        // タイマー停止
        cancelTimers();
        // WebViewとそれに関わるインスタンスのクリーニング処理
        AdBannerHost.mainHandler.post(new DeleteBannerRunnable(this));
    }

    /**
     * スレッド生存時
     */
    @Override
    public final void run() {
        // Set before anything is posted, so setup and timers treat the thread as running until
        // stopBannerThread.
        threadActive = true;
        // 端末情報の準備
        DeviceInfoUtil.prepare(owner.context, owner.container);
        // 広告設定情報の取得
        owner.settingUrl = DeviceInfoUtil.buildSettingUrl(owner.context, owner.mediaId);
        // Runs on this background thread. A null setting or empty HTML stops the thread.
        owner.adSetting = AdBannerHost.parseSetting(owner.settingUrl);
        if(owner.adSetting != null) {
        	// 広告の読み込みを実行
        	if (owner.adSetting.getHtml() != null && !owner.adSetting.getHtml().equals("")) {
	            // タイマー設定
	            refreshInterval = owner.adSetting.getRefreshSeconds() * 1000;
                // Example: 30 refresh seconds and an offset of 5000 give refreshInterval 30000 and
                // loadTime 25000, so the next ad loads 5 s before the switch. An offset of 0 keeps
                // loadTime at 0. An offset above the interval makes it negative; neither schedules
                // a load task.
                loadTime = owner.adSetting.getLoadOffset();
	            if(loadTime != 0) {
	                loadTime = refreshInterval - loadTime;
	            }
	            // コンテナが非表示なら表示状態の変化を待つ
	            if(View.GONE == owner.container.getWindowVisibility()) {
	                waitVisibilityChanged();
	            }
	            // OnUIでの広告準備処理の実行
	            AdBannerHost.mainHandler.post(new BannerSetupRunnable(this));
        	} else {
        		// HTMLがない場合
        		stopBannerThread();
        	}
        } else {
            stopBannerThread();
        }
    }
}
