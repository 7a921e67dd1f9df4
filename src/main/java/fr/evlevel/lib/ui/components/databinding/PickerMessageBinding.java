/*
 * Wraps the picker_message layout. Its root is its only view, a TextView stored as
 * listItemCenteredTextHeader, and no ids are looked up.
 */
package fr.evlevel.lib.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import fr.evlevel.network.R;

public final class PickerMessageBinding {
  @NonNull
  public final TextView listItemCenteredTextHeader;

  public PickerMessageBinding(@NonNull TextView listItemCenteredTextHeader) {
    this.listItemCenteredTextHeader = listItemCenteredTextHeader;
  }

  @NonNull
  public static PickerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.picker_message, null, false);
    return bind(root);
  }

  @NonNull
  public static PickerMessageBinding bind(@NonNull View rootView) {
    // A null root is reported with the parameter name, because the cast below would let null
    // through without failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView, or this cast throws ClassCastException.
    TextView listItemCenteredTextHeader = (TextView) rootView;

    return new PickerMessageBinding(listItemCenteredTextHeader);
  }
}
