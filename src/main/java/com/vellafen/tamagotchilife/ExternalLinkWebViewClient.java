/*
 * WebView client that hands each non-null URL the page tries to load to an ACTION_VIEW intent
 * started from the activity's m_activity, so links open outside the WebView.
 */
package com.vellafen.tamagotchilife;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ExternalLinkWebViewClient extends WebViewClient {
	final SampleGameActivity activity;
	
	ExternalLinkWebViewClient(final SampleGameActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		if (url != null) {
			final Uri uri = Uri.parse(url);
			final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			activity.m_activity.startActivity(intent);
			// Returning true tells the WebView not to load the URL itself.
			return true;
		} else {
			// A null URL falls back to WebViewClient's default handling.
			return super.shouldOverrideUrlLoading(view, url);
		}
	}
}
