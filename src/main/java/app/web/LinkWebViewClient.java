/*
 * Keeps link navigation inside the WebView. Each URL the page tries to open is loaded into the
 * same view, and returning true tells WebView the host has handled it.
 */
package app.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class LinkWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        webView.loadUrl(str);
        return true;
    }
}
