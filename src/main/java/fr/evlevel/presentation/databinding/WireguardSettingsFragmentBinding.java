/*
 * Binds the WireGuard settings screen: MTU and port input layouts, each paired with a warning
 * text. bind first requires a content container, then the four stored views, stopping at the first
 * missing id with a NullPointerException that names it. The root must be an
 * ImeHandlingNestedScrollView. inflate passes a parentless inflated layout to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.lib.ui.core.view.scroll.ImeHandlingNestedScrollView;
import fr.evlevel.network.R;

/** A view binding for {@link R.layout} */
public final class WireguardSettingsFragmentBinding {
  @NonNull
  public final TextInputLayout mtu;

  @NonNull
  public final TextView mtuWarning;

  @NonNull
  public final TextInputLayout port;

  @NonNull
  public final TextView portWarning;

  public WireguardSettingsFragmentBinding(
      @NonNull TextInputLayout mtu, @NonNull TextView mtuWarning, @NonNull TextInputLayout port,
      @NonNull TextView portWarning) {
    this.mtu = mtu;
    this.mtuWarning = mtuWarning;
    this.port = port;
    this.portWarning = portWarning;
  }

  @NonNull
  public static WireguardSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content container must exist for bind to succeed but is not kept. Because it is
      // searched first, its absence is reported ahead of every other missing view.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.mtu;
      TextInputLayout mtu = ViewBindings.findChildViewById(rootView, id);
      if (mtu == null) {
        break missingId;
      }

      // Each warning is checked right after its input. If mtu_warning and port are both missing,
      // mtu_warning is the one named.
      id = R.id.mtu_warning;
      TextView mtuWarning = ViewBindings.findChildViewById(rootView, id);
      if (mtuWarning == null) {
        break missingId;
      }

      id = R.id.port;
      TextInputLayout port = ViewBindings.findChildViewById(rootView, id);
      if (port == null) {
        break missingId;
      }

      id = R.id.port_warning;
      TextView portWarning = ViewBindings.findChildViewById(rootView, id);
      if (portWarning == null) {
        break missingId;
      }

      // The ImeHandlingNestedScrollView cast throws ClassCastException for any other root type,
      // but only once all five children were found.
      ImeHandlingNestedScrollView root = (ImeHandlingNestedScrollView) rootView;
      return new WireguardSettingsFragmentBinding(mtu,
          mtuWarning, port, portWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WireguardSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is unattached, so its layout_
    // attributes apply only when a container adds it.
    return bind(inflater.inflate(R.layout.wireguard_settings_fragment, null, false));
  }
}
