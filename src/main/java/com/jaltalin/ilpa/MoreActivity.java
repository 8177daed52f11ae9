/*
 * Shows one of two remote web pages inside a WebView, chosen by the "loadUrl" preference, with a
 * progress dialog until the page finishes loading. Init must run first so that webview and dialog
 * exist before the client and dialog settings are applied.
 */
package com.jaltalin.ilpa;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

@SuppressLint("SetJavaScriptEnabled")
public class MoreActivity extends ActivityHelper {

	boolean loadingFinished;
	boolean redirect;
	private WebView webview;
	private ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.act__more);
			Init();
			footerBlock();
			headerBlock();
			// Hides the back button when "pref__footer" equals "footer__more" and shows it
			// otherwise.
			if (getPref("pref__footer").equals("footer__more")) {
				back__btn.setVisibility(View.GONE);
			} else {
				back__btn.setVisibility(View.VISIBLE);
			}

			String url = "";
			Log.d("loadUrl", getPref("loadUrl"));

			// Only "tab4" selects the tab4 page; "aweber" and every other value load the aweber
			// page.
			if (getPref("loadUrl").equals("tab4")) {
				url = "http://www.calm-site.example/minisite/tab4and.html";
			} else if (getPref("loadUrl").equals("aweber")) {
				url = "http://www.calm-site.example/minisite/aweberand.html";
			} else {
				url = "http://www.calm-site.example/minisite/aweberand.html";
			}

			webview.setWebViewClient(new WebViewClient() {

				@Override
				public void onPageFinished(WebView view, String url) {
					// The cache is cleared after each page so the next visit fetches it again. The
					// dismiss is guarded because onPageFinished can fire more than once.
					view.clearCache(true);
					if (dialog.isShowing())
						dialog.dismiss();
				}

			});
			dialog.setMessage("Loading..Please wait.");
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			webview.clearView();
			webview.loadUrl(url);
			webview.getSettings().setJavaScriptEnabled(true);
			webview.requestFocus();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void Init() {
		webview = (WebView) findViewById(R.id.wb__frame);
		dialog = new ProgressDialog(MoreActivity.this);
	}

}
