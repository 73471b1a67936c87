/*
 * Holds the state of one Facebook login-and-post flow for the listeners in this package.
 * loginWithPermissions stores the context, request code, session and permissions, creates the
 * Handler that every callback posts through, and registers the shared SessionListener with
 * SessionEvents. setActivity must be called before loginAndPostPhoto, because authorize and every
 * dialog use mActivity. loginAndPostPhoto saves the photo and caption and starts authorization;
 * SessionListener then moves state to logged in or logged out.
 */
package com.vellafen.tamagotchilife.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;
import com.facebook.android.SessionEvents;

public class FacebookManager {
	Context mContext;
	Activity mActivity;
	Handler mHandler;
	Facebook facebookSession;
	String caption;
	byte[] photoData;
	boolean showCaptionDialog;
	private String[] permissions;
	private int requestCode;
	
	private SessionListener sessionListener = new SessionListener(this);
	public final int STATE_LOGGED_OUT = 0;
	public final int STATE_PENDING = 1;
	public final int STATE_LOGGED_IN = 2;
	public int state = STATE_LOGGED_OUT;
    
	//  ログイン
	//  コンテキスト,アクティビティを返すリクエストコード,facebookのセッションを持つオブジェクト
	public void login(Context context, int requestCode, Facebook facebookSession) {
		loginWithPermissions(context, requestCode, facebookSession, new String[0]);
	}

	public void loginWithPermissions(Context context, int requestCode, Facebook facebookSession, String[] permissions) {
		mContext = context;
		this.requestCode = requestCode;
		this.facebookSession = facebookSession;
		this.permissions = permissions;
		showCaptionDialog = false;
        
		// new Handler() binds to the looper of the calling thread, so the posted dialogs run on
		// whichever thread calls loginWithPermissions.
		mHandler = new Handler();
        
		SessionEvents.addAuthListener(sessionListener);
		SessionEvents.addAuthFailListener(sessionListener);
		
		state = STATE_LOGGED_OUT;
	}

	public void loginAndPostPhoto(boolean showCaptionDialog, String caption, byte [] photoData) {
		this.caption = caption;
		this.photoData = photoData;
		this.showCaptionDialog = showCaptionDialog;
		state = STATE_PENDING;
		
        facebookSession.authorize( mActivity,permissions, requestCode, new LoginListener(this));
    }
	
	public int getState() {
		return state;
	}
	
    public void logout() {
        if (facebookSession.isSessionValid()) {
            SessionEvents.onLogoutBegin();
            new AsyncFacebookRunner(facebookSession).logout(mContext, new LogoutListener(this));
        }
                
        state = STATE_LOGGED_OUT;
    }
    
    public void setActivity(Activity activity) {
    	mActivity = activity;
    }
}
