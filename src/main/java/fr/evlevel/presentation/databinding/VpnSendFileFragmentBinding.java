/*
 * Binds the VPN file-send layout to its close image and send button. inflate builds the tree
 * unattached and delegates to bind. bind finds close, content and send_button in order, stops at
 * the first missing one, and requires a FrameLayout root.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class VpnSendFileFragmentBinding {
  public final ImageView close;

  public final MaterialButton sendButton;

  public VpnSendFileFragmentBinding(ImageView close, MaterialButton sendButton) {
    this.close = close;
    this.sendButton = sendButton;
  }

  public static VpnSendFileFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.vpn_send_file_fragment, null, false));
  }

  public static VpnSendFileFragmentBinding bind(View rootView) {
    // Look up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // content is checked for presence only. The binding does not hold it, yet its absence aborts
      // the bind with its name in the message.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.send_button;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast runs last, so ClassCastException is seen only when every required child was
      // found.
      FrameLayout root = (FrameLayout) rootView;

      return new VpnSendFileFragmentBinding(close, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
