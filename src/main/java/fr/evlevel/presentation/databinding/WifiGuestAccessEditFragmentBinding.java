/*
 * Wraps the inflated view tree of the guest-access edit screen in an object that holds typed
 * references to its views. inflate builds the tree from the layout with no parent and passes it to
 * bind. bind looks up each required child by id in a fixed order and either returns a new instance
 * or throws an exception that names the first id it could not find. Two children go through the
 * bind methods of nested binding classes, so callers reach their inner views through those
 * objects. The fields are final and are set once by the constructor.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.components.databinding.ListItemSwitchBinding;
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

public final class WifiGuestAccessEditFragmentBinding {
    @NonNull
    public final ListItemWrapper wifiGuestAccessAccessType;
    @NonNull
    public final ListItemWrapper wifiGuestAccessNote;
    @NonNull
    public final ListItemWrapper wifiGuestDuration;
    /**
     * Holds a nested binding built over the included switch row, not the row's own view. bind
     * creates it from the view found under wifiGuestEditAutoPassword.
     */
    @NonNull
    public final ListItemSwitchBinding wifiGuestEditAutoPassword;
    @NonNull
    public final PasswordComponentBinding wifiGuestEditPassword;

    public WifiGuestAccessEditFragmentBinding(@NonNull ListItemWrapper wifiGuestAccessAccessType, @NonNull ListItemWrapper wifiGuestAccessNote, @NonNull ListItemWrapper wifiGuestDuration, @NonNull ListItemSwitchBinding wifiGuestEditAutoPassword, @NonNull PasswordComponentBinding wifiGuestEditPassword) {
        this.wifiGuestAccessAccessType = wifiGuestAccessAccessType;
        this.wifiGuestAccessNote = wifiGuestAccessNote;
        this.wifiGuestDuration = wifiGuestDuration;
        this.wifiGuestEditAutoPassword = wifiGuestEditAutoPassword;
        this.wifiGuestEditPassword = wifiGuestEditPassword;
    }

    @NonNull
    public static WifiGuestAccessEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the new tree detached, so the caller has to
        // add the root to its container. Layout params declared on the root element are not
        // applied without a parent.
        return bind(inflater.inflate(R.layout.wifi_guest_access_edit_fragment, null, false));
    }

    @NonNull
    public static WifiGuestAccessEditFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this labeled block with id still holding the lookup that
        // failed. For example, if wifiGuestDuration is absent, the two items before it were found,
        // the exception names wifiGuestDuration, and the later ids are never looked up.
        missingId: {
            id = R.id.wifiGuestAccessAccessType;
            ListItemWrapper wifiGuestAccessAccessType = ViewBindings.findChildViewById(rootView, id);
            if (wifiGuestAccessAccessType == null) {
                break missingId;
            }
            id = R.id.wifiGuestAccessNote;
            ListItemWrapper wifiGuestAccessNote = ViewBindings.findChildViewById(rootView, id);
            if (wifiGuestAccessNote == null) {
                break missingId;
            }
            id = R.id.wifiGuestDuration;
            ListItemWrapper wifiGuestDuration = ViewBindings.findChildViewById(rootView, id);
            if (wifiGuestDuration == null) {
                break missingId;
            }
            id = R.id.wifiGuestEditAutoPassword;
            View wifiGuestEditAutoPassword = ViewBindings.findChildViewById(rootView, id);
            if (wifiGuestEditAutoPassword == null) {
                break missingId;
            }
            ListItemSwitchBinding binding_wifiGuestEditAutoPassword = ListItemSwitchBinding.bind(wifiGuestEditAutoPassword);
            id = R.id.wifiGuestEditPassword;
            View wifiGuestEditPassword = ViewBindings.findChildViewById(rootView, id);
            if (wifiGuestEditPassword == null) {
                break missingId;
            }
            PasswordComponentBinding binding_wifiGuestEditPassword = PasswordComponentBinding.bind(wifiGuestEditPassword);
            // The barrier and the four separators must exist for bind to succeed, but they are
            // only checked for presence. The returned binding keeps no reference to them.
            id = R.id.wifiGuestPasswordBarrier;
            Barrier wifiGuestPasswordBarrier = ViewBindings.findChildViewById(rootView, id);
            if (wifiGuestPasswordBarrier == null) {
                break missingId;
            }
            id = R.id.wifiGuestPasswordSeparatorAccessType;
            View wifiGuestPasswordSeparatorAccessType = ViewBindings.findChildViewById(rootView, id);
            if (wifiGuestPasswordSeparatorAccessType == null) {
                break missingId;
            }
            id = R.id.wifiGuestPasswordSeparatorDuration;
            View wifiGuestPasswordSeparatorDuration = ViewBindings.findChildViewById(rootView, id);
            if (wifiGuestPasswordSeparatorDuration == null) {
                break missingId;
            }
            id = R.id.wifiGuestPasswordSeparatorKey;
            View wifiGuestPasswordSeparatorKey = ViewBindings.findChildViewById(rootView, id);
            if (wifiGuestPasswordSeparatorKey == null) {
                break missingId;
            }
            id = R.id.wifiGuestPasswordSeparatorNote;
            View wifiGuestPasswordSeparatorNote = ViewBindings.findChildViewById(rootView, id);
            if (wifiGuestPasswordSeparatorNote == null) {
                break missingId;
            }
            // Throws ClassCastException when the root is not a NestedScrollView, even if every
            // child was found.
            NestedScrollView nestedScrollView = (NestedScrollView) rootView;

            return new WifiGuestAccessEditFragmentBinding(wifiGuestAccessAccessType, wifiGuestAccessNote, wifiGuestDuration, binding_wifiGuestEditAutoPassword, binding_wifiGuestEditPassword);
        }
        // getResourceName returns the full package:type/entry name of the failed id, so the
        // message points to the exact layout entry.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
