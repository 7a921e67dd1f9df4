/*
 * Binds one row of the device selection list: a ConstraintLayout, a ToggleImageButton check, a
 * TargetImageView icon and name and vendor TextViews. inflate builds the layout detached and hands
 * its root to bind. bind looks up all five children in order under a LinearLayout root. Unlike the
 * device list item binding, this one keeps the content layout as a field.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import common.presentation.common.ui.image.TargetImageView;

import fr.evlevel.lib.ui.base.buttons.ToggleImageButton;
import fr.evlevel.network.R;

public final class DeviceSelectionListItemBinding {
  /**
   * The ConstraintLayout found by id under the root, kept so callers can act on the row's inner
   * container as a whole.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * The toggle control that marks a row as selected.
   */
  @NonNull
  public final ToggleImageButton deviceSelectionCheck;

  @NonNull
  public final TargetImageView deviceSelectionIcon;

  @NonNull
  public final TextView deviceSelectionName;

  @NonNull
  public final TextView deviceSelectionVendor;

  /**
   * Stores the five views bind found, taking them in the same order as the lookups.
   */
  public DeviceSelectionListItemBinding(@NonNull ConstraintLayout content,
      @NonNull ToggleImageButton deviceSelectionCheck,
      @NonNull TargetImageView deviceSelectionIcon, @NonNull TextView deviceSelectionName,
      @NonNull TextView deviceSelectionVendor) {
    this.content = content;
    this.deviceSelectionCheck = deviceSelectionCheck;
    this.deviceSelectionIcon = deviceSelectionIcon;
    this.deviceSelectionName = deviceSelectionName;
    this.deviceSelectionVendor = deviceSelectionVendor;
  }

  @NonNull
  public static DeviceSelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.device_selection_list_item, null, false));
  }

  @NonNull
  public static DeviceSelectionListItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup exits this block with id set to that view's id; the code after the block
    // turns it into the error message.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.deviceSelectionCheck;
      ToggleImageButton deviceSelectionCheck = ViewBindings.findChildViewById(rootView, id);
      if (deviceSelectionCheck == null) {
        break missingId;
      }

      id = R.id.deviceSelectionIcon;
      TargetImageView deviceSelectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceSelectionIcon == null) {
        break missingId;
      }

      id = R.id.deviceSelectionName;
      TextView deviceSelectionName = ViewBindings.findChildViewById(rootView, id);
      if (deviceSelectionName == null) {
        break missingId;
      }

      id = R.id.deviceSelectionVendor;
      TextView deviceSelectionVendor = ViewBindings.findChildViewById(rootView, id);
      if (deviceSelectionVendor == null) {
        break missingId;
      }

      // The layout root is expected to be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;
      // All five views found above are handed over; none is looked up only for a presence check.
      return new DeviceSelectionListItemBinding(content,
          deviceSelectionCheck, deviceSelectionIcon, deviceSelectionName, deviceSelectionVendor);
    }
    // Reports the first missing view in lookup order as a package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
