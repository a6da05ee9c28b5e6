/*
 * Stops the ViewFileActivity's web view from following links. Any URL the page tries to load is
 * blocked, and the activity's frame_layout is shown instead. The page-finished and error callbacks
 * only defer to the base class.
 */
package app.viewfile.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

public final class PdfWebViewClient extends WebViewClient {
    public final ViewFileActivity activity;

    public PdfWebViewClient(ViewFileActivity viewFileActivity) {
        this.activity = viewFileActivity;
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // The view is looked up on every call, and a missing frame_layout fails the not-null check
        // with an exception.
        FrameLayout frameLayout = (FrameLayout) this.activity.findViewById(R.id.frame_layout);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "frame_layout");
        frameLayout.setVisibility(0);
        // Returning true tells the WebView that the host handled the URL, so the new page never
        // loads; 0 above is View.VISIBLE.
        return true;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
    }
}
