/*
 * Wraps an inflated view tree rooted at a ConstraintLayout and exposes its WebView and Toolbar as
 * typed fields. Both inflate overloads build the tree from the layout resource and pass its root
 * to bind. bind resolves every child before it constructs the object, so a returned binding never
 * holds a null field.
 */
package com.pridevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pridevex.android.R;

/** View binding of layout fragment_pridevex_webview.xml, as the Android build generates it. */
public final class FragmentPridevexWebviewBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.webkit.WebView contentWebView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar webviewToolbar;

  public FragmentPridevexWebviewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.webkit.WebView contentWebView, @NonNull androidx.appcompat.widget.Toolbar webviewToolbar) {
    this.rootView = rootView;
    this.contentWebView = contentWebView;
    this.webviewToolbar = webviewToolbar;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPridevexWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPridevexWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching is decided below, while parent still supplies layout
    // params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pridevex_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPridevexWebviewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the ID of the view that was not
    // found, and the code after the block reports it.
    missingId: {
      id = R.id.contentWebView;
      android.webkit.WebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      id = R.id.webviewToolbar;
      androidx.appcompat.widget.Toolbar webviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webviewToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentPridevexWebviewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, contentWebView, webviewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
