/*
 * Wraps the device_edit layout, whose root is a NestedScrollView, in a holder that exposes the
 * root, a text input and the list of device types. inflate builds the view tree with no parent and
 * passes it to bind. bind casts the root first, then looks up both children by id, and returns a
 * binding only when both exist.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.network.R;

public final class DeviceEditBinding {
  @NonNull
  public final NestedScrollView deviceEditContainer;

  @NonNull
  public final TextInputLayout deviceEditTextInput;

  @NonNull
  public final RecyclerView deviceTypeList;

  public DeviceEditBinding(@NonNull NestedScrollView deviceEditContainer,
      @NonNull TextInputLayout deviceEditTextInput, @NonNull RecyclerView deviceTypeList) {
    this.deviceEditContainer = deviceEditContainer;
    this.deviceEditTextInput = deviceEditTextInput;
    this.deviceTypeList = deviceTypeList;
  }

  @NonNull
  public static DeviceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.device_edit, null, false));
  }

  @NonNull
  public static DeviceEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // before any missing child could be reported.
      NestedScrollView deviceEditContainer = (NestedScrollView) rootView;
      id = R.id.deviceEditTextInput;
      TextInputLayout deviceEditTextInput = ViewBindings.findChildViewById(rootView, id);
      if (deviceEditTextInput == null) {
        break missingId;
      }

      id = R.id.deviceTypeList;
      RecyclerView deviceTypeList = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeList == null) {
        break missingId;
      }

      return new DeviceEditBinding(deviceEditContainer, deviceEditTextInput, deviceTypeList);
    }
    // If deviceTypeList is absent, for example, id still holds R.id.deviceTypeList, and the
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
