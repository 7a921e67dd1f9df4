/*
 * Gives the Wake-on-LAN settings screen access to its switch row through a nested switch list-item
 * binding. inflate creates the view detached and passes it to bind. bind requires a wrapper view
 * and the row layout, binds the row, and throws on the first missing ID.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.components.databinding.ListItemSwitchBinding;
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

public final class WakeOnLanSettingsFragmentBinding {
  @NonNull
  public final ListItemSwitchBinding wolLayout;

  public WakeOnLanSettingsFragmentBinding(@NonNull ListItemSwitchBinding wolLayout) {
    this.wolLayout = wolLayout;
  }

  @NonNull
  public static WakeOnLanSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.wake_on_lan_settings_fragment, null, false);
    return bind(view);
  }

  @NonNull
  public static WakeOnLanSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wol_button;
      // The wrapper must be present for the bind to succeed, but only the nested row binding is
      // kept.
      ListItemWrapper wolButton = ViewBindings.findChildViewById(rootView, id);
      if (wolButton == null) {
        break missingId;
      }

      id = R.id.wol_layout;
      View wolLayout = ViewBindings.findChildViewById(rootView, id);
      if (wolLayout == null) {
        break missingId;
      }
      // Built only after the row view is found; errors inside the nested bind surface before the
      // root cast.
      ListItemSwitchBinding wolLayoutBinding = ListItemSwitchBinding.bind(wolLayout);

      // Runs after both lookups, so a missing view is reported before a root that is not a
      // NestedScrollView can raise ClassCastException.
      NestedScrollView root = (NestedScrollView) rootView;
      return new WakeOnLanSettingsFragmentBinding(wolLayoutBinding);
    }
    // Names either wol_button or wol_layout, depending on which lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
