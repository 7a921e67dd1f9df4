/*
 * Binds the notification settings screen: a scrolling root holding an activation card and its
 * button, a content container, a description, an info card and three switch rows. bind looks up
 * eleven IDs in a fixed order and stops at the first one that is missing, throwing a
 * NullPointerException that names it. Each switch row yields two fields. The inner view is wrapped
 * by ListItemSwitchBinding.bind into a nested binding, and the surrounding ListItemWrapper cell,
 * found under its own ID, is stored separately. Callers reach a switch through its nested binding
 * and reach its row container through the cell field.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.evlevel.lib.ui.components.databinding.ListItemSwitchBinding;
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

public final class NotificationConfigurationFragmentBinding {
  @NonNull
  public final MaterialButton activationButton;

  @NonNull
  public final MaterialCardView activationCard;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView description;

  /**
   * This nested binding is built by ListItemSwitchBinding.bind from the view with ID
   * firmware_switch, not from the cell below it.
   */
  @NonNull
  public final ListItemSwitchBinding firmwareSwitch;

  /**
   * This is the row container with ID firmware_switch_cell. It is a different view from the one
   * handed to the firmwareSwitch binding.
   */
  @NonNull
  public final ListItemWrapper firmwareSwitchCell;

  @NonNull
  public final MaterialCardView multiboxInfo;

  @NonNull
  public final ListItemSwitchBinding newDeviceSwitch;

  @NonNull
  public final ListItemWrapper newDeviceSwitchCell;

  @NonNull
  public final ListItemSwitchBinding passwordResetSwitch;

  @NonNull
  public final ListItemWrapper passwordResetSwitchCell;

  /**
   * The parameters follow the field order, with each switch binding directly before its cell.
   */
  public NotificationConfigurationFragmentBinding(
      @NonNull MaterialButton activationButton, @NonNull MaterialCardView activationCard,
      @NonNull LinearLayout content, @NonNull TextView description,
      @NonNull ListItemSwitchBinding firmwareSwitch,
      @NonNull ListItemWrapper firmwareSwitchCell, @NonNull MaterialCardView multiboxInfo,
      @NonNull ListItemSwitchBinding newDeviceSwitch,
      @NonNull ListItemWrapper newDeviceSwitchCell,
      @NonNull ListItemSwitchBinding passwordResetSwitch,
      @NonNull ListItemWrapper passwordResetSwitchCell) {
    this.activationButton = activationButton;
    this.activationCard = activationCard;
    this.content = content;
    this.description = description;
    this.firmwareSwitch = firmwareSwitch;
    this.firmwareSwitchCell = firmwareSwitchCell;
    this.multiboxInfo = multiboxInfo;
    this.newDeviceSwitch = newDeviceSwitch;
    this.newDeviceSwitchCell = newDeviceSwitchCell;
    this.passwordResetSwitch = passwordResetSwitch;
    this.passwordResetSwitchCell = passwordResetSwitchCell;
  }

  @NonNull
  public static NotificationConfigurationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and the view is not attached, so the returned tree must still be added to
    // a parent by the caller.
    return bind(inflater.inflate(R.layout.notification_configuration_fragment, null, false));
  }

  @NonNull
  public static NotificationConfigurationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activation_button;
      MaterialButton activationButton = ViewBindings.findChildViewById(rootView, id);
      if (activationButton == null) {
        break missingId;
      }

      id = R.id.activation_card;
      MaterialCardView activationCard = ViewBindings.findChildViewById(rootView, id);
      if (activationCard == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.firmware_switch;
      // The view is kept as a plain View because it is only passed to ListItemSwitchBinding.bind
      // and is never stored directly.
      View firmwareSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firmwareSwitch == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any exception it throws surfaces before
      // firmware_switch_cell and the later IDs are checked.
      ListItemSwitchBinding binding_firmwareSwitch = ListItemSwitchBinding.bind(firmwareSwitch);

      id = R.id.firmware_switch_cell;
      ListItemWrapper firmwareSwitchCell = ViewBindings.findChildViewById(rootView, id);
      if (firmwareSwitchCell == null) {
        break missingId;
      }

      id = R.id.multibox_info;
      MaterialCardView multiboxInfo = ViewBindings.findChildViewById(rootView, id);
      if (multiboxInfo == null) {
        break missingId;
      }

      id = R.id.new_device_switch;
      View newDeviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newDeviceSwitch == null) {
        break missingId;
      }
      // This wraps the new-device row the same way as the firmware row, in the same
      // lookup-then-bind order.
      ListItemSwitchBinding binding_newDeviceSwitch = ListItemSwitchBinding.bind(newDeviceSwitch);

      id = R.id.new_device_switch_cell;
      ListItemWrapper newDeviceSwitchCell = ViewBindings.findChildViewById(rootView, id);
      if (newDeviceSwitchCell == null) {
        break missingId;
      }

      id = R.id.password_reset_switch;
      View passwordResetSwitch = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetSwitch == null) {
        break missingId;
      }
      // This is the last nested bind. Its cell is looked up after it.
      ListItemSwitchBinding binding_passwordResetSwitch = ListItemSwitchBinding.bind(passwordResetSwitch);

      id = R.id.password_reset_switch_cell;
      ListItemWrapper passwordResetSwitchCell = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetSwitchCell == null) {
        break missingId;
      }

      // The cast is not stored. It makes binding fail with ClassCastException when the root is not
      // a NestedScrollView, which is checked only after all eleven children were found.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // The arguments are positional and must keep the constructor's order, pairing each nested
      // switch binding with its cell.
      return new NotificationConfigurationFragmentBinding(
          activationButton, activationCard, content, description, binding_firmwareSwitch,
          firmwareSwitchCell, multiboxInfo, binding_newDeviceSwitch, newDeviceSwitchCell,
          binding_passwordResetSwitch, passwordResetSwitchCell);
    }
    // For example, if new_device_switch is absent, the six earlier lookups succeeded, id was last
    // set to R.id.new_device_switch, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
