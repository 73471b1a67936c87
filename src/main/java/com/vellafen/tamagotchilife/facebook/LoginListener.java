/*
 * Receives the result of the authorize call made in FacebookManager.loginAndPostPhoto and passes
 * it on to SessionEvents, whose registered listeners include SessionListener. Success becomes
 * onLoginSuccess. Dialog errors, Facebook errors and cancel each become onLoginError, with the
 * error's message or a fixed text.
 */
package com.vellafen.tamagotchilife.facebook;

import android.os.Bundle;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.SessionEvents;

/**
 * Failure and cancel only pass a message to SessionEvents.onLoginError and leave manager.state unchanged.
 */
final class LoginListener implements Facebook.DialogListener {
    final FacebookManager manager;
    
    LoginListener(FacebookManager parent) {
    	manager = parent;
    }
    
    @Override
    public void onError(DialogError e) {
        SessionEvents.onLoginError(e.getMessage());
    }
    
    @Override
    public void onCancel() {
    	SessionEvents.onLoginError("Action Canceled");
    }

    @Override
    public void onFacebookError(FacebookError e) {
    	SessionEvents.onLoginError(e.getMessage());
    }
    
    @Override
    public void onComplete(Bundle values) {
        SessionEvents.onLoginSuccess();
    }
}
