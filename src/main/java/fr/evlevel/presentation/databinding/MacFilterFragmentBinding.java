/*
 * Binds the MAC filter settings screen, whose four rows are included list-item layouts from the
 * shared UI components library. bind looks each row up by id in the order deviceCount,
 * enableFiltering, filterMode, header, and wraps each found view in its component binding at once.
 * The first absent id stops the search and is reported by its resource name. deviceCount and
 * filterMode use the same clickable single-text row binding type.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.components.databinding.ListItemHeaderBinding;
import fr.evlevel.lib.ui.components.databinding.ListItemSingleTextClickableBinding;
import fr.evlevel.lib.ui.components.databinding.ListItemSwitchBinding;
import fr.evlevel.network.R;

public final class MacFilterFragmentBinding {
  public final ListItemSingleTextClickableBinding deviceCount;

  public final ListItemSwitchBinding enableFiltering;

  public final ListItemSingleTextClickableBinding filterMode;

  public final ListItemHeaderBinding header;

  public MacFilterFragmentBinding(ListItemSingleTextClickableBinding deviceCount,
      ListItemSwitchBinding enableFiltering, ListItemSingleTextClickableBinding filterMode,
      ListItemHeaderBinding header) {
    this.deviceCount = deviceCount;
    this.enableFiltering = enableFiltering;
    this.filterMode = filterMode;
    this.header = header;
  }

  public static MacFilterFragmentBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root is returned detached and is not
    // added to any container.
    return bind(inflater.inflate(R.layout.mac_filter_fragment, null, false));
  }

  public static MacFilterFragmentBinding bind(View rootView) {
    // id always holds the view being looked up, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.deviceCount;
      View deviceCount = ViewBindings.findChildViewById(rootView, id);
      if (deviceCount == null) {
        break missingId;
      }
      // Each component bind runs right after its lookup, so a fault inside the deviceCount row is
      // raised before enableFiltering is even searched.
      ListItemSingleTextClickableBinding binding_deviceCount = ListItemSingleTextClickableBinding.bind(deviceCount);

      id = R.id.enableFiltering;
      View enableFiltering = ViewBindings.findChildViewById(rootView, id);
      if (enableFiltering == null) {
        break missingId;
      }
      ListItemSwitchBinding binding_enableFiltering = ListItemSwitchBinding.bind(enableFiltering);

      id = R.id.filterMode;
      View filterMode = ViewBindings.findChildViewById(rootView, id);
      if (filterMode == null) {
        break missingId;
      }
      ListItemSingleTextClickableBinding binding_filterMode = ListItemSingleTextClickableBinding.bind(filterMode);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ListItemHeaderBinding binding_header = ListItemHeaderBinding.bind(header);

      // Argument order matches the field order: deviceCount, enableFiltering, filterMode, header.
      return new MacFilterFragmentBinding(binding_deviceCount, binding_enableFiltering,
          binding_filterMode, binding_header);
    }
    // id still holds the last value assigned before the break; for example, it is R.id.filterMode
    // when deviceCount and enableFiltering were found but filterMode was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
