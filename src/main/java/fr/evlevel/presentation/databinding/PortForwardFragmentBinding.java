/*
 * Binds the port-forward screen, exposing an extended floating add button and an
 * OverScrollingRecyclerView for the list. bind looks up the button, casts the root to
 * CoordinatorLayout, then looks up the list, and the first failure in that order decides which
 * error is seen. No root reference is kept, so callers needing the root use the View they passed
 * in.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class PortForwardFragmentBinding {
  @NonNull
  public final ExtendedFloatingActionButton addFloatingButton;

  @NonNull
  public final OverScrollingRecyclerView portForwardList;

  public PortForwardFragmentBinding(@NonNull ExtendedFloatingActionButton addFloatingButton,
      @NonNull OverScrollingRecyclerView portForwardList) {
    this.addFloatingButton = addFloatingButton;
    this.portForwardList = portForwardList;
  }

  @NonNull
  public static PortForwardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.port_forward_fragment, null, false));
  }

  @NonNull
  public static PortForwardFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_floating_button;
      ExtendedFloatingActionButton addFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (addFloatingButton == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      // This lookup runs only after the root cast, so with a root of another type a
      // ClassCastException is thrown and a missing list is never reported.
      id = R.id.portForwardList;
      OverScrollingRecyclerView portForwardList = ViewBindings.findChildViewById(rootView, id);
      if (portForwardList == null) {
        break missingId;
      }

      return new PortForwardFragmentBinding(addFloatingButton, portForwardList);
    }
    // id is add_floating_button or portForwardList here, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
