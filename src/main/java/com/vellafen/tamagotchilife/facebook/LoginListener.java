package com.vellafen.tamagotchilife.facebook;

import android.os.Bundle;

import com.facebook.android.ab;

/**
 * Failure and cancel only pass a message to ab.s and leave manager.state unchanged.
 */
final class LoginListener implements com.facebook.android.j {
    final FacebookManager manager;
    
    LoginListener(FacebookManager parent) {
    	manager = parent;
    }
    
    @Override
    public void a(com.facebook.android.g e) {
        ab.s(e.getMessage());
    }
    
    @Override
    public void onCancel() {
    	ab.s("Action Canceled");
    }

    @Override
    public void a(com.facebook.android.o e) {
    	ab.s(e.getMessage());
    }
    
    @Override
    public void n(Bundle values) {
        ab.bi();
    }
}
