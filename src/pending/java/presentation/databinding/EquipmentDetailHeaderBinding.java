/*
 * Binds the equipment_detail_header layout, whose root is an AppBarLayout containing a collapsing
 * toolbar, an image, an info button and a status text. bind requires six children, including a
 * Space and a MaterialToolbar that are not kept. The camera, player and repeater bindings call
 * bind on an included header view and expose the result as a field.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class EquipmentDetailHeaderBinding {
  /**
   * This binding keeps the root itself, typed as AppBarLayout, so callers can reach the app bar
   * without a cast.
   */
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final ImageView equipmentDetailImage;

  @NonNull
  public final MaterialButton equipmentDetailInfo;

  @NonNull
  public final TextView equipmentDetailStatus;

  @NonNull
  public final CollapsingToolbarLayout equipmentDetailToolbar;

  public EquipmentDetailHeaderBinding(@NonNull AppBarLayout rootView,
      @NonNull ImageView equipmentDetailImage, @NonNull MaterialButton equipmentDetailInfo,
      @NonNull TextView equipmentDetailStatus,
      @NonNull CollapsingToolbarLayout equipmentDetailToolbar) {
    this.rootView = rootView;
    this.equipmentDetailImage = equipmentDetailImage;
    this.equipmentDetailInfo = equipmentDetailInfo;
    this.equipmentDetailStatus = equipmentDetailStatus;
    this.equipmentDetailToolbar = equipmentDetailToolbar;
  }

  @NonNull
  public static EquipmentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.equipment_detail_header, null, false));
  }

  @NonNull
  public static EquipmentDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go image, info button, status, collapsing toolbar, space, toolbar, and the first
      // one not found is the one reported.
      id = R.id.equipmentDetailImage;
      ImageView equipmentDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDetailImage == null) {
        break missingId;
      }

      id = R.id.equipmentDetailInfo;
      MaterialButton equipmentDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDetailInfo == null) {
        break missingId;
      }

      id = R.id.equipmentDetailStatus;
      TextView equipmentDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDetailStatus == null) {
        break missingId;
      }

      id = R.id.equipmentDetailToolbar;
      CollapsingToolbarLayout equipmentDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDetailToolbar == null) {
        break missingId;
      }

      // space and toolbar are required even though they are not stored; a header layout without
      // either cannot be bound.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The AppBarLayout cast happens only after all six lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new EquipmentDetailHeaderBinding((AppBarLayout) rootView, equipmentDetailImage,
          equipmentDetailInfo, equipmentDetailStatus, equipmentDetailToolbar);
    }
    // getResourceName gives a full name of the form package:id/entry, so the message ends in
    // id/toolbar when only the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
