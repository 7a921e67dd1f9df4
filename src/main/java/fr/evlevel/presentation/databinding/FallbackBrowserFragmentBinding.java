/*
 * Binds a layout whose root view is itself a WebView. bind casts the root and stores it, with no
 * child lookups by id.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import fr.evlevel.network.R;

public final class FallbackBrowserFragmentBinding {

  @NonNull public final WebView webview;

  public FallbackBrowserFragmentBinding(@NonNull WebView webview) {
    this.webview = webview;
  }

  @NonNull
  public static FallbackBrowserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fallback_browser_fragment, null, false));
  }

  @NonNull
  public static FallbackBrowserFragmentBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the WebView itself, so any other root type raises ClassCastException here.
    WebView webview = (WebView) rootView;

    return new FallbackBrowserFragmentBinding(webview);
  }
}
