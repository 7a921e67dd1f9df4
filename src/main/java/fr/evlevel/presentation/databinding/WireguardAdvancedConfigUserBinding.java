/*
 * Binds the advanced WireGuard user settings screen: two list item wrappers for ip and keep alive,
 * a switch row for the shared key and its warning text. The shared key row is resolved as a plain
 * view and handed to ListItemSwitchBinding.bind, so its own children are checked there. bind stops
 * at the first missing id with a NullPointerException naming it, and inflate builds an unattached
 * layout before calling bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.components.databinding.ListItemSwitchBinding;
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

/** A view binding for {@link R.layout} */
public final class WireguardAdvancedConfigUserBinding {
  @NonNull
  public final ListItemWrapper ip;

  @NonNull
  public final ListItemWrapper keepAlive;

  @NonNull
  public final ListItemSwitchBinding sharedKey;

  @NonNull
  public final TextView sharedKeyWarning;

  public WireguardAdvancedConfigUserBinding(
      @NonNull ListItemWrapper ip, @NonNull ListItemWrapper keepAlive,
      @NonNull ListItemSwitchBinding sharedKey, @NonNull TextView sharedKeyWarning) {
    this.ip = ip;
    this.keepAlive = keepAlive;
    this.sharedKey = sharedKey;
    this.sharedKeyWarning = sharedKeyWarning;
  }

  @NonNull
  public static WireguardAdvancedConfigUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ip;
      ListItemWrapper ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.keep_alive;
      ListItemWrapper keepAlive = ViewBindings.findChildViewById(rootView, id);
      if (keepAlive == null) {
        break missingId;
      }

      id = R.id.shared_key;
      // Looked up as a plain View because the typed access to this row comes from its own binding
      // class, not from this one.
      View sharedKey = ViewBindings.findChildViewById(rootView, id);
      if (sharedKey == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method unchanged, before
      // shared_key_warning is checked, so this bind's own message never covers it.
      ListItemSwitchBinding binding_sharedKey = ListItemSwitchBinding.bind(sharedKey);

      id = R.id.shared_key_warning;
      TextView sharedKeyWarning = ViewBindings.findChildViewById(rootView, id);
      if (sharedKeyWarning == null) {
        break missingId;
      }

      // The NestedScrollView cast throws ClassCastException for another root type. It runs only
      // after every child lookup, nested one included, succeeds.
      NestedScrollView root = (NestedScrollView) rootView;
      return new WireguardAdvancedConfigUserBinding(ip, keepAlive,
          binding_sharedKey, sharedKeyWarning);
    }
    // Reached only via a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WireguardAdvancedConfigUserBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wireguard_advanced_config_user, null, false));
  }
}
