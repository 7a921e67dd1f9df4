/*
 * inflate produces a detached view tree from the Wi-Fi activation layout and passes it to bind.
 * bind throws with the resource name when the required loading button is absent, and otherwise
 * wraps the root. Callers reach the tree through the public rootView field. The loading button is
 * not exposed, so code needing it must look it up from that root.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.LoadingButton;
import fr.evlevel.network.R;

/**
 * Keeps the LinearLayout root; binding also proves the layout contains wifiActivationLoadingButton.
 */
public final class RemoteLocalWifiActivationFragmentBinding {
  public final LinearLayout rootView;

  public RemoteLocalWifiActivationFragmentBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * The inflated tree has no parent; the caller attaches rootView itself.
   */
  public static RemoteLocalWifiActivationFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.remote_local_wifi_activation_fragment, null, false));
  }

  public static RemoteLocalWifiActivationFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.wifiActivationLoadingButton;
      LoadingButton wifiActivationLoadingButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiActivationLoadingButton == null) {
        break missingId;
      }

      // The root view must be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new RemoteLocalWifiActivationFragmentBinding(root);
    }
    // With a single lookup, id here is always wifiActivationLoadingButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
