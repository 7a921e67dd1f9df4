/*
 * Binds the WireGuard user configuration screen to its advanced settings entry and name input
 * field. bind looks up the two ids in order and returns a binding only if both exist. Otherwise it
 * throws a NullPointerException with the first missing view's resource name. inflate supplies a
 * parentless inflated layout to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.lib.ui.core.view.scroll.LazyNestedScrollView;
import fr.evlevel.network.R;

/** A view binding for {@link R.layout} */
public final class WireguardConfigUserBinding {
  @NonNull
  public final ListItemWrapper advancedSettings;

  @NonNull
  public final TextInputLayout nameField;

  public WireguardConfigUserBinding(
      @NonNull ListItemWrapper advancedSettings, @NonNull TextInputLayout nameField) {
    this.advancedSettings = advancedSettings;
    this.nameField = nameField;
  }

  @NonNull
  public static WireguardConfigUserBinding bind(@NonNull View rootView) {
    // After a break this holds the failing id. If both views are missing, advanced_settings is the
    // one named.
    int id;
    missingId: {
      id = R.id.advanced_settings;
      ListItemWrapper advancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettings == null) {
        break missingId;
      }

      id = R.id.nameField;
      TextInputLayout nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      // Casting to LazyNestedScrollView makes bind throw ClassCastException for any other root
      // type. This happens after both children are found.
      LazyNestedScrollView root = (LazyNestedScrollView) rootView;
      return new WireguardConfigUserBinding(advancedSettings,
          nameField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WireguardConfigUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout root itself, not attached to any
    // container.
    return bind(inflater.inflate(R.layout.wireguard_config_user, null, false));
  }
}
