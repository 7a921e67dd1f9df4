/*
 * Binds dhcp_settings_fragment, exposing the add button and the list. bind finds the add button,
 * casts the root to CoordinatorLayout, then requires the list and the toolbar. Any missing id is
 * reported by its resource name.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class DhcpSettingsFragmentBinding {
  @NonNull
  public final ExtendedFloatingActionButton addFloatingButton;

  @NonNull
  public final OverScrollingRecyclerView list;

  /**
   * Keeps references only and checks nothing, so a null passed directly here is stored as is.
   */
  public DhcpSettingsFragmentBinding(@NonNull ExtendedFloatingActionButton addFloatingButton,
      @NonNull OverScrollingRecyclerView list) {
    this.addFloatingButton = addFloatingButton;
    this.list = list;
  }

  @NonNull
  public static DhcpSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dhcp_settings_fragment, null, false));
  }

  @NonNull
  public static DhcpSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_floating_button;
      ExtendedFloatingActionButton addFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (addFloatingButton == null) {
        break missingId;
      }

      // Fails fast if the root is not the expected layout type
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      // Because the root cast comes before this lookup, a wrong root type throws
      // ClassCastException even when the list or toolbar is also missing.
      id = R.id.list;
      OverScrollingRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The toolbar must exist for bind to succeed but is not stored. If it is absent, id stays at
      // R.id.toolbar for the message.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DhcpSettingsFragmentBinding(addFloatingButton, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
