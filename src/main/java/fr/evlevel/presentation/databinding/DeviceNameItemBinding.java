/*
 * Wraps the device name item layout, exposing its one TextView. bind finds that view by id under
 * the given root and fails with a NullPointerException naming the id when it is absent.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class DeviceNameItemBinding {
  @NonNull
  public final TextView name;

  public DeviceNameItemBinding(@NonNull TextView name) {
    this.name = name;
  }

  @NonNull
  public static DeviceNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.device_name_item, null, false));
  }

  @NonNull
  public static DeviceNameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Binding succeeds only if a child with this id exists; the root itself must also be a
      // FrameLayout, or the later cast throws.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The layout root is expected to be a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;
      return new DeviceNameItemBinding(name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
