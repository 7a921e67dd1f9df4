/*
 * Binds device_edit_type, whose whole layout is one RecyclerView, so bind does no id lookup and
 * only casts the root.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.evlevel.network.R;

public final class DeviceEditTypeBinding {
  @NonNull
  public final RecyclerView deviceTypeList;

  public DeviceEditTypeBinding(@NonNull RecyclerView deviceTypeList) {
    this.deviceTypeList = deviceTypeList;
  }

  @NonNull
  public static DeviceEditTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.device_edit_type, null, false));
  }

  @NonNull
  public static DeviceEditTypeBinding bind(@NonNull View rootView) {
    // An explicit check despite @NonNull, which the compiler does not enforce; a null root fails
    // here with the message rootView rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rootView_ = (RecyclerView) rootView;
    return new DeviceEditTypeBinding(rootView_);
  }
}
