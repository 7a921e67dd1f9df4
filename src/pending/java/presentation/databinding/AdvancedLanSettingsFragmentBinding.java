/*
 * Binds the advanced LAN settings screen under a NestedScrollView root. bind finds three
 * ListItemWrapper rows and one more view by id. That last view is wrapped in
 * ListItemTitleStatusClickableBinding, and the four references are returned. The lookup runs in
 * the order dhcp_button, port_forward_button, wol_button, wol_layout, and the first id not found
 * ends it with a NullPointerException naming that resource.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.components.databinding.ListItemTitleStatusClickableBinding;
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

/**
 * A viewbinding for the layout advanced_lan_settings_fragment (/res/layout/advanced_lan_settings_fragment.xml).
 */
@SuppressWarnings("all")
public final class AdvancedLanSettingsFragmentBinding {
  @NonNull
  public final ListItemWrapper dhcpButton;

  @NonNull
  public final ListItemWrapper portForwardButton;

  @NonNull
  public final ListItemWrapper wolButton;

  /**
   * Unlike wolButton, which is the row view itself, this holds a binding, so the inner views come
   * from that binding's fields.
   */
  @NonNull
  public final ListItemTitleStatusClickableBinding wolLayout;

  /**
   * Arguments are stored unchecked; only bind guarantees they are non-null views from the same
   * tree.
   */
  public AdvancedLanSettingsFragmentBinding(@NonNull ListItemWrapper dhcpButton,
      @NonNull ListItemWrapper portForwardButton, @NonNull ListItemWrapper wolButton,
      @NonNull ListItemTitleStatusClickableBinding wolLayout) {
    this.dhcpButton = dhcpButton;
    this.portForwardButton = portForwardButton;
    this.wolButton = wolButton;
    this.wolLayout = wolLayout;
  }

  @NonNull
  public static AdvancedLanSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.advanced_lan_settings_fragment, null, false));
  }

  @NonNull
  public static AdvancedLanSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dhcp_button;
      ListItemWrapper dhcpButton = ViewBindings.findChildViewById(rootView, id);
      if (dhcpButton == null) {
        break missingId;
      }

      id = R.id.port_forward_button;
      ListItemWrapper portForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (portForwardButton == null) {
        break missingId;
      }

      id = R.id.wol_button;
      ListItemWrapper wolButton = ViewBindings.findChildViewById(rootView, id);
      if (wolButton == null) {
        break missingId;
      }

      id = R.id.wol_layout;
      View wolLayout = ViewBindings.findChildViewById(rootView, id);
      if (wolLayout == null) {
        break missingId;
      }
      // The view found under wol_layout is passed to the nested binding only after its null check,
      // so that binding's bind always receives a non-null view.
      ListItemTitleStatusClickableBinding wolLayoutBinding = ListItemTitleStatusClickableBinding.bind(wolLayout);

      // The root must be a NestedScrollView.
      NestedScrollView rootNestedScrollView = (NestedScrollView) rootView;
      // The cast above throws ClassCastException before this line if the root is not a
      // NestedScrollView, and the binding stores no root reference.
      return new AdvancedLanSettingsFragmentBinding(dhcpButton, portForwardButton, wolButton,
          wolLayoutBinding);
    }
    // Example: with wol_button absent, dhcp_button and port_forward_button are found, id stays
    // R.id.wol_button, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
