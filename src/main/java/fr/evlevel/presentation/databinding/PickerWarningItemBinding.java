/*
 * Binds the picker_warning_item layout, a LinearLayout root with one required message TextView,
 * and exposes only that text view.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class PickerWarningItemBinding {
  @NonNull
  public final TextView pickerWarningItemMessage;

  public PickerWarningItemBinding(@NonNull final TextView pickerWarningItemMessage) {
    this.pickerWarningItemMessage = pickerWarningItemMessage;
  }

  @NonNull
  public static PickerWarningItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.picker_warning_item, null, false));
  }

  @NonNull
  public static PickerWarningItemBinding bind(@NonNull final View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.pickerWarningItemMessage;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so a root carrying this ID would still count as missing.
      final TextView pickerWarningItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (pickerWarningItemMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      final LinearLayout root = (LinearLayout) rootView;
      // The cast runs after the lookup, so a missing message view is reported before a root of the
      // wrong type throws ClassCastException.
      return new PickerWarningItemBinding(pickerWarningItemMessage);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
