/*
 * Binds one profile row of the list, a MaterialCardView holding the name, info text, icon, details
 * and pause buttons, a nested device list and two constraint groups. bind requires thirteen
 * children in a fixed order, among them two guidelines, a barrier and two dividers that the
 * binding does not store. The first child that cannot be found stops the lookups with a
 * NullPointerException naming its id. The root is cast to MaterialCardView only after every child
 * is found, and the constructor then receives the eight stored views.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import common.presentation.common.ui.image.TargetImageView;

import fr.evlevel.lib.ui.base.buttons.MaterialLoadingButton;
import fr.evlevel.network.R;

/**
 * Keeps the views a row adapter needs to fill or toggle, including the two Group helpers that
 * control visibility of whole sets of views. Guidelines, the barrier and the dividers are checked
 * in bind but not kept.
 */
public final class ProfileListItemBinding {
  @NonNull
  public final Group profileListItemButtons;

  @NonNull
  public final MaterialButton profileListItemDetailsButton;

  @NonNull
  public final RecyclerView profileListItemDeviceList;

  @NonNull
  public final Group profileListItemDevices;

  @NonNull
  public final TargetImageView profileListItemIcon;

  @NonNull
  public final TextView profileListItemInfo;

  @NonNull
  public final TextView profileListItemName;

  @NonNull
  public final MaterialLoadingButton profileListItemPauseButton;

  /**
   * Takes no root view, so this binding cannot hand back the card it was built from.
   */
  public ProfileListItemBinding(@NonNull Group profileListItemButtons,
      @NonNull MaterialButton profileListItemDetailsButton,
      @NonNull RecyclerView profileListItemDeviceList, @NonNull Group profileListItemDevices,
      @NonNull TargetImageView profileListItemIcon, @NonNull TextView profileListItemInfo,
      @NonNull TextView profileListItemName,
      @NonNull MaterialLoadingButton profileListItemPauseButton) {
    this.profileListItemButtons = profileListItemButtons;
    this.profileListItemDetailsButton = profileListItemDetailsButton;
    this.profileListItemDeviceList = profileListItemDeviceList;
    this.profileListItemDevices = profileListItemDevices;
    this.profileListItemIcon = profileListItemIcon;
    this.profileListItemInfo = profileListItemInfo;
    this.profileListItemName = profileListItemName;
    this.profileListItemPauseButton = profileListItemPauseButton;
  }

  @NonNull
  public static ProfileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the card is detached and its root layout attributes get no
    // parent LayoutParams.
    return bind(inflater.inflate(R.layout.profile_list_item, null, false));
  }

  @NonNull
  public static ProfileListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Two ways of setting id appear in this block: some lookups assign it only inside the failure
    // branch, others before the lookup. Both leave id definitely assigned at every break, as Java
    // requires for its use after the block.
    missingId: {
      // Guidelines are required here even though they are not stored. A row layout without
      // guideline_end fails at this first check.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guideline_end);
      if (guidelineEnd == null) {
        id = R.id.guideline_end;
        break missingId;
      }

      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, R.id.guideline_start);
      if (guidelineStart == null) {
        id = R.id.guideline_start;
        break missingId;
      }

      // The barrier is required but not stored, like the guidelines above.
      Barrier profileListItemBarrier = ViewBindings.findChildViewById(rootView, R.id.profile_list_item_barrier);
      if (profileListItemBarrier == null) {
        id = R.id.profile_list_item_barrier;
        break missingId;
      }

      // From here on id is set before each lookup, so the break needs no assignment of its own.
      id = R.id.profile_list_item_buttons;
      Group profileListItemButtons = ViewBindings.findChildViewById(rootView, id);
      if (profileListItemButtons == null) {
        break missingId;
      }

      id = R.id.profileListItemDetailsButton;
      MaterialButton profileListItemDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (profileListItemDetailsButton == null) {
        break missingId;
      }

      // The nested RecyclerView is only found here. Its adapter and layout manager are left to the
      // code that uses the binding.
      id = R.id.profile_list_item_device_list;
      RecyclerView profileListItemDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (profileListItemDeviceList == null) {
        break missingId;
      }

      id = R.id.profile_list_item_devices;
      Group profileListItemDevices = ViewBindings.findChildViewById(rootView, id);
      if (profileListItemDevices == null) {
        break missingId;
      }

      // Both dividers must exist even though the binding keeps neither of them.
      View profileListItemDividerBottom = ViewBindings.findChildViewById(rootView, R.id.profile_list_item_divider_bottom);
      if (profileListItemDividerBottom == null) {
        id = R.id.profile_list_item_divider_bottom;
        break missingId;
      }

      View profileListItemDividerTop = ViewBindings.findChildViewById(rootView, R.id.profile_list_item_divider_top);
      if (profileListItemDividerTop == null) {
        id = R.id.profile_list_item_divider_top;
        break missingId;
      }

      id = R.id.profileListItemIcon;
      TargetImageView profileListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileListItemIcon == null) {
        break missingId;
      }

      id = R.id.profileListItemInfo;
      TextView profileListItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileListItemInfo == null) {
        break missingId;
      }

      // Example: if guideline_start and profileListItemName are both missing, the check order
      // means the error names guideline_start.
      id = R.id.profileListItemName;
      TextView profileListItemName = ViewBindings.findChildViewById(rootView, id);
      if (profileListItemName == null) {
        break missingId;
      }

      id = R.id.profileListItemPauseButton;
      MaterialLoadingButton profileListItemPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (profileListItemPauseButton == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here, but only once all
      // thirteen children have been found.
      MaterialCardView view = (MaterialCardView) rootView;

      return new ProfileListItemBinding(profileListItemButtons, profileListItemDetailsButton,
          profileListItemDeviceList, profileListItemDevices, profileListItemIcon,
          profileListItemInfo, profileListItemName, profileListItemPauseButton);
    }
    // id names the first required child not found in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
