/*
 * Gives typed access to the views of the advanced LAN settings layout, either from an existing
 * view tree through bind or by inflating the layout first through inflate. bind looks up five
 * list-item rows and one included title/status row in a fixed order, and the first id it cannot
 * find aborts binding with an exception that names that id. The included row is wrapped in its own
 * binding class, so callers reach its children through wolLayout. Every field is final and set
 * once by the constructor.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.components.databinding.ListItemTitleStatusClickableBinding;
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

public final class AdvancedLanSettingsFragmentBinding {
    public final ListItemWrapper dhcpButton;

    public final ListItemWrapper portForwardButton;

    public final ListItemWrapper vpnClientButton;

    public final ListItemWrapper vpnServerButton;

    public final ListItemWrapper wolButton;

    /**
     * Binding over the included row under wol_layout, built by
     * ListItemTitleStatusClickableBinding.bind from the raw view rather than stored as the view
     * itself.
     */
    public final ListItemTitleStatusClickableBinding wolLayout;

    public AdvancedLanSettingsFragmentBinding(ListItemWrapper dhcpButton, ListItemWrapper portForwardButton, ListItemWrapper vpnClientButton, ListItemWrapper vpnServerButton, ListItemWrapper wolButton, ListItemTitleStatusClickableBinding wolLayout) {
        this.dhcpButton = dhcpButton;
        this.portForwardButton = portForwardButton;
        this.vpnClientButton = vpnClientButton;
        this.vpnServerButton = vpnServerButton;
        this.wolButton = wolButton;
        this.wolLayout = wolLayout;
    }

    public static AdvancedLanSettingsFragmentBinding bind(View view) {
        // i always holds the id of the lookup about to run, so the exception at the end names
        // exactly the view that was missing; e.g. if vpn_client_button is absent, i has just been
        // set to R.id.vpn_client_button and the message resolves that name.
        int i = R.id.dhcp_button;
        ListItemWrapper dhcpButton = (ListItemWrapper) ViewBindings.findChildViewById(view, R.id.dhcp_button);
        if (dhcpButton != null) {
            i = R.id.port_forward_button;
            ListItemWrapper portForwardButton = (ListItemWrapper) ViewBindings.findChildViewById(view, R.id.port_forward_button);
            if (portForwardButton != null) {
                i = R.id.vpn_client_button;
                ListItemWrapper vpnClientButton = (ListItemWrapper) ViewBindings.findChildViewById(view, R.id.vpn_client_button);
                if (vpnClientButton != null) {
                    i = R.id.vpn_server_button;
                    ListItemWrapper vpnServerButton = (ListItemWrapper) ViewBindings.findChildViewById(view, R.id.vpn_server_button);
                    if (vpnServerButton != null) {
                        i = R.id.wol_button;
                        ListItemWrapper wolButton = (ListItemWrapper) ViewBindings.findChildViewById(view, R.id.wol_button);
                        if (wolButton != null) {
                            i = R.id.wol_layout;
                            View wolLayoutView = ViewBindings.findChildViewById(view, R.id.wol_layout);
                            if (wolLayoutView != null) {
                                ListItemTitleStatusClickableBinding wolLayout = ListItemTitleStatusClickableBinding.bind(wolLayoutView);
                                // The root must be the layout's NestedScrollView
                                NestedScrollView rootView = (NestedScrollView) view;
                                return new AdvancedLanSettingsFragmentBinding(dhcpButton, portForwardButton, vpnClientButton, vpnServerButton, wolButton, wolLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the null checks fails; getResourceName turns the int id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root's layout_ attributes are not
     * resolved against any parent; the new tree goes straight to bind.
     */
    public static AdvancedLanSettingsFragmentBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.advanced_lan_settings_fragment, null, false));
    }
}
