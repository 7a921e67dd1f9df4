/*
 * Wraps the profile list item layout, a MaterialCardView card with a name, info text, icon, two
 * buttons, a nested device list and two ConstraintLayout groups. inflate creates the tree with no
 * parent and passes it to bind. bind checks thirteen children by id in a fixed order, including
 * guidelines, a barrier and two dividers that the binding does not expose. It then casts the root
 * to MaterialCardView and returns the eight exposed views. The first missing id in that order is
 * the one named in the thrown NullPointerException, so a layout change that drops any of the
 * thirteen ids breaks binding.
 */
package presentation.databinding;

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

import fr.evlevel.network.R;

public final class ProfileListItemBinding {
  /**
   * A ConstraintLayout Group; setting its visibility applies to the views it references, so it can
   * show or hide those views together.
   */
  @NonNull
  public final Group profileListItemButtons;

  @NonNull
  public final MaterialButton profileListItemDetailsButton;

  /**
   * A RecyclerView nested inside the item; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView profileListItemDeviceList;

  /**
   * A second Group, with the same visibility behaviour as profileListItemButtons.
   */
  @NonNull
  public final Group profileListItemDevices;

  @NonNull
  public final TargetImageView profileListItemIcon;

  @NonNull
  public final TextView profileListItemInfo;

  @NonNull
  public final TextView profileListItemName;

  @NonNull
  public final MaterialButton profileListItemPauseButton;

  /**
   * Takes only the eight exposed views; the root card is not stored.
   */
  public ProfileListItemBinding(@NonNull Group profileListItemButtons,
      @NonNull MaterialButton profileListItemDetailsButton,
      @NonNull RecyclerView profileListItemDeviceList, @NonNull Group profileListItemDevices,
      @NonNull TargetImageView profileListItemIcon,
      @NonNull TextView profileListItemInfo, @NonNull TextView profileListItemName,
      @NonNull MaterialButton profileListItemPauseButton) {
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
    View root = inflater.inflate(R.layout.profile_list_item, null, false);
    return bind(root);
  }

  /**
   * Lookup order is guideline_end, guideline_start, barrier, buttons group, details button, device
   * list, devices group, bottom divider, top divider, icon, info, name, pause button, then the
   * root cast.
   */
  @NonNull
  public static ProfileListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The guidelines, barrier and both dividers only have to be present; bind fails on them like
      // any other id but passes none of them on.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.profile_list_item_barrier;
      Barrier profileListItemBarrier = ViewBindings.findChildViewById(rootView, id);
      if (profileListItemBarrier == null) {
        break missingId;
      }

      // Several ids are snake_case while their fields are camelCase, e.g.
      // R.id.profile_list_item_buttons fills profileListItemButtons, so renaming either side needs
      // care.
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

      id = R.id.profile_list_item_divider_bottom;
      // The dividers are looked up as plain View, so any view type with that id is accepted.
      View profileListItemDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (profileListItemDividerBottom == null) {
        break missingId;
      }

      id = R.id.profile_list_item_divider_top;
      View profileListItemDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (profileListItemDividerTop == null) {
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

      id = R.id.profileListItemName;
      TextView profileListItemName = ViewBindings.findChildViewById(rootView, id);
      if (profileListItemName == null) {
        break missingId;
      }

      id = R.id.profileListItemPauseButton;
      MaterialButton profileListItemPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (profileListItemPauseButton == null) {
        break missingId;
      }

      // The root view must be a MaterialCardView
      MaterialCardView rootCard = (MaterialCardView) rootView;

      // The MaterialCardView cast comes after all thirteen lookups, so missing ids are reported
      // before a wrong root type throws ClassCastException.
      return new ProfileListItemBinding(profileListItemButtons, profileListItemDetailsButton,
          profileListItemDeviceList, profileListItemDevices, profileListItemIcon,
          profileListItemInfo, profileListItemName, profileListItemPauseButton);
    }
    // Example: with both the barrier and the pause button missing, the barrier is checked first,
    // so the message names profile_list_item_barrier only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
