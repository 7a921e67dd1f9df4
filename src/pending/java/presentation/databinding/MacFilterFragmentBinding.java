/*
 * Binds the MAC filter screen: an extended floating action button for adding a device and an
 * OverScrollingRecyclerView for the list. bind looks up the button first, then the list. inflate
 * creates the layout detached and passes its root to bind, which neither checks the root's type
 * nor stores it.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class MacFilterFragmentBinding {
  @NonNull
  public final ExtendedFloatingActionButton macFilterAddDevice;

  /**
   * The view under macFilterHomeList must be an OverScrollingRecyclerView or a subclass, or the
   * assignment after lookup throws ClassCastException.
   */
  @NonNull
  public final OverScrollingRecyclerView macFilterHomeList;

  public MacFilterFragmentBinding(@NonNull ExtendedFloatingActionButton macFilterAddDevice,
      @NonNull OverScrollingRecyclerView macFilterHomeList) {
    this.macFilterAddDevice = macFilterAddDevice;
    this.macFilterHomeList = macFilterHomeList;
  }

  @NonNull
  public static MacFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.mac_filter_fragment, null, false));
  }

  @NonNull
  public static MacFilterFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.macFilterAddDevice;
      ExtendedFloatingActionButton macFilterAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (macFilterAddDevice == null) {
        break missingId;
      }

      // Reached only when the button was found, so a failure here always names macFilterHomeList.
      id = R.id.macFilterHomeList;
      OverScrollingRecyclerView macFilterHomeList = ViewBindings.findChildViewById(rootView, id);
      if (macFilterHomeList == null) {
        break missingId;
      }

      return new MacFilterFragmentBinding(macFilterAddDevice,
          macFilterHomeList);
    }
    // For example, a layout lacking both views reports only macFilterAddDevice, since lookup stops
    // at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
