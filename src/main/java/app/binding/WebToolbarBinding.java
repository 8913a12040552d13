/*
 * Holds a LinearLayout root with a WebView and a Toolbar. getRoot returns the LinearLayout, and
 * the web view and toolbar are reached through their final fields once the binding is built.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class WebToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final WebView webView;
    @NonNull
    public final Toolbar toolbarView;

    public WebToolbarBinding(@NonNull LinearLayout rootLayout,
                             @NonNull WebView webView,
                             @NonNull Toolbar toolbarView) {
        this.rootLayout = rootLayout;
        this.webView = webView;
        this.toolbarView = toolbarView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
