/*
 * Binds the fallback_browser_fragment layout, whose root view is itself the WebView exposed as
 * webview.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import fr.evlevel.network.R;

public final class FallbackBrowserFragmentBinding {
  @NonNull
  public final WebView webview;

  public FallbackBrowserFragmentBinding(@NonNull WebView webview) {
    this.webview = webview;
  }

  @NonNull
  public static FallbackBrowserFragmentBinding bind(@NonNull View view) {
    // A null view fails here with the message rootView, before the cast is reached. A root that is
    // not a WebView throws ClassCastException at the cast.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    return new FallbackBrowserFragmentBinding((WebView) view);
  }

  @NonNull
  public static FallbackBrowserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fallback_browser_fragment, null, false));
  }
}
