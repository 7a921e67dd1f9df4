/*
 * Gives typed access to the views of the server equipment-detail layout. inflate builds the tree
 * and bind resolves each view by id under the root. The header and software-version rows are
 * wrapped in their own binding classes before everything goes to the constructor. A missing
 * required view makes bind throw a NullPointerException that names the first absent id. The tabs
 * and top divider lookups may return null, and their fields then stay null.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import fr.evlevel.lib.ui.components.databinding.ListItemSingleTextIconClickableBinding;
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.lib.ui.core.view.list.EasyViewPager;
import fr.evlevel.network.R;

public final class EquipmentDetailServerBinding {

  @NonNull public final ListItemWrapper connectedDevices;

  @NonNull public final ListItemWrapper displaySettings;

  @NonNull public final EquipmentDetailHeaderBinding equipmentDetailHeader;

  @NonNull public final ListItemWrapper ledStrip;

  @NonNull public final ListItemWrapper otherInfo;

  @NonNull public final NestedScrollView scrollview;

  @NonNull public final LinearLayout settingsPage;

  @NonNull public final ListItemWrapper softwareVersion;

  /**
   * This is a nested binding for the software_version_content subview, so its inner views are
   * reached through this object.
   */
  @NonNull public final ListItemSingleTextIconClickableBinding softwareVersionContent;

  @NonNull public final ListItemWrapper storageDevices;

  public final TabLayout tabs;

  public final View topDivider;

  public EquipmentDetailServerBinding(@NonNull ListItemWrapper connectedDevices,
      @NonNull ListItemWrapper displaySettings, @NonNull EquipmentDetailHeaderBinding equipmentDetailHeader,
      @NonNull ListItemWrapper ledStrip, @NonNull ListItemWrapper otherInfo,
      @NonNull NestedScrollView scrollview, @NonNull LinearLayout settingsPage,
      @NonNull ListItemWrapper softwareVersion,
      @NonNull ListItemSingleTextIconClickableBinding softwareVersionContent,
      @NonNull ListItemWrapper storageDevices, TabLayout tabs, View topDivider) {
    this.connectedDevices = connectedDevices;
    this.displaySettings = displaySettings;
    this.equipmentDetailHeader = equipmentDetailHeader;
    this.ledStrip = ledStrip;
    this.otherInfo = otherInfo;
    this.scrollview = scrollview;
    this.settingsPage = settingsPage;
    this.softwareVersion = softwareVersion;
    this.softwareVersionContent = softwareVersionContent;
    this.storageDevices = storageDevices;
    this.tabs = tabs;
    this.topDivider = topDivider;
  }

  @NonNull
  public static EquipmentDetailServerBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated detached, with a null parent and no attach, so the caller adds the
    // root to a container.
    return bind(inflater.inflate(R.layout.equipment_detail_server, null, false));
  }

  @NonNull
  public static EquipmentDetailServerBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported below.
    int id;
    // Each required lookup that returns null breaks here to the error path. Only a run where every
    // required lookup succeeds reaches the constructor.
    missingId: {
      id = R.id.connected_devices;
      ListItemWrapper connectedDevices = ViewBindings.findChildViewById(rootView, id);
      if (connectedDevices == null) {
        break missingId;
      }

      id = R.id.content;
      CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.display_settings;
      ListItemWrapper displaySettings = ViewBindings.findChildViewById(rootView, id);
      if (displaySettings == null) {
        break missingId;
      }

      id = R.id.equipmentDetailContainer;
      LinearLayout equipmentDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDetailContainer == null) {
        break missingId;
      }

      id = R.id.equipment_detail_header;
      // The header is fetched as a plain View to be wrapped. A failure inside
      // EquipmentDetailHeaderBinding.bind propagates directly instead of through missingId.
      View equipmentDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDetailHeader == null) {
        break missingId;
      }
      EquipmentDetailHeaderBinding binding_equipmentDetailHeader = EquipmentDetailHeaderBinding.bind(equipmentDetailHeader);

      id = R.id.led_strip;
      ListItemWrapper ledStrip = ViewBindings.findChildViewById(rootView, id);
      if (ledStrip == null) {
        break missingId;
      }

      id = R.id.other_info;
      ListItemWrapper otherInfo = ViewBindings.findChildViewById(rootView, id);
      if (otherInfo == null) {
        break missingId;
      }

      // Optional view, not required to be present.
      EasyViewPager pager = ViewBindings.findChildViewById(rootView, R.id.pager);

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.settings_page;
      LinearLayout settingsPage = ViewBindings.findChildViewById(rootView, id);
      if (settingsPage == null) {
        break missingId;
      }

      id = R.id.software_version;
      ListItemWrapper softwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (softwareVersion == null) {
        break missingId;
      }

      id = R.id.software_version_content;
      // Like the header, this view is wrapped below by
      // ListItemSingleTextIconClickableBinding.bind, and any exception from that call propagates
      // unchanged.
      View softwareVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (softwareVersionContent == null) {
        break missingId;
      }
      ListItemSingleTextIconClickableBinding binding_softwareVersionContent = ListItemSingleTextIconClickableBinding.bind(softwareVersionContent);

      id = R.id.storage_devices;
      ListItemWrapper storageDevices = ViewBindings.findChildViewById(rootView, id);
      if (storageDevices == null) {
        break missingId;
      }

      // Optional views, not required to be present.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);

      View topDivider = ViewBindings.findChildViewById(rootView, R.id.top_divider);

      // The layout root must be a FrameLayout. Any other root type raises ClassCastException here,
      // after the required lookups succeed.
      FrameLayout root = (FrameLayout) rootView;
      return new EquipmentDetailServerBinding(connectedDevices,
          displaySettings, binding_equipmentDetailHeader, ledStrip, otherInfo, scrollview,
          settingsPage, softwareVersion, binding_softwareVersionContent, storageDevices, tabs,
          topDivider);
    }
    // Because id is reassigned before every lookup, it names the first missing view. For example,
    // if all views before storage_devices are found but storage_devices is not, the message ends
    // with package:id/storage_devices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
