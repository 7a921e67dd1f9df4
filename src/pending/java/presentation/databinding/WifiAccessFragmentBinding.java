/*
 * Binds the Wi-Fi access screen: bind checks eight ids under a NestedScrollView root and keeps the
 * password field, the two buttons and the scan text. It discards the guidelines, separator and
 * header after confirming they exist. inflate creates the layout without a parent and sends its
 * root to bind, and callers use the four final fields.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.network.R;

public final class WifiAccessFragmentBinding {
  @NonNull
  public final TextInputLayout wifiAccessPassword;

  @NonNull
  public final MaterialButton wifiAccessQrCodeButton;

  @NonNull
  public final TextView wifiAccessScan;

  @NonNull
  public final MaterialButton wifiAccessShareButton;

  public WifiAccessFragmentBinding(@NonNull TextInputLayout wifiAccessPassword,
      @NonNull MaterialButton wifiAccessQrCodeButton, @NonNull TextView wifiAccessScan,
      @NonNull MaterialButton wifiAccessShareButton) {
    this.wifiAccessPassword = wifiAccessPassword;
    this.wifiAccessQrCodeButton = wifiAccessQrCodeButton;
    this.wifiAccessScan = wifiAccessScan;
    this.wifiAccessShareButton = wifiAccessShareButton;
  }

  public static WifiAccessFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two guidelines and the separator are checked first only to require them; none of them
      // is returned.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of the wrong type throws ClassCastException
      // after the first three ids pass but before the password field is looked up. Moving it
      // changes which error a broken layout produces.
      NestedScrollView root = (NestedScrollView) rootView;

      id = R.id.wifiAccessPassword;
      TextInputLayout wifiAccessPassword = ViewBindings.findChildViewById(rootView, id);
      if (wifiAccessPassword == null) {
        break missingId;
      }

      // The header must exist but is not kept; removing this check would let a layout without it
      // bind.
      id = R.id.wifiAccessPasswordHeader;
      TextView wifiAccessPasswordHeader = ViewBindings.findChildViewById(rootView, id);
      if (wifiAccessPasswordHeader == null) {
        break missingId;
      }

      id = R.id.wifiAccessQrCodeButton;
      MaterialButton wifiAccessQrCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiAccessQrCodeButton == null) {
        break missingId;
      }

      id = R.id.wifiAccessScan;
      TextView wifiAccessScan = ViewBindings.findChildViewById(rootView, id);
      if (wifiAccessScan == null) {
        break missingId;
      }

      id = R.id.wifiAccessShareButton;
      MaterialButton wifiAccessShareButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiAccessShareButton == null) {
        break missingId;
      }

      return new WifiAccessFragmentBinding(wifiAccessPassword,
          wifiAccessQrCodeButton, wifiAccessScan, wifiAccessShareButton);
    }
    // id still holds the value of the failed lookup, and its resource name becomes the message.
    // For example, it holds R.id.wifiAccessScan when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WifiAccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wifi_access_fragment, null, false));
  }
}
