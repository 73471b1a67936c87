/*
 * Hosts the game: onCreate picks a portrait or landscape layout from the display shape, adds the
 * GameView, preloads sound, restores the Facebook session and overlays an ad banner. It implements
 * GameCallbacks, whose On… methods serve textures, sound, file streams, alerts, web views, alarms
 * and sharing; work that touches views is posted to the static mHandler rather than done inline.
 * Static state is shared with static helpers: appContext is set in onCreate and cleared in
 * onDestroy, and onResume arms resumeRequested/resumeCounter for tickResumeDelay. Alarms are
 * stopped while the activity is in front (onCreate, onResume) and started again in onPause and
 * onDestroy.
 */
package com.vellafen.tamagotchilife;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;
import com.facebook.android.SessionEvents;
import com.facebook.android.SessionStore;
import com.facebook.android.Utility;
import com.vellafen.billing.OnBillingEventListener;
import com.vellafen.billing.OnConsumeFinishedListener;
import com.vellafen.billing.OnPurchaseFinishedListener;
import com.vellafen.tamagotchilife.sound.SoundManager;
import com.vellafen.tamagotchilife.facebook.FacebookManager;
import com.vellafen.tamagotchilife.tmgc.TMGC_AlarmService;
import com.vellafen.tamagotchilife.tmgc.AlarmScheduler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;

import net.belvevo.belvevoAdnet.sdk.BelvevoAdnetOptions;
import net.belvevo.belvevoAdnet.sdk.BelvevoAdnetView;

public class SampleGameActivity extends Activity implements GameCallbacks
{
    public static final String TAG = "TamagotchiMainActivity";
    public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
    private GameView m_gameView;
    private String m_Url;
    private float m_dUrlX;
    private float m_dUrlY;
    private float m_dUrlW;
    private float m_dUrlH;

	Activity m_activity;
	Context m_context;
	/** ゲーム内のSE/BGMを管理するマネージャクラス */
	private static SoundManager m_SoundManager = new SoundManager();
	static final int resultOk = 0;
	/**
	 * Single static handler that every posted runnable and task in this class goes through, so UI
	 * work requested from the callbacks is queued on the thread this handler was created on.
	 */
	public static final Handler mHandler = new Handler();
	static final int requestCode = 12345;
	public static boolean wasPaused = false;
	public static final String captureFileName = "Tamago_CaptureImage.png";
	/**
	 * Application context published for the static helpers (saveCaptureImage,
	 * saveCaptureToGallery, isKeyguardLocked); it is null before onCreate and after onDestroy, and
	 * each helper then returns false.
	 */
	public static Context appContext = null;
	
	/**
	 * Set to true with resumeCounter 0 by onResume; tickResumeDelay counts it down and clears it.
	 */
	public static boolean resumeRequested = false;
	public static int resumeCounter = 0;
	
	WebView webView = null;

	public static final String firstExecutionKey = "first_execution";
	public static final String notBillingKey = "not_billing";

	EditText text;
	TextView label;
	TextView titleLabel;
	TextView infoLabel;
	 
	/**
	 * Result slot for the alert shown by OnSetAlertView; -1 means no answer has been stored since
	 * the alert was requested.
	 */
	int text_result = -1;
	boolean text_showing = false;
	 
	public static final int flagEnabled = 1;
	
	public String m_shareText = "Tamagotchi Now!";

	OnBillingEventListener m_eventListener = new BillingEventListener(this);  // イベントリスナ
	OnPurchaseFinishedListener m_socialListener = new PurchaseFinishedListener(this);  // ソーシャルリスナ
	OnConsumeFinishedListener m_exitListener = new ConsumeFinishedListener(this);  // アプリ終了リスナ

	FacebookManager facebook = null;
	String[] permissions = {"publish_stream"};

	// $BELVEVO
    BelvevoAdnetView m_adnetView = null;
	
	/** IO処理を個別スレッドにて管理用クラス **/
	private StreamRegistry streamRegistry = new StreamRegistry(this);
	/**
	 * Raw list of ThreadHandle objects; the position of a handle in this list is the id
	 * OnThreadCreate returns.
	 */
	private ArrayList threadList = new ArrayList();
	
	// メインレイアウトからWebViewを取り除く
    final void removeWebView(WebView webView) {
		// Looks up the main layout on each call, so it only works after setContentView has run in
		// onCreate.
		RelativeLayout relative = (RelativeLayout)findViewById(R.id.MainLayout);
		relative.removeView(webView);
		
	}

    /**
     * Writes the whole imageData array, not just length bytes, to the app-private capture file,
     * replacing any earlier capture; returns true only when write, flush and close all succeed. On
     * failure the stream is closed quietly and false is returned.
     */
    public static boolean saveCaptureImage(int length, byte[] imageData)
	{
		boolean result = false;
		if ( appContext != null )
		{
	        OutputStream imageFile = null;
			try {
				imageFile = appContext.openFileOutput(captureFileName, Context.MODE_PRIVATE);
				imageFile.write(imageData, 0, imageData.length);
				imageFile.flush();
				imageFile.close();
				result = true;
			} catch(Exception e) {
				if ( imageFile != null ) {
					try {
						imageFile.close();
					} catch (Exception ee) {
					}
				}
			}
		}
		return result;
	}
    /**
     * ゲームエンジンのビューを設定、メインレイアウトに追加する
     */
	private void setupGameView() {
		// Must run after setContentView, because the GameView is added to the MainLayout found in
		// the inflated layout; it also hooks this activity in as the game's callbacks and as the
		// SampleGameNatives listener.
		m_gameView = new GameView(getApplication(), true, 8, 0);
		m_gameView.setGameCallbacks(this);
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.MainLayout);
        layout.addView(m_gameView);
        m_SoundManager.attach(this);
        SampleGameNatives.setListener(this);
	}
	/**
     * デバイスがスリープかロック状態か
     */
    public static boolean isKeyguardLocked()
    {
        // Returns false when no context is published rather than asking the keyguard service.
        if ( null == appContext ) return false;
        KeyguardManager km = (KeyguardManager)appContext.getSystemService(Context.KEYGUARD_SERVICE);
        return km.inKeyguardRestrictedInputMode();
    }
    /**
     * メインスレッドから呼ぶリジュームを遅らせるカウンタ
     */
    public static boolean tickResumeDelay()
    {
        // Called repeatedly; returns true when no resume is pending. After onResume, the first
        // tick resumes all sounds, ticks 1 to 10 return false while resumeCounter climbs from 0 to
        // 10, and tick 11 clears the request, calls GameSetAppRequest(2) and returns true.
        boolean result = true;
        
        if ( resumeRequested ) {
            if ( resumeCounter == 0 ) {
                if ( m_SoundManager != null ) {
                    m_SoundManager.resumeAll();
                }
            }
            // The first tick (counter 0) has already resumed sound above, so sound restarts ten
            // ticks before the game is told to resume.
            if ( resumeCounter < 10 ) {
                resumeCounter++;
                result = false;
            } else {
                resumeRequested = false;
                SampleGameNatives.GameSetAppRequest(2);
            }
        }
        return result;
    }
	public static boolean saveCaptureToGallery()
	{
		boolean result = false;
		if ( appContext != null )
		{
			Date curdate = new Date();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyyMMddHHmmss");
			String dateStr = sdf.format(curdate);
            // Timestamped to the second, giving names such as Tamagotchi_ plus 14 digits plus
            // .png; two saves in the same second target the same file.
            String fileName = "Tamagotchi_" + dateStr + ".png";
            
            // Copies the private capture written by saveCaptureImage into the public Pictures
            // directory, creating that directory first; if no capture exists, openFileInput throws
            // and false is returned.
            File filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File imageFile = new File(filePath, fileName);
	        InputStream capturePNG = null;
	        BufferedOutputStream outStream = null;
	        int len;
	        try {
	            filePath.mkdirs();
	            capturePNG = appContext.openFileInput(captureFileName);
	            outStream = new BufferedOutputStream(new FileOutputStream(imageFile.toString()));
	            byte[] buf = new byte[4096];
	            while ( true ) {
	                len = capturePNG.read(buf);
	                if(len < 0)
	                {
	                    break;
	                }
	                outStream.write(buf, 0, len);
	            }
	            
	            outStream.flush();
	            
	            // The media scan registers the new PNG so it shows up in the gallery; the copy is
	            // flushed before the scan is requested, and both streams are closed in finally.
	            MediaScannerConnection.scanFile(appContext, 
	                                            new String[] { imageFile.toString() }, 
	                                            null,
	                                            new MediaScanListener() );
	
	            
	            result = true;
	        } catch ( Exception e ) {
	            Logger.debug("SaveToGallery" , e.getMessage());
	        } finally {
	            try {
	                if ( outStream != null ) {
	                    outStream.close();
	                }
	                if ( capturePNG != null ) {
	                    capturePNG.close();
	                }
	            } catch (IOException e) {
	                Logger.debug("CommonFile.writeFile" , e.getMessage());
	            }
	        }
		}
		return result;
	}
	
	/***
	 *  アラームを作成
	 *  
	 *  @param none
	 *  @return none
	 */
	private void startAlarm()
	{
    	// Order matters: the old info file is cleared, SampleGameNatives fills in fresh alarm
    	// info, the stop flag is lowered, and only then are the alarm messages processed into
    	// scheduled alarms.
    	Logger.debug("TAG", "TMGC_StartAlarm()");
    	// [クリア処理]アラーム用INFOファイル
    	AlarmScheduler.clearInfoFile(this);

    	// [設定処理]アラーム用INFOファイル
		SampleGameNatives.TMGCmakeAlarmInfoData();
		
		// アラーム始動の準備
    	TMGC_AlarmService.setStopAlarm(false);
		AlarmScheduler.processAlarmMessages(this, getApplicationContext(), mvAlarmReceiver.class, getApplicationContext(), SampleGameActivity.class);
	}
	
	/***
	 *  アラームをストップ
	 *  
	 *  @param none
	 *  @return none
	 */
	private void stopAlarm()
	{
    	// Reverse of startAlarm: cancels the receiver's alarm, raises the stop flag, then clears
    	// the info file so stale entries are not processed later.
    	Logger.debug(TAG, "TMGC_StopAlarm()");
    	
    	// アラームを終了
    	SystemUtil.stopAlarm(this.getApplicationContext(), mvAlarmReceiver.class);
    	TMGC_AlarmService.setStopAlarm(true);
    	
    	// [クリア処理]アラーム用INFOファイル
    	AlarmScheduler.clearInfoFile(this);
	}
	/**
	 * WebViewを作成
	 *
	 * @param none
	 * @return none
	 */
	final WebView createWebView() {
		// Reads the page name and rectangle stored by OnSetWebView. In portrait the rectangle is
		// given in a 640-wide coordinate space and converted to pixels; in landscape every value
		// stays 0, so the view gets zero width and height.
		WebView newWebView = null;
	    newWebView = new WebView(this);
	    newWebView.getSettings().setJavaScriptEnabled(true);
        
        /* サイズ関連 */
        Display disp = m_activity.getWindow().getWindowManager().getDefaultDisplay();
        
    	//  縦持ちか否か
       boolean bPortrait = ((disp.getWidth() < disp.getHeight())? true: false);
       // http から始まるURLは標準ブラウザで開く
       boolean blink = ((m_Url.startsWith("http://"))? true: false);

       // 初期化
       float[] Initpoint = new float[4]; // 0 = Height, 1 = Width, 2 = Y, 3 = X
       Initpoint[0] = 0.0f;   // Height
       Initpoint[1] = 0.0f;   // Width
       Initpoint[2] = 0.0f;   // Y
       Initpoint[3] = 0.0f;   // X
       
       // 横幅を320に換算したときの画面の高さから480を引いた余白の半分
       int DisHeight        = (int)((320.0f / disp.getWidth()) * disp.getHeight());
       // Example for a 720x1280 screen: DisHeight = 320/720*1280 = 568, DisHeightSize = 88,
       // DisHeightDiff = 44, half the space left above a 480-tall frame.
       int DisHeightSize    = DisHeight - 480;
       float DisHeightDiff  = DisHeightSize / 2.0f;
       
       // Only X and H are used from the stored rectangle; the view always starts at the left edge
       // and spans the full display width.
       if (bPortrait)
       {
	       // 横幅640基準の座標を実機の横幅に換算
	       Initpoint[0] = (m_dUrlH * (disp.getWidth() / 640.0f));  // Height
	       Initpoint[1] =  disp.getWidth();                     // Width
	       // Continuing the 720x1280 example with m_dUrlY = 100 and m_dUrlH = 400: scale is
	       // 720/640 = 1.125, so Y = (100 + 44) * 1.125 = 162 and height = 450 pixels.
	       Initpoint[2] = (m_dUrlY + DisHeightDiff)*(disp.getWidth() / 640.0f);      // Y
	       Initpoint[3] = 0.0f;
       }

       // The WRAP_CONTENT arguments are overridden at once by the explicit height, width and
       // margins below.
       RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
       params.height = (int)Initpoint[0];
       params.width = (int)Initpoint[1];
       params.topMargin = (int)Initpoint[2];   //  縦
       params.leftMargin = (int)Initpoint[3];

       newWebView.setLayoutParams(params);
       newWebView.setWebViewClient(new ExternalLinkWebViewClient(this));
       newWebView.setVerticalScrollbarOverlay(true);
       newWebView.setHorizontalScrollBarEnabled(false);
       newWebView.setVerticalScrollBarEnabled(false);

       // URIがhttpかどうかでWebViewを出すか標準ブラウザ（アプリ）を起動させるか
       if(blink)
       {
           newWebView.stopLoading();
           Uri uri = Uri.parse(m_Url);
           Intent intentOther = new Intent(Intent.ACTION_VIEW,uri);
           startActivity(intentOther);  // 標準ブラウザを立ち上げ
       }
       else
       {
    	   // アセット内のHTMLをWebViewに表示
           RelativeLayout relative = (RelativeLayout)findViewById(R.id.MainLayout);
           relative.addView(newWebView);
           newWebView.loadUrl("file:///android_asset/" + m_Url  + ".html");
       }
		return newWebView;
	}
	
	private boolean scheduleWebView() {
		// Always returns true; the WebView itself is built later when the posted ReloadRunnable
		// runs on the handler.
		mHandler.post(new ReloadRunnable(this));
		return true;
	}
	private boolean clearWebView() {
		boolean bRet = false;
		// With no current web view nothing is posted and false is returned.
		if ( webView == null ) {
			bRet = false;
		} else {
			mHandler.post(new ReleaseRunnable(this));
			bRet = true;
		}
		return bRet;
	}
	
	// 1回目のゲーム実行かどうかチェック
	@Override
	public boolean IsFirst() {
		// getBooleanPref defaults to true, so this reports a first run until ClearFirst has stored
		// false.
		return getBooleanPref(firstExecutionKey);
	}
	// 1回目のゲーム実行のフラグを落とす
	@Override
	public void ClearFirst() {
		setBooleanPref(firstExecutionKey, false);
	}
	
	// 広告表示関連の処理
	// 課金しているユーザーかチェック
	@Override
	public boolean IsShowAdnet() {
		// Also defaults to true: ads count as shown until HideAdnet stores false.
		return getBooleanPref(notBillingKey);
	}
	// 広告表示フラグを立てる
	@Override
	public void ShowAdnet() {
		setBooleanPref(notBillingKey, true);
	}
	// 広告表示フラグを落とす
	@Override
	public void HideAdnet() {
		setBooleanPref(notBillingKey, false);
	}

	// 広告ビューの表示切り替え
	@Override
	public void SetAdnetVisible(int visible) {
		// Any non-zero value means visible; the change is posted because it touches the ad view.
		boolean bVisible = visible != 0;
		mHandler.post( new VisibilityRunnable(this, bVisible) );
	}
	
	@Override
	public int GetFacebookStatus() {
		// facebook is created in onCreate, so this callback relies on onCreate having run.
		return facebook.getState();
	}

	@Override
	public void OnFacebookLogin() {
		mHandler.post( new FacebookLoginRunnable(this) );
	}

	@Override
	public void OnFacebookLogout() {
		mHandler.post( new FacebookLogoutRunnable(this) );
	}

    /** SNSに投稿の選択 */
	@Override
	public boolean OnSelectSNS() {
		mHandler.post( new SnsSelectorRunnable(this,this) );
		return true;
	}

	@Override
	public boolean OnSendFacebook() {
		boolean bRet = false;
		// Sharing is posted only when a capture file exists in private storage; otherwise false is
		// returned and nothing is posted.
		if ( getFileStreamPath(captureFileName).exists() ) {
			bRet = true;
			mHandler.post( new FacebookShareRunnable(this) );
		}
		return bRet;
	}

	@Override
	public void OnClearAlertView() {
	}
	@Override
	public int OnSetAlertView(String titleText, String message, String mainButton, String cancelButton) {
		// Clears the previous answer before posting the dialog, so OnUpdateAlertView reports -1
		// until a new answer is stored.
		text_result = -1;
		mHandler.post(new AlertTask( this, this, titleText, message, mainButton, cancelButton ));
		return 0;
	}
	@Override
	public int OnUpdateAlertView() {
		// Polled by the caller to read the alert's answer; -1 means none yet.
		return text_result;
	}

	// 文字列をテクスチャに描画する
	@Override
	public boolean OnDrawTextTexture(int texId,
									 String str,
									 int nWidth, int nHeight,
									 int nFontSize, int flags)
	{
		return m_gameView.drawTextTexture(texId, str, nWidth, nHeight, nFontSize, flags);
	}
	@Override
	public int OnThreadCreate(int threadId, int lifeTime) {
		
		// バックグランドIOスレッドを作成
		Thread aThread = new Thread(new ThreadTask(this, threadId, lifeTime));
		ThreadHandle handle = new ThreadHandle(aThread);
		// The id is the list size before adding, so the first thread gets 0, the next 1, and so
		// on; the handle is added before start so it is already listed when the thread runs.
		int index = threadList.size();
		threadList.add(handle);
		aThread.start();
		
		return index;
	}
	@Override
	public int OnInputStreamOpenLocalFile(String pathName) {
		int index = -1;
		try {
			FileInputStream inputStream = openFileInput(pathName);
			// The id returned by streamRegistry.register is what later read, skip and close calls
			// pass back to getObject; -1 is returned when opening fails.
			index = streamRegistry.register(inputStream);
		} catch(Exception e) {
			Logger.error(TAG, "OnInputStreamOpenLocalFile: " + e.toString());
		}
		return index;
	}
	@Override
	public int OnInputStreamOpenResourceFile(String pathName) {
		int index = -1;
		try {
			AssetManager mgr = getAssets();
			BufferedInputStream inputStream = new BufferedInputStream(
					                                  mgr.open(pathName),
					                                  8192);
			index = streamRegistry.register(inputStream);
		} catch(Exception e) {
			Logger.error(TAG, "OnInputStreamOpenResourceFile: " + e.toString());
		}

		return index;
	}
	@Override
	public int OnInputStreamSkip(int id, int size) {
		int readSize = -1;
		try {
			InputStream inputStream = (InputStream)streamRegistry.getObject(id);
			// Returns the number of bytes actually skipped, cast to int, or -1 if the id lookup or
			// the skip throws.
			readSize = (int)inputStream.skip(size);
		} catch(Exception e) {
			Logger.error(TAG, "OnInputStreamSkip: " + e.toString());
		}
		return readSize;
	}
	// InputStream.read
	@Override
	public byte[] OnInputStreamRead(int id, int size) {
		byte[] outBuff = null;
		try {
			InputStream inputStream = (InputStream) streamRegistry.getObject(id);
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			// With size <= 0 the loop reads until end of stream; with size > 0 it stops once size
			// bytes are gathered. Example: size 2500 reads chunks of at most 1024, 1024 and 452
			// bytes.
			while (true) {
				int readsize = buffer.length;
				if (size > 0) {
					if (readsize > size) {
						readsize = size;
					}
				}
				// A read may return fewer bytes than asked, so size is reduced by the actual count
				// rather than by readsize.
				int count = inputStream.read(buffer, 0, readsize);
				if( count != -1 ) {  // EOFでないなら
					byteArrayOutputStream.write(buffer, 0, count);
					if( size > 0 ) {
						size -= count;
						if( size <= 0 ) {
							break;
						}
					}
				} else {  // EOFに達した
					break;
				}
			}
			// An empty array means end of stream was reached at once; null means an exception was
			// caught.
			outBuff = byteArrayOutputStream.toByteArray();
		} catch(Exception e) {
			Logger.error(TAG, "OnInputStreamRead: " + e.toString());
		}
		return outBuff;
	}
	// InputStream.close
	@Override
	public int OnInputStreamClose(int id) {
		int result = -1;
		try {
			InputStream inputStream = (InputStream)streamRegistry.getObject(id);
			streamRegistry.register(null);
			inputStream.close();
			result = 0;
		} catch(Exception e) {
			Logger.error(TAG, "OnInputStreamClose: " + e.toString());
		}
		
		return result;
	}
	// OutputStream
	@Override
	public int OnOutputStreamOpenLocalFile(String filename) {
		int index = -1;
		try {
			FileOutputStream stream = openFileOutput(filename, Context.MODE_PRIVATE);
			index = streamRegistry.register(stream);
		} catch(Exception e) {
			Logger.error(TAG, "OnOutputStreamOpenLocalFile: " + e.toString());
		}
		return index;
	}
	@Override
	public int OnOutputStreamWrite(int id, byte[] data) {
		int result = -1;
		try {
			OutputStream stream = (OutputStream)streamRegistry.getObject(id);
			stream.write(data);
			// Reports the full data length because OutputStream.write either writes everything or
			// throws.
			result = data.length;
		} catch(Exception e) {
			Logger.error(TAG, "OnOutputStreamWrite: " + e.toString());
		}
		
		return result;
	}
	@Override
	public int OnOutputStreamClose(int id) {
		int result = -1;
		try {
			OutputStream stream = (OutputStream)streamRegistry.getObject(id);
			streamRegistry.register(null);
			stream.close();
			result = 0;
		} catch(Exception e) {
			Logger.error(TAG, "OnOutputStreamClose: " + e.toString());
		}
		
		return result;
	}
	@Override
	public int OnSetWebView(String pageName, float x, float y, float w, float h) {
		m_Url = pageName;
		m_dUrlX = x;
		m_dUrlY = y;
		m_dUrlW = w;
		m_dUrlH = h;

		boolean dRet = scheduleWebView();
		// scheduleWebView always returns true, so this returns -1 whenever the page is scheduled.
		return dRet ? -1 : 0;
	}	
	@Override
	public void OnClearWebView() {
		clearWebView();
	}

	// テクスチャを読み込む
	@Override
	public int OnLoadTexture(String str) {
		return m_gameView.loadTexture(str);
	}
	// テキスト用テクスチャを読み込む
	@Override
	public int OnLoadTextTexture(String str) {
		return m_gameView.loadTextTexture(str);
	}
	// 指定テクスチャ要素の横幅を返す
	@Override
	public int OnGetTextureWidth(int texId) {
		return m_gameView.getTextureWidth(texId);
	}
	// 指定テクスチャ要素の縦幅を返す
	@Override
	public int OnGetTextureHeight(int texId) {
		return m_gameView.getTextureHeight(texId);
	}
	// 指定テクスチャのIDを返す
	@Override
	public int OnGetTextureID(int texId) {
		return m_gameView.getTextureId(texId);
	}
	// テクスチャを解放する
	@Override
	public boolean OnRemoveTexture(int texId) {
		return m_gameView.removeTexture(texId);
	}
	@Override
	public int OnGetReloadCounter() {
		return m_gameView.getReloadCounter();		
	}
	@Override
	public int OnMeasureString(String str) {
		return m_gameView.measureString(str);		
	}
	
	// リソースファイル系アクセスAPI
	// ReadFile 読み込み
	@Override
	public byte[] OnReadFile(String fileName, int offset, int size) {
		byte[] outBuff = null;
		BufferedInputStream inputStream = null;
		try {
			// assetsからファイルを読み取る
			AssetManager mgr = getAssets();
			inputStream = new BufferedInputStream(
					                                  mgr.open(fileName),
					                                  8192);
			
			// 現在読み込んでいる位置よりバイト数分スキップ
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			inputStream.skip(offset);

			byte[] buffer = new byte[1024];
			while (true) {
				int readsize = buffer.length;
				if (size > 0) {
					if (readsize > size) {
						readsize = size;
					}
				}
				int count = inputStream.read(buffer, 0, readsize);
				if( count != -1 ) {  // EOFでないなら
					byteArrayOutputStream.write(buffer, 0, count);
					if( size > 0 ) {
						size -= count;
						if( size <= 0 ) {
							break;
						}
					}
				} else {  // EOFに達した
					break;
				}
			}
			outBuff = byteArrayOutputStream.toByteArray();
		} catch(Exception e) {
			Logger.error(TAG, "OnReadFile: " + e.toString());
		} finally {
			try {
				if ( inputStream != null ) {
					inputStream.close();
				}
			} catch (Exception e) {
			}
		}
		return outBuff;
	}
	// GameData 読み込み
	@Override
	public byte[] OnReadGameData(String fileName, int size) {
		byte[] bytes = null;
		if (getFileStreamPath(fileName).exists()) {
			bytes = null;
			FileInputStream inputStream = null;
			try {
				inputStream = openFileInput(fileName);	
				int filesize = inputStream.available();
				if ( size > 0 ) {
					filesize = size;
				}
				bytes = new byte[filesize];
				inputStream.read(bytes);	
				inputStream.close();
			} catch(Exception e) {
				Logger.error(TAG, "OnReadGameData: " + e.toString());
				bytes = null;
				try {
					if ( inputStream != null ) inputStream.close();
				} catch (Exception ee) {
				}
			}
		}
		return bytes;
	}
	// GameData 書き込み(ファイル生成)
	@Override
	public boolean OnWriteGameData(String fileName, byte[] data) {
		boolean bRet = false;
		FileOutputStream fout = null;
		try {
			fout = openFileOutput(fileName, Context.MODE_PRIVATE);
			fout.write(data);
			fout.close();
			bRet = true;
		} catch(Exception e) {
			Logger.error(TAG, "OnWriteGameData: " + e.toString());
			try {
				if ( fout != null ) fout.close();
			} catch (Exception ee) {
			}
		}
		return bRet;
	}
	
	// 音楽操作関連
	@Override
	public void OnPlaySound(int id) {
		if( m_SoundManager != null ) {
			try {
				m_SoundManager.play(id);
			} catch(Exception e) {
				Logger.error(TAG, "OnPlaySound: " + e.toString());
			}
		}
	}
	@Override
	public void OnStopSound(int id) {
		if( m_SoundManager != null ) {
			try {
				m_SoundManager.stop(id);
			} catch(Exception e) {
				Logger.error(TAG, "OnStopSound: " + e.toString());
			}
		}
	}

	@Override
	public boolean OnTestSound(int id) {
		boolean result = false;
		if( m_SoundManager != null ) {
			try {
				result = m_SoundManager.isPlaying(id);
			} catch(Exception e) {
				Logger.error(TAG, "OnStopSound: " + e.toString());
			}
		}
		return result;
	}
	// ボリューム操作
	@Override
	public void OnSetVolume(float volume) {
		if( m_SoundManager != null ) {
			try {
				m_SoundManager.setVolumeAll(volume);
			} catch(Exception e) {
				Logger.error(TAG, "OnSetVolume: " + e.toString());
			}
		}
	}
	@Override
	public void OnSetBgmVolume(float volume) {
		if( m_SoundManager != null ) {
			try {
				m_SoundManager.setVolumeHead(volume);
			} catch(Exception e) {
				Logger.error(TAG, "OnSetVolume: " + e.toString());
			}
		}
	}
	@Override
	public void OnSetSeVolume(float volume) {
		if( m_SoundManager != null ) {
			try {
				m_SoundManager.setVolumeTail(volume);
			} catch(Exception e) {
				Logger.error(TAG, "OnSetVolume: " + e.toString());
			}
		}
	}
	// 画面キャプチャ関連
	@Override
	public void OnStartCapture(int nMag) {
		m_gameView.startCapture(true);
	}
	// システム時刻
	@Override
	public int OnGetSystemTime() {
		// Wall-clock milliseconds folded into 0..2147483646 so the value fits a non-negative int;
		// it wraps to 0 each time the millisecond count reaches a multiple of 0x7fffffff.
		return (int)(System.currentTimeMillis() % 0x7fffffff);
	}
	// アラーム設定
	@Override
	public void OnStartAlarm(int msec) {
		Logger.debug(TAG, "OnStartAlarm()");
    	// アラーム開始
   		TMGC_AlarmService.setStopAlarm(false);
    	// Schedules one alarm after msec milliseconds without touching the alarm info file that
    	// startAlarm rebuilds.
    	SystemUtil.scheduleAlarm(this.getApplicationContext(), mvAlarmReceiver.class, msec);
	}
	@Override
	public void OnStopAlarm() {
		Logger.debug(TAG, "OnStopAlarm()");
    	// アラーム終了
    	SystemUtil.stopAlarm(this.getApplicationContext(), mvAlarmReceiver.class);
    	TMGC_AlarmService.setStopAlarm(true);
	}
	// バイブレータ
	@Override
	public void OnSetVibrator(int duration) {
	    // Duration is passed straight to the vibrator in milliseconds.
	    Vibrator viblator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
	    viblator.vibrate(duration);
	}
	// Debug出力
	@Override
	public void OnMessage(String message) {
		Logger.debug(TAG, "System Message : " + message);
	}
	// 強制終了
	@Override
	public void OnSysError(String message) {
		// エラーメッセージを一定時間表示して終了させる
		mHandler.post( new ErrorDialogTask( this ) );
		// The error dialog is posted first; this thread then sleeps 8 seconds before finishing the
		// activity, and an interrupt just ends the wait early.
		try {
			Thread.sleep(8000);
		} catch (InterruptedException e) {
		}
		this.finish();
	}
	
	void showError(String errorMessage) {
		Logger.error(TAG, "**** TrivialDrive Error: " + errorMessage);
		showErrorToast("Error: " + errorMessage);
	}
	
	void showErrorToast(final String errorMessage) {
		mHandler.post(new ErrorToastTask(this, this, errorMessage));
	}
	
	boolean getBooleanPref(String key) {
		SharedPreferences data = getPreferences(0);
		// Reads the activity's private preferences (mode 0); a missing key returns true, which is
		// the default every flag here relies on.
		return data.getBoolean(key, true);
	}
	
	void setBooleanPref(String key, boolean value) {
		SharedPreferences data = getPreferences(0);
		SharedPreferences.Editor editor = data.edit();
		editor.putBoolean(key, value);
		// commit writes synchronously, so the flag is on storage before this returns.
		editor.commit();
		Logger.debug(TAG, "Saved data: " + key + " = " + String.valueOf(value));
	}
	
    public void exitProcess() {
		// Kills this app's own process outright; onDestroy calls it last, so nothing after it
		// runs.
		int PID = android.os.Process.myPid();	//自分のプロセスIDを取得 
		android.os.Process.killProcess(PID);	//PIDからプロセスを終了
    }
    
	/**
	 * アプリ初期化
	 *
	 * @param none
	 * @return none
	 */
	private void init() {
	}
	
	/**
	 * この関数が呼ばれたらリソースの解体を行なってください。
	 *
	 * @param none
	 * @return none
	 */
	public void releaseResources() {
	}
	
	/**
	 * プラグインの初期化
	 * 
	 * @param none
	 * @return none
	 */
	public void initPlugins() {
		
	}
	
	public void onSetupComplete() {
	}
	 @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	
    @Override
    public void onCreate( Bundle bundle )
    {
        super.onCreate( bundle );

        // Alarms are cancelled at start-up because the activity is now in front; onPause and
        // onDestroy start them again.
        stopAlarm();
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        
        int nstate = tm.getCallState();
        
        Logger.debug(TAG, "TelephonyManager.getCallState()="+nstate);
        
        // During a ringing or active call the task is sent to the back right away, but set-up
        // below still runs.
        if(nstate != TelephonyManager.CALL_STATE_IDLE)
        {
            this.moveTaskToBack(true);
            Logger.debug(TAG, "this.moveTaskToBack()");
        }

		m_activity = this;

		m_context = getApplicationContext();
		// Published here so the static helpers can work; onDestroy sets it back to null.
		appContext = m_context;

		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


		/* サイズ関連 */
		Display disp = m_activity.getWindow().getWindowManager().getDefaultDisplay();

		//  縦持ちか否か
		boolean bPortrait = ((disp.getWidth() < disp.getHeight())? true: false); // USE: 切り替え処理

		// The layout is chosen once from the display shape at creation; onConfigurationChanged
		// only calls super and does not reload it.
		if(bPortrait)
		{
			this.setContentView( R.layout.sample_game_portrait );
		}
		else
		{
			this.setContentView( R.layout.sample_game_landscape );
		}

		// Needs the layout set above; the sound manager is attached here, before preloadAll runs.
		setupGameView();
		init();
		
		if ( m_SoundManager != null )
		{
			m_SoundManager.preloadAll();
		}

		// 投稿用のテキスト
		m_shareText = getString(R.string.facebook_caption1) + "\n" + getString(R.string.facebook_caption2);

        // Utility.mFacebook and Utility.mAsyncRunner must be set before the listeners and
        // FacebookManager below use them.
        Utility.mFacebook = new Facebook( APP_ID );
        Utility.mAsyncRunner = new AsyncFacebookRunner( Utility.mFacebook );

        SessionStore.restore( Utility.mFacebook, this );
        SessionEvents.addAuthListener(new FacebookAuthListener(this));
        SessionEvents.addAuthFailListener(new FacebookErrorListener(this));

        facebook = new FacebookManager();
        facebook.setActivity( this );
        facebook.loginWithPermissions( getBaseContext(), 0, Utility.mFacebook, permissions );

		// Runs after m_activity and m_context are set, which the banner set-up reads.
		setupAdnetBanner();

        initPlugins();
    }

	public void setupAdnetBanner() {
	    // $BELVEVO adnet
		BelvevoAdnetOptions adnetOptions;
		// BelvevoAdnetOptions is taken from a shared getInstance call and then configured before
		// the view is created.
		adnetOptions = BelvevoAdnetOptions.getInstance(m_context);
		adnetOptions.C(0);
        adnetOptions.B(28);

		RelativeLayout mainLayout = new RelativeLayout(m_context);
        mainLayout.setGravity(Gravity.BOTTOM);
        addContentView(mainLayout, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT));
        BelvevoAdnetView adview = new BelvevoAdnetView(m_context);
        /* サイズ関連 */
        Display disp = m_activity.getWindow().getWindowManager().getDefaultDisplay();
        
        // 横幅を320に換算したときの画面の高さ（最低480）
        float nScalW = 320 / (float)disp.getWidth();
        // Example for 720x1280: nScalW = 320/720 = 0.444, the scaled height 568.9 is truncated to
        // 568.
        float nOffH = (int)(disp.getHeight() * nScalW);
        
        // Screens whose scaled height is under 480 are treated as 480 tall, so the banner never
        // grows past 50/480 of the screen height.
        if( (nScalW * disp.getHeight()) < 480 )
        {
        	nOffH = 480;
        }
        
        int m_dAdnetHeight = 50;  // AdnetのViewサイズは縦50固定
        
        // Banner height is 50 units of the 320-wide space converted to pixels: for 720x1280 that
        // is 1280/568*50 = 112 pixels; for a 480x640 screen the scaled height 426 is raised to
        // 480, giving 640/480*50 = 66 pixels.
        RelativeLayout.LayoutParams lpLeft = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                (int)((float)disp.getHeight() / nOffH * (float)m_dAdnetHeight));
        mainLayout.addView(adview, lpLeft);
        
        m_adnetView = adview;

        Logger.debug(TAG, "Show Adnet: " + IsShowAdnet());
        // The saved flag decides the first visibility; later changes come through SetAdnetVisible.
        if( IsShowAdnet() ) {
            adview.setVisibility(View.VISIBLE);
        } else {
            adview.setVisibility(View.INVISIBLE);
        }
	}

    
    @Override
    public void onDestroy()
    {
    	// Alarms start on the way out so they keep running after the activity is gone.
    	startAlarm();
    	
    	// adnetView
		if (m_adnetView != null) {
			m_adnetView.destroy();
		}
    	
    	// 各プラグインの終了処理
    	releaseResources();
    	
    	Logger.debug(TAG, "call onDestroy()[game_term()start]");
		// Game shutdown runs before the view is terminated and sound released, and both log lines
		// bracket it.
		SampleGameNatives.GameTerm();
		Logger.debug(TAG, "call onDestroy()[game_term()end]");
		
        m_gameView.terminate();
		if ( m_SoundManager != null )
		{
			m_SoundManager.releaseAll(this);
		}
		// Cleared so the static helpers and tickResumeDelay stop acting on a destroyed activity.
		appContext = null;
		resumeRequested = false;
		super.onDestroy();
		Logger.debug(TAG, "call onDestroy()");
		System.gc();
        // The process is killed after super.onDestroy, so no static state survives into a later
        // launch.
        this.exitProcess();
    }

    @Override
    public void onNewIntent( Intent intent )
    {
    	Logger.debug(TAG, "call onNewIntent() intent="+intent);

		// The flag is set on the incoming intent before it is passed to super.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		super.onNewIntent(intent);
    }

    @Override
    public void onResume()
    {
    	Logger.debug(TAG, String.format("activity onResume"));
        
        super.onResume();
        m_gameView.onResume();

        // Arms the delayed resume counted down by tickResumeDelay; the game view itself resumes at
        // once above.
        resumeRequested = true;
        resumeCounter = 0;
        
		// Alarms are not needed while the activity is in front.
		stopAlarm();
    }

    @Override
    public void onPause()
    {
    	Logger.debug(TAG, String.format("activity onPause"));
		// Touch state is reset with -3 in every argument before pausing, so no touch stays held
		// while the activity is away.
		SampleGameNatives.GameInputSetTouches(-3, -3, -3, -3, -3);
        
    	super.onPause();
        m_gameView.onPause();
        if ( m_SoundManager != null )
        {
        	m_SoundManager.pauseAll();
        }
		
        // Started last, after sound and the game view are paused.
        startAlarm();
    }

	@Override
	public void onStart() {
		super.onStart();
		Logger.debug(TAG, "call onStart()");
	}

	@Override
	public void onStop() {
		// Same touch reset as onPause, done before super.onStop.
		SampleGameNatives.GameInputSetTouches(-3, -3, -3, -3, -3);

		super.onStop();
		Logger.debug(TAG, "call onStop()");
	}

	@Override
	public void onUpgradeAppButtonClicked() {
	}

	void onFocusChanged(boolean hasFocus) {
	}
	
	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )
    {
		// The back key always counts as handled, so the system never finishes the activity on its
		// own; other keys get super's answer.
		boolean bRet = true;

        switch( keyCode )
        {
	        case KeyEvent.KEYCODE_BACK:
	    		String msg_ok       = m_context.getString(R.string.dialog_YES);
	    		String msg_cancel   = m_context.getString(R.string.dialog_NO);
	    		
	    		int nProgPart = SampleGameNatives.GameGetPart();
            // Only when GameGetPart returns 0 does back ask whether to quit; any other part sends
            // GameSetAppRequest(3) and lets the game handle it.
            if( nProgPart == 0 )
	        	{
	        		// アプリ終了の確認ダイアログ
	        		String msg_exit = m_context.getString(R.string.dialog_End_App);
	    	        Logger.debug(TAG, "onKeyDown:BackKey:AppExitDialog");
	    	    	final AlertDialog.Builder alertDlg = new AlertDialog.Builder( m_activity );
	        	    alertDlg.setMessage( msg_exit );
	        	    alertDlg.setCancelable(false);
	        	    alertDlg.setPositiveButton( msg_ok, new ExitDialogListener(this) );
	        	    alertDlg.setNegativeButton( msg_cancel, new ExitCancelListener(this) );
	        	    alertDlg.create().show();
	        	}
	            else
	            {
	                // ゲーム側に戻るキーのリクエストを送る
	        		SampleGameNatives.GameSetAppRequest(3);
	            }
	            break;
            default:
            	// Every key other than back falls through to the default Activity handling.
            	bRet = super.onKeyDown( keyCode, event );
        }
        return bRet;
    }
}
