/*
 * Binds the guest-access list screen, whose only exposed child is an OverScrollingRecyclerView.
 * inflate creates the tree without a parent, and bind looks up the list by id, throwing with its
 * resource name when it is absent.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class WifiGuestAccessListFragmentBinding {
    @NonNull
    public final OverScrollingRecyclerView wifiGuestAccessList;

    public WifiGuestAccessListFragmentBinding(@NonNull OverScrollingRecyclerView wifiGuestAccessList) {
        this.wifiGuestAccessList = wifiGuestAccessList;
    }

    @NonNull
    public static WifiGuestAccessListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.wifi_guest_access_list_fragment, null, false));
    }

    @NonNull
    public static WifiGuestAccessListFragmentBinding bind(@NonNull View rootView) {
        int id = R.id.wifiGuestAccessList;
        OverScrollingRecyclerView wifiGuestAccessList = ViewBindings.findChildViewById(rootView, id);
        // A missing list throws here, with the full resource name in the message, before the root
        // cast is reached.
        if (wifiGuestAccessList == null) {
            String missingIdName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
        }
        // Enforces a FrameLayout root; any other root type raises ClassCastException.
        FrameLayout frameLayout = (FrameLayout) rootView;

        return new WifiGuestAccessListFragmentBinding(wifiGuestAccessList);
    }
}
