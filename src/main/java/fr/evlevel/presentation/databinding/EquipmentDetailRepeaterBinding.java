/*
 * Gives typed access to the views of the repeater equipment-detail layout. inflate builds the view
 * tree and passes it to bind, which finds each view by id under the root, wraps the header and the
 * LED toggle in their own binding classes, and hands the results to the constructor. If a required
 * view is absent, bind throws a NullPointerException that names the first missing id. The tabs
 * lookup may return null.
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

import fr.evlevel.lib.ui.components.databinding.ListItemSwitchBinding;
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.lib.ui.core.view.list.EasyViewPager;
import fr.evlevel.network.R;

public final class EquipmentDetailRepeaterBinding {

  @NonNull public final ListItemWrapper connectedDevices;

  @NonNull public final ListItemWrapper connection;

  @NonNull public final EquipmentDetailHeaderBinding equipmentDetailHeader;

  @NonNull public final ListItemWrapper ledStatus;

  /**
   * This is a nested binding around the ledStatusToggle subview, not the view itself, so the
   * switch's inner views are reached through it.
   */
  @NonNull public final ListItemSwitchBinding ledStatusToggle;

  @NonNull public final ListItemWrapper location;

  @NonNull public final ListItemWrapper otherInfo;

  @NonNull public final NestedScrollView scrollview;

  public final TabLayout tabs;

  public EquipmentDetailRepeaterBinding(@NonNull ListItemWrapper connectedDevices,
      @NonNull ListItemWrapper connection, @NonNull EquipmentDetailHeaderBinding equipmentDetailHeader,
      @NonNull ListItemWrapper ledStatus, @NonNull ListItemSwitchBinding ledStatusToggle,
      @NonNull ListItemWrapper location, @NonNull ListItemWrapper otherInfo,
      @NonNull NestedScrollView scrollview, TabLayout tabs) {
    this.connectedDevices = connectedDevices;
    this.connection = connection;
    this.equipmentDetailHeader = equipmentDetailHeader;
    this.ledStatus = ledStatus;
    this.ledStatusToggle = ledStatusToggle;
    this.location = location;
    this.otherInfo = otherInfo;
    this.scrollview = scrollview;
    this.tabs = tabs;
  }

  @NonNull
  public static EquipmentDetailRepeaterBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and attachToParent false, so the caller must add the
    // returned tree to a container.
    return bind(inflater.inflate(R.layout.equipment_detail_repeater, null, false));
  }

  @NonNull
  public static EquipmentDetailRepeaterBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported below.
    int id;
    // A failed required lookup breaks out to the error path below and skips the constructor. A
    // successful run always leaves through the return.
    missingId: {
      id = R.id.connected_devices;
      ListItemWrapper connectedDevices = ViewBindings.findChildViewById(rootView, id);
      if (connectedDevices == null) {
        break missingId;
      }

      id = R.id.connection;
      ListItemWrapper connection = ViewBindings.findChildViewById(rootView, id);
      if (connection == null) {
        break missingId;
      }

      id = R.id.content;
      CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.equipmentDetailContainer;
      LinearLayout equipmentDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDetailContainer == null) {
        break missingId;
      }

      id = R.id.equipment_detail_header;
      // The header is fetched as a plain View only to be wrapped. An exception thrown inside
      // EquipmentDetailHeaderBinding.bind propagates directly, not through the missingId path.
      View equipmentDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDetailHeader == null) {
        break missingId;
      }
      EquipmentDetailHeaderBinding binding_equipmentDetailHeader = EquipmentDetailHeaderBinding.bind(equipmentDetailHeader);

      id = R.id.led_status;
      ListItemWrapper ledStatus = ViewBindings.findChildViewById(rootView, id);
      if (ledStatus == null) {
        break missingId;
      }

      id = R.id.ledStatusToggle;
      View ledStatusToggle = ViewBindings.findChildViewById(rootView, id);
      if (ledStatusToggle == null) {
        break missingId;
      }
      ListItemSwitchBinding binding_ledStatusToggle = ListItemSwitchBinding.bind(ledStatusToggle);

      id = R.id.location;
      ListItemWrapper location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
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

      // Optional view, not required to be present.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);

      // The layout root must be a FrameLayout, or a ClassCastException is raised here after all
      // required lookups have passed.
      FrameLayout root = (FrameLayout) rootView;
      return new EquipmentDetailRepeaterBinding(connectedDevices,
          connection, binding_equipmentDetailHeader, ledStatus, binding_ledStatusToggle, location,
          otherInfo, scrollview, tabs);
    }
    // id holds the first missing id, because the lookups run in order. For example, if
    // connected_devices is found but connection is not, the message ends with a name of the form
    // package:id/connection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
