/*
 * Drives a Facebook SDK login that can be followed by uploading one photo with a caption to the
 * user's photos, plus logout, while tracking progress in mProcStatus. The caller sets the activity
 * and then calls init, which stores the session object and registers SessionListener with
 * SessionEvents. login opens the authorize dialog, and LoginDialogListener forwards its outcome to
 * SessionEvents. Callbacks that touch the UI are posted through the Handler created in init.
 */
package com.vellafen.tamagotchilife.facebookUtil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.BaseRequestListener;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.SessionEvents;
import com.facebook.android.SessionStore;
import com.facebook.android.Utility;
import com.vellafen.tamagotchilife.R;

public class LoginFB
{
	// ログインユーティリティクラス
	private Activity	mActivity;
	/**
	 * mContext serves session storage, the logout request and toasts, while mActivity hosts the
	 * authorize dialog and the alert dialogs.
	 */
	private Context		mContext;

	private int		mActivityCode;
	private Facebook	mFb;
	private String[]	mPermissions;
	private Handler		mHandler;
	/**
	 * Set by login: true only shows a success dialog after authorization, and false uploads mImage
	 * with mCaption.
	 */
	private boolean		mLoginOnly;
	private String		mCaption;
	private byte[]		mImage;

	private SessionListener	mSessionListener	= new SessionListener();

	public final int	PROC_STAT_LOGOUT	= 0;
	public final int	PROC_STAT_PROCESSING	= 1;
	public final int	PROC_STAT_LOGIN_SUCCESS	= 2;

	/**
	 * Starts at LOGOUT and returns to it on init, logout or auth failure; login sets PROCESSING,
	 * and a successful auth sets LOGIN_SUCCESS before any upload has finished.
	 */
	public int			mProcStatus = PROC_STAT_LOGOUT;

	/**
	 * Must be called before login, since init does not set mActivity and both authorize and the
	 * dialogs use it.
	 */
	public void setActivity( Activity Act ) 
	{
		mActivity = Act; 
	}

	public int GetProcStatus()
	{
		return mProcStatus;
	}
	// APIの呼び出し権限を所持しない場合の初期化処理
	public void init( Context context, int ActivityCode, Facebook Fb )
	{
		init( context, ActivityCode, Fb, new String[0] );
	}
	// APIの呼び出し権限を生成時に取得しておく場合の初期化処理
	public void init( Context context, int ActivityCode, Facebook Fb, String[] permissions )
	{
		mContext  = context;
		mActivityCode = ActivityCode;
		mFb = Fb;
		mPermissions = permissions;
		mLoginOnly = false;
		// The Handler binds to the thread that calls init, which therefore needs a Looper; posted
		// dialogs and toasts run on that thread.
		mHandler = new Handler();

		SessionEvents.addAuthListener( mSessionListener );
		SessionEvents.addLogoutListener( mSessionListener );

		mProcStatus = PROC_STAT_LOGOUT;
	}
	// ログイン処理
	public void login( boolean LoginOnly, String caption, byte[] image )
	{
		mCaption = caption;
		mImage = image;
		mLoginOnly = LoginOnly;
		mProcStatus = PROC_STAT_PROCESSING;
		mFb.authorize( mActivity, mPermissions, mActivityCode, new LoginDialogListener() );
	}
	// ログアウト処理
	public void logout()
	{
		// A logout request is sent only for a valid session, but the status drops to LOGOUT at
		// once either way, before any request completes.
		if ( mFb.isSessionValid() )
		{
			SessionEvents.onLogoutBegin();
			AsyncFacebookRunner asyncRunner = new AsyncFacebookRunner( mFb );
			asyncRunner.logout( mContext, new LogoutRequestListener() );
		}
		mProcStatus = PROC_STAT_LOGOUT;
	}
	//-------------------------------------------------------------
	// セッション処理
	//-------------------------------------------------------------
	private class SessionListener implements SessionEvents.AuthListener, SessionEvents.LogoutListener 
	{
		public void onAuthSucceed()
		{
			// photo to albumの場合
			SessionStore.save( mFb, mContext );
			mProcStatus = PROC_STAT_LOGIN_SUCCESS;
			// With mLoginOnly false, the stored image bytes and caption go as the "photo" and
			// "caption" parameters of a POST to me/photos through the shared Utility.mAsyncRunner,
			// and the result reaches PhotoUploadListener.
			if ( mLoginOnly == false )
			{
				Bundle params = new Bundle();
				params.putByteArray( "photo", mImage );
				params.putString( "caption", mCaption );
				Utility.mAsyncRunner.request( "me/photos", params, "POST",
						new PhotoUploadListener(), null );
			}
			else
			{
				mHandler.post( new Runnable()
				{
					public void run()
					{
						// ログイン成功だけの場合のメッセージボックス
						new AlertDialog.Builder( mActivity )
								.setTitle( "Login Succeeded." )
								.setPositiveButton( "OK", new DialogInterface.OnClickListener()
									{
										public void onClick( DialogInterface dialog, int which )
										{
										}
									} )
								.show();
					}
				} );
			}
		}

		/**
		 * The error text is discarded: the user sees only the network error string, and the status
		 * goes back to LOGOUT.
		 */
		public void onAuthFail( String error )
		{
			mProcStatus = PROC_STAT_LOGOUT;
			mHandler.post( new Runnable()
				{
					public void run()
					{
						new AlertDialog.Builder( mActivity )
								.setTitle( R.string.network_error )
								.setPositiveButton( "OK", new DialogInterface.OnClickListener()
									{
										public void onClick( DialogInterface dialog, int which )
										{
										}
									} )
								.show();
					}
				} );
		}

		public void onLogoutBegin()
		{
		}

		public void onLogoutFinish()
		{
			// Clears the stored session; LogoutRequestListener raises onLogoutFinish through
			// SessionEvents after the logout request completes.
			SessionStore.clear( mContext );
		}
	}
	//-------------------------------------------------------------
	// ログイン処理
	//-------------------------------------------------------------
	private final class LoginDialogListener implements Facebook.DialogListener
	{
		/**
		 * Success raises onLoginSuccess; every other outcome, cancel included, raises onLoginError
		 * with a message.
		 */
		public void onComplete( Bundle values )
		{
			SessionEvents.onLoginSuccess();
		}

		public void onFacebookError( FacebookError error )
		{
			SessionEvents.onLoginError( error.getMessage() );
		}

		public void onError( DialogError error )
		{
			SessionEvents.onLoginError( error.getMessage() );
		}

		public void onCancel()
		{
			SessionEvents.onLoginError( "Action Canceled" );
		}
	}
	//-------------------------------------------------------------
	// ログアウト処理（BaseRequestListener継承）
	//-------------------------------------------------------------
	private class LogoutRequestListener extends BaseRequestListener
	{
		public void onComplete( String response, Object state )
		{
			// run the callback on the handler's thread
			mHandler.post( new Runnable()
				{
					public void run()
					{
						SessionEvents.onLogoutFinish();
					}
				} );
		}
	}

	//-------------------------------------------------------------
	// Postフォトアップロード（BaseRequestListener継承）
	//-------------------------------------------------------------
	public class PhotoUploadListener extends BaseRequestListener
	{
		public void onComplete( String response, Object state )
		{
			mHandler.post( new Runnable() 
			{
				public void run()
				{
					new AlertDialog.Builder( mActivity )
							.setTitle( R.string.report_facebook )
							.setPositiveButton( "OK",
									new DialogInterface.OnClickListener()
									{
										public void onClick( DialogInterface dialog, int which )
										{
										}
									} )
							.show();
				}
			} );
		}

		/**
		 * This listener handles Facebook errors only, and the toast shows a fixed message rather
		 * than the error's text.
		 */
		public void onFacebookError( FacebookError e )
		{
			// Errors arrive off the UI thread too, so the toast is posted to the handler.
			mHandler.post( new Runnable()
			{
				public void run()
				{
					Toast.makeText( mContext,
							"Facebook Error: 2131099688", Toast.LENGTH_LONG)
							.show();
				}
			} );
		}
	}
}
