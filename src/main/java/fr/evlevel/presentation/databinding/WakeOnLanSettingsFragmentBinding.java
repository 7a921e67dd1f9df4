/*
 * Binds the Wake-on-LAN settings layout. Its only field is a nested ListItemSwitchBinding built
 * from the wol_layout view. inflate creates the tree unattached and passes it to bind. bind
 * requires a wol_button wrapper, finds wol_layout and binds it through the nested binding's own
 * bind, then requires a NestedScrollView root.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.components.databinding.ListItemSwitchBinding;
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

public final class WakeOnLanSettingsFragmentBinding {
  public final ListItemSwitchBinding wolLayout;

  public WakeOnLanSettingsFragmentBinding(ListItemSwitchBinding wolLayout) {
    this.wolLayout = wolLayout;
  }

  public static WakeOnLanSettingsFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wake_on_lan_settings_fragment, null, false));
  }

  public static WakeOnLanSettingsFragmentBinding bind(View rootView) {
    // Look up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // wol_button must exist but is not stored in this binding.
      id = R.id.wol_button;
      ListItemWrapper wolButton = ViewBindings.findChildViewById(rootView, id);
      if (wolButton == null) {
        break missingId;
      }

      id = R.id.wol_layout;
      // wol_layout is fetched as a plain View because its typed access comes from the nested
      // binding.
      View wolLayout = ViewBindings.findChildViewById(rootView, id);
      if (wolLayout == null) {
        break missingId;
      }
      // wol_layout is handed to ListItemSwitchBinding.bind rather than stored as a View, so
      // callers reach its children through the nested binding.
      ListItemSwitchBinding binding_wolLayout = ListItemSwitchBinding.bind(wolLayout);

      NestedScrollView root = (NestedScrollView) rootView;

      return new WakeOnLanSettingsFragmentBinding(binding_wolLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
