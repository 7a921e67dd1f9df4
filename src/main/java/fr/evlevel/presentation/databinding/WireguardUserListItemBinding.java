/*
 * Binds one WireGuard user row: action image, name, upload and download rates with their units,
 * and a group for the connection details. bind requires nine child ids in a fixed order and casts
 * the root to ConstraintLayout partway through. Seven of the nine views become fields, while the
 * image and a rate barrier must only exist. The first failure ends bind with a
 * NullPointerException naming the missing id, or a ClassCastException for a wrong root. inflate
 * feeds an unattached row to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import common.presentation.common.ui.image.TargetImageView;

import fr.evlevel.network.R;

/** A view binding for {@link R.layout} */
public final class WireguardUserListItemBinding {
  @NonNull
  public final ImageView action;

  @NonNull
  public final Group connectedInfoGroup;

  @NonNull
  public final TextView downRate;

  @NonNull
  public final TextView downRateUnit;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView upRate;

  @NonNull
  public final TextView upRateUnit;

  /**
   * The constructor takes connectedInfoGroup last, after the text views, even though the group is
   * declared second among the fields. Callers must follow this parameter order.
   */
  public WireguardUserListItemBinding(
      @NonNull ImageView action, @NonNull TextView downRate, @NonNull TextView downRateUnit,
      @NonNull TextView name, @NonNull TextView upRate, @NonNull TextView upRateUnit,
      @NonNull Group connectedInfoGroup) {
    this.action = action;
    this.connectedInfoGroup = connectedInfoGroup;
    this.downRate = downRate;
    this.downRateUnit = downRateUnit;
    this.name = name;
    this.upRate = upRate;
    this.upRateUnit = upRateUnit;
  }

  @NonNull
  public static WireguardUserListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action;
      ImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.connected_info_group;
      Group connectedInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (connectedInfoGroup == null) {
        break missingId;
      }

      // A wrong root type is reported here, after action and connected_info_group are found but
      // before any later view is searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.downRate;
      TextView downRate = ViewBindings.findChildViewById(rootView, id);
      if (downRate == null) {
        break missingId;
      }

      id = R.id.downRateUnit;
      TextView downRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (downRateUnit == null) {
        break missingId;
      }

      // The image must be present for bind to succeed, yet it is not passed to the constructor.
      id = R.id.image;
      TargetImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The rate barrier is required in the same way as the image and is likewise not stored.
      id = R.id.rateBarrier;
      Barrier rateBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rateBarrier == null) {
        break missingId;
      }

      id = R.id.upRate;
      TextView upRate = ViewBindings.findChildViewById(rootView, id);
      if (upRate == null) {
        break missingId;
      }

      id = R.id.upRateUnit;
      TextView upRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (upRateUnit == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, with connectedInfoGroup last, not the order
      // of the lookups.
      return new WireguardUserListItemBinding(action, downRate, downRateUnit, name, upRate,
          upRateUnit, connectedInfoGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WireguardUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wireguard_user_list_item, null, false));
  }
}
