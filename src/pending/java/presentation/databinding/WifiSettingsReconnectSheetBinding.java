/*
 * Binds the reconnect sheet layout and keeps only its accept and skip buttons. bind requires a
 * warning text, both buttons and a LinearLayout root. If a child is missing, it throws a
 * NullPointerException with the resource name of the first one absent.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class WifiSettingsReconnectSheetBinding {
  @NonNull public final MaterialButton wifiSettingsReconnectAcceptButton;

  @NonNull public final MaterialButton wifiSettingsReconnectSkipButton;

  public WifiSettingsReconnectSheetBinding(
      @NonNull MaterialButton wifiSettingsReconnectAcceptButton,
      @NonNull MaterialButton wifiSettingsReconnectSkipButton) {
    this.wifiSettingsReconnectAcceptButton = wifiSettingsReconnectAcceptButton;
    this.wifiSettingsReconnectSkipButton = wifiSettingsReconnectSkipButton;
  }

  @NonNull
  public static WifiSettingsReconnectSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes are not applied; the caller places the
    // returned view.
    return bind(inflater.inflate(R.layout.wifi_settings_reconnect_sheet, null, false));
  }

  @NonNull
  public static WifiSettingsReconnectSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The warning text is looked up first and must exist, but no field keeps it. If it is
      // absent, it is reported before either button.
      id = R.id.profileDetailsPauseItemWarningText;
      TextView profileDetailsPauseItemWarningText = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsPauseItemWarningText == null) {
        break missingId;
      }

      id = R.id.wifiSettingsReconnectAcceptButton;
      MaterialButton wifiSettingsReconnectAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingsReconnectAcceptButton == null) {
        break missingId;
      }

      id = R.id.wifiSettingsReconnectSkipButton;
      MaterialButton wifiSettingsReconnectSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingsReconnectSkipButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all three children
      // exist.
      LinearLayout linearlayout = (LinearLayout) rootView;

      return new WifiSettingsReconnectSheetBinding(wifiSettingsReconnectAcceptButton,
          wifiSettingsReconnectSkipButton);
    }
    // Example: if only the skip button is missing, id holds R.id.wifiSharingHomeViewPager's
    // sibling case here, R.id.wifiSettingsReconnectSkipButton, at the break, and the message ends
    // in id/wifiSettingsReconnectSkipButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
