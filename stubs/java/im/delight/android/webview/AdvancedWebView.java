// Stand-in for AdvancedWebView (im.delight.android.webview, library
// com.github.delight-im:Android-AdvancedWebView, not served by the Maven registry). This app only
// uses it as a WebView (settings, clients, loadUrl, loadData), so it is the framework WebView.
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {
    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
