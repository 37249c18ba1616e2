// Stand-in for FinestWebView's FinestWebViewActivity: shows the builder's title over a WebView with its
// url (or data).
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FinestWebViewActivity extends Activity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f.x.b.a builder = (f.x.b.a) getIntent().getSerializableExtra("builder");
        if (builder == null) {
            finish();
            return;
        }
        // A bare title over a WebView, without the real activity's toolbar, menu or progress bar.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(builder.i != null ? builder.i : builder.m);
        layout.addView(title);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        layout.addView(webView, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(layout);
        setTitle(title.getText());
        if (builder.l != null) {
            webView.loadData(builder.l, "text/html", "UTF-8");
        } else {
            webView.loadUrl(builder.m);
        }
    }
}
