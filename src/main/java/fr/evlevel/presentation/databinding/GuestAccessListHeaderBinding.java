/*
 * Binds the guest access list header, a LinearLayout holding two included layouts that are each
 * wrapped in their own binding. Unlike most bindings here it keeps the root, returned by getRoot,
 * so a caller can add the header view to a container. bind finds each include as a plain View,
 * hands it to the nested bind, and casts the root only when building the result.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class GuestAccessListHeaderBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WifiSharingEditableBinding editableNetwork;

  @NonNull
  public final WifiSharingNetworkSelectorBinding networkSelector;

  public GuestAccessListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull WifiSharingEditableBinding editableNetwork,
      @NonNull WifiSharingNetworkSelectorBinding networkSelector) {
    this.rootView = rootView;
    this.editableNetwork = editableNetwork;
    this.networkSelector = networkSelector;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestAccessListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.guest_access_list_header, null, false));
  }

  @NonNull
  public static GuestAccessListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editableNetwork;
      // If editableNetwork is missing, id stays R.id.editableNetwork and the error names it, and
      // networkSelector is not looked up at all.
      View editableNetwork = ViewBindings.findChildViewById(rootView, id);
      if (editableNetwork == null) {
        break missingId;
      }
      WifiSharingEditableBinding binding_editableNetwork = WifiSharingEditableBinding.bind(editableNetwork);

      id = R.id.networkSelector;
      View networkSelector = ViewBindings.findChildViewById(rootView, id);
      if (networkSelector == null) {
        break missingId;
      }
      WifiSharingNetworkSelectorBinding binding_networkSelector = WifiSharingNetworkSelectorBinding.bind(networkSelector);

      // Because the cast is here, a root that is not a LinearLayout fails with ClassCastException
      // only after both nested bindings succeed.
      return new GuestAccessListHeaderBinding((LinearLayout) rootView, binding_editableNetwork,
          binding_networkSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
