/*
 * Binds wifi_settings_reconnect_sheet, a LinearLayout with a warning text and two buttons. bind
 * finds all three by id in order but keeps only the accept and skip buttons. The warning text is
 * still required, so bind throws an exception naming whichever id is missing first.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class WifiSettingsReconnectSheetBinding {
  @NonNull
  public final MaterialButton wifiSettingsReconnectAcceptButton;

  @NonNull
  public final MaterialButton wifiSettingsReconnectSkipButton;

  public WifiSettingsReconnectSheetBinding(
      @NonNull MaterialButton wifiSettingsReconnectAcceptButton,
      @NonNull MaterialButton wifiSettingsReconnectSkipButton) {
    this.wifiSettingsReconnectAcceptButton = wifiSettingsReconnectAcceptButton;
    this.wifiSettingsReconnectSkipButton = wifiSettingsReconnectSkipButton;
  }

  @NonNull
  public static WifiSettingsReconnectSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wifi_settings_reconnect_sheet, null, false));
  }

  @NonNull
  public static WifiSettingsReconnectSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profileDetailsPauseItemWarningText;
      // Required for bind to succeed, but not stored in the binding.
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

      // The root view must be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;
      // The accept button comes first, matching the constructor's parameter order. Both are
      // MaterialButton, so swapping them would still compile.
      return new WifiSettingsReconnectSheetBinding(
          wifiSettingsReconnectAcceptButton, wifiSettingsReconnectSkipButton);
    }
    // Reached only after a break. id holds the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
