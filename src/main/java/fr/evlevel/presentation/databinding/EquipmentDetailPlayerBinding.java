/*
 * Binds the player detail layout. It holds a header, an access point card, a scrolling container,
 * three list entries for profile, records and other information, and a button that starts remote
 * control. bind finds each required child under the root in a fixed order and throws
 * NullPointerException naming the first one missing. It turns the access point and header children
 * into nested bindings through PlayerAccessPointCardBinding.bind and
 * EquipmentDetailHeaderBinding.bind. Once every check passes, it casts the root to FrameLayout and
 * builds the binding. inflate creates the layout with no parent and delegates to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.LoadingButton;
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

public final class EquipmentDetailPlayerBinding {

    /**
     * Nested binding for the access point card, created inside bind from the
     * equipmentDetailAccessPoint child.
     */
    public final PlayerAccessPointCardBinding equipmentDetailAccessPoint;
    /**
     * Required NestedScrollView found under equipmentDetailContainer; unlike the camera detail
     * binding, this one keeps the container.
     */
    public final NestedScrollView equipmentDetailContainer;
    /**
     * Nested header binding whose getRoot is the child found under equipmentDetailHeader.
     */
    public final EquipmentDetailHeaderBinding equipmentDetailHeader;
    public final ListItemWrapper otherInfo;
    public final ListItemWrapper profile;
    public final ListItemWrapper records;
    public final LoadingButton startRemoteControlButton;

    /**
     * Assigns each argument to the field of the same name without checks. The parameter order is
     * the one bind passes.
     */
    public EquipmentDetailPlayerBinding(
            final PlayerAccessPointCardBinding equipmentDetailAccessPoint,
            final NestedScrollView equipmentDetailContainer,
            final EquipmentDetailHeaderBinding equipmentDetailHeader,
            final ListItemWrapper otherInfo,
            final ListItemWrapper profile,
            final ListItemWrapper records,
            final LoadingButton startRemoteControlButton
    ) {
        this.equipmentDetailAccessPoint = equipmentDetailAccessPoint;
        this.equipmentDetailContainer = equipmentDetailContainer;
        this.equipmentDetailHeader = equipmentDetailHeader;
        this.otherInfo = otherInfo;
        this.profile = profile;
        this.records = records;
        this.startRemoteControlButton =startRemoteControlButton;
    }

    /**
     * Example: a layout with every child except records and start_remote_control_button fails with
     * a message naming records, because records is checked before the button.
     */
    public static EquipmentDetailPlayerBinding bind(final View root) {
        final View equipmentDetailAccessPoint = ViewBindings.findChildViewById(root, R.id.equipmentDetailAccessPoint);
        if (equipmentDetailAccessPoint == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.equipmentDetailAccessPoint)));
        }
        // The nested bind runs at once, so a fault inside the access point card is raised before
        // the container and header are checked.
        final PlayerAccessPointCardBinding accessPointBinding = PlayerAccessPointCardBinding.bind(equipmentDetailAccessPoint);
        final NestedScrollView equipmentDetailContainer = ViewBindings.findChildViewById(root, R.id.equipmentDetailContainer);
        if (equipmentDetailContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.equipmentDetailContainer)));
        }
        final View equipmentDetailHeader = ViewBindings.findChildViewById(root, R.id.equipmentDetailHeader);
        if (equipmentDetailHeader == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.equipmentDetailHeader)));
        }
        // This child must satisfy EquipmentDetailHeaderBinding.bind: it needs all eight of its own
        // required children and must be a StatefullAppBarLayout, or this bind fails too.
        final EquipmentDetailHeaderBinding headerBinding = EquipmentDetailHeaderBinding.bind(equipmentDetailHeader);
        final ListItemWrapper otherInfo = ViewBindings.findChildViewById(root, R.id.other_info);
        if (otherInfo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.other_info)));
        }
        final ListItemWrapper profile = ViewBindings.findChildViewById(root, R.id.profile);
        if (profile == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.profile)));
        }
        final ListItemWrapper records = ViewBindings.findChildViewById(root, R.id.records);
        if (records == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.records)));
        }
        // The remote control button is the last child checked, so a message naming it means every
        // earlier lookup succeeded.
        final LoadingButton startRemoteControlButton = ViewBindings.findChildViewById(root, R.id.start_remote_control_button);
        if (startRemoteControlButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.start_remote_control_button)));
        }
        // The root type is checked last, so a wrong root type is reported only when every child is
        // present.
        final FrameLayout rootView = (FrameLayout) root;

        // Arguments follow the constructor's parameter order, with the two nested bindings
        // standing in for their raw child views.
        return new EquipmentDetailPlayerBinding(
                accessPointBinding,
                equipmentDetailContainer,
                headerBinding,
                otherInfo,
                profile,
                records,
                startRemoteControlButton
        );
    }

    public static EquipmentDetailPlayerBinding inflate(final LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.equipment_detail_player, null, false));
    }

}
