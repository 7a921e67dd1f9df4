/*
 * Binds device_identification_fragment, whose root must be a CoordinatorLayout, to eleven typed
 * children. bind checks twelve ids in a fixed order. scroll_view must also be present but is not
 * stored, and the root itself is not exposed. The root is cast midway through the lookups, so how
 * a broken layout fails depends on where the fault lies. The first missing id ends the search with
 * a NullPointerException naming it.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import common.presentation.common.ui.image.TargetImageView;

import fr.evlevel.network.R;

public final class DeviceIdentificationFragmentBinding {
  @NonNull
  public final TextView connectedSince;

  /**
   * The LinearLayout with id connectedSinceItem, separate from the TextView with id
   * connected_since; both are required.
   */
  @NonNull
  public final LinearLayout connectedSinceItem;

  @NonNull
  public final TargetImageView deviceImage;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView firstConnection;

  @NonNull
  public final MaterialButton identifiedButton;

  @NonNull
  public final RecyclerView nameList;

  @NonNull
  public final MaterialButton notIdentifiedButton;

  @NonNull
  public final LinearLayout otherNameContainer;

  /**
   * A plain View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View otherNameSeparator;

  @NonNull
  public final TextView otherNamesTitle;

  public DeviceIdentificationFragmentBinding(@NonNull TextView connectedSince,
      @NonNull LinearLayout connectedSinceItem, @NonNull TargetImageView deviceImage,
      @NonNull TextView deviceName, @NonNull TextView firstConnection,
      @NonNull MaterialButton identifiedButton, @NonNull RecyclerView nameList,
      @NonNull MaterialButton notIdentifiedButton, @NonNull LinearLayout otherNameContainer,
      @NonNull View otherNameSeparator, @NonNull TextView otherNamesTitle) {
    this.connectedSince = connectedSince;
    this.connectedSinceItem = connectedSinceItem;
    this.deviceImage = deviceImage;
    this.deviceName = deviceName;
    this.firstConnection = firstConnection;
    this.identifiedButton = identifiedButton;
    this.nameList = nameList;
    this.notIdentifiedButton = notIdentifiedButton;
    this.otherNameContainer = otherNameContainer;
    this.otherNameSeparator = otherNameSeparator;
    this.otherNamesTitle = otherNamesTitle;
  }

  @NonNull
  public static DeviceIdentificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.device_identification_fragment, null, false));
  }

  @NonNull
  public static DeviceIdentificationFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.connected_since;
      TextView connectedSince = ViewBindings.findChildViewById(rootView, id);
      if (connectedSince == null) {
        break missingId;
      }

      id = R.id.connectedSinceItem;
      LinearLayout connectedSinceItem = ViewBindings.findChildViewById(rootView, id);
      if (connectedSinceItem == null) {
        break missingId;
      }

      // The cast sits between lookups: a layout missing connected_since or connectedSinceItem
      // reports that NullPointerException, while a wrong root type with both present throws
      // ClassCastException here before device_image is checked.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;
      id = R.id.device_image;
      TargetImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      // device_name is the same resource id that DeviceDetailContentBinding looks up; each binding
      // searches only under its own root.
      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.first_connection;
      TextView firstConnection = ViewBindings.findChildViewById(rootView, id);
      if (firstConnection == null) {
        break missingId;
      }

      id = R.id.identified_button;
      MaterialButton identifiedButton = ViewBindings.findChildViewById(rootView, id);
      if (identifiedButton == null) {
        break missingId;
      }

      id = R.id.name_list;
      RecyclerView nameList = ViewBindings.findChildViewById(rootView, id);
      if (nameList == null) {
        break missingId;
      }

      id = R.id.not_identified_button;
      MaterialButton notIdentifiedButton = ViewBindings.findChildViewById(rootView, id);
      if (notIdentifiedButton == null) {
        break missingId;
      }

      id = R.id.other_name_container;
      LinearLayout otherNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherNameContainer == null) {
        break missingId;
      }

      id = R.id.other_name_separator;
      View otherNameSeparator = ViewBindings.findChildViewById(rootView, id);
      if (otherNameSeparator == null) {
        break missingId;
      }

      id = R.id.other_names_title;
      TextView otherNamesTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherNamesTitle == null) {
        break missingId;
      }

      // Required like the others: if scroll_view is missing, bind throws even though the binding
      // has no field for it.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the constructor takes the eleven children
      // in field order.
      return new DeviceIdentificationFragmentBinding(connectedSince, connectedSinceItem,
          deviceImage, deviceName, firstConnection, identifiedButton, nameList, notIdentifiedButton,
          otherNameContainer, otherNameSeparator, otherNamesTitle);
    }
    // Names the last id tried, for example ":id/scroll_view" when only the scroll view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
