/*
 * Binds the MAC filter device list screen, which holds a recycler list plus an included
 * empty-state block. bind resolves the included view and wraps it at once with
 * MacFilterDeviceListEmptyBinding.bind. A missing child inside the empty block therefore throws
 * from that class before the list is even looked up.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class MacFilterDeviceListFragmentBinding {
  /**
   * Nested binding for the included empty-state layout, not a raw view.
   */
  public final MacFilterDeviceListEmptyBinding emptyView;

  public final OverScrollingRecyclerView list;

  public MacFilterDeviceListFragmentBinding(MacFilterDeviceListEmptyBinding emptyView,
      OverScrollingRecyclerView list) {
    this.emptyView = emptyView;
    this.list = list;
  }

  public static MacFilterDeviceListFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.mac_filter_device_list_fragment, null, false));
  }

  public static MacFilterDeviceListFragmentBinding bind(View rootView) {
    // id always holds the view being looked up, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Throws from inside the nested bind if the included layout lacks button or
      // emptyDescription; the break below does not cover that case.
      MacFilterDeviceListEmptyBinding binding_emptyView = MacFilterDeviceListEmptyBinding.bind(emptyView);

      id = R.id.list;
      OverScrollingRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new MacFilterDeviceListFragmentBinding(binding_emptyView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
