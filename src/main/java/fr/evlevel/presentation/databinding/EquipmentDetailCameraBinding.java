/*
 * Binds the camera detail layout and exposes its header, access point section, live button, type
 * and other-info entries, and connection card. bind looks up each required child below the root in
 * a fixed order and throws NullPointerException naming the first one missing. The access point and
 * header children are passed to ConnectedDeviceAccessPointBinding.bind and
 * EquipmentDetailHeaderBinding.bind, so their own checks run as part of this call. The scroll
 * container is required but not kept, and the root must be a FrameLayout. inflate creates the
 * layout with no parent and delegates to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton;
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

public final class EquipmentDetailCameraBinding {

    /**
     * Nested binding for the access point child, built inside bind rather than looked up as a
     * typed view.
     */
    public final ConnectedDeviceAccessPointBinding accessPoint;
    /**
     * Nested header binding. Its getRoot returns the same view that bind found under
     * camera_details_header.
     */
    public final EquipmentDetailHeaderBinding cameraDetailsHeader;
    public final DynamicStyleButton cameraLiveButton;
    public final ListItemWrapper cameraOtherInfo;
    public final ListItemWrapper cameraType;
    public final MaterialCardView connectionInfoCard;

    /**
     * Stores each argument as given without checking it, so every presence check lives in bind.
     */
    public EquipmentDetailCameraBinding(
            final ConnectedDeviceAccessPointBinding accessPoint,
            final EquipmentDetailHeaderBinding cameraDetailsHeader,
            final DynamicStyleButton cameraLiveButton,
            final ListItemWrapper cameraOtherInfo,
            final ListItemWrapper cameraType,
            final MaterialCardView connectionInfoCard) {
        this.accessPoint = accessPoint;
        this.cameraDetailsHeader = cameraDetailsHeader;
        this.cameraLiveButton = cameraLiveButton;
        this.cameraOtherInfo = cameraOtherInfo;
        this.cameraType = cameraType;
        this.connectionInfoCard = connectionInfoCard;
    }

    /**
     * Order of work: the access point lookup and its nested bind, the scroll content, the header
     * lookup and its nested bind, then the live button, the two list entries and the card. For
     * example, if camera_type and connectionInfoCard are both absent, the message names
     * camera_type, because its check runs first.
     */
    public static EquipmentDetailCameraBinding bind(final View root) {
        final View accessPoint = ViewBindings.findChildViewById(root, R.id.accessPoint);
        if (accessPoint == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.accessPoint)));
        }
        // The nested bind runs right after this lookup. An error inside the access point view
        // therefore surfaces before the remaining children are checked.
        final ConnectedDeviceAccessPointBinding accessPointBinding = ConnectedDeviceAccessPointBinding.bind(accessPoint);
        // The scroll container must be present, but it is not passed to the constructor.
        final NestedScrollView cameraContent = ViewBindings.findChildViewById(root, R.id.camera_content);
        if (cameraContent == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.camera_content)));
        }
        final View cameraDetailsHeader = ViewBindings.findChildViewById(root, R.id.camera_details_header);
        if (cameraDetailsHeader == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.camera_details_header)));
        }
        // The header child must be a StatefullAppBarLayout with all of its own required children.
        // EquipmentDetailHeaderBinding.bind checks those children and then casts this view.
        final EquipmentDetailHeaderBinding cameraDetailsHeaderBinding = EquipmentDetailHeaderBinding.bind(cameraDetailsHeader);
        final DynamicStyleButton cameraLiveButton = ViewBindings.findChildViewById(root, R.id.camera_live_button);
        if (cameraLiveButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.camera_live_button)));
        }
        final ListItemWrapper cameraOtherInfo = ViewBindings.findChildViewById(root, R.id.camera_other_info);
        if (cameraOtherInfo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.camera_other_info)));
        }
        final ListItemWrapper cameraType = ViewBindings.findChildViewById(root, R.id.camera_type);
        if (cameraType == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.camera_type)));
        }
        final MaterialCardView connectionInfoCard = ViewBindings.findChildViewById(root, R.id.connectionInfoCard);
        if (connectionInfoCard == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.connectionInfoCard)));
        }
        // The FrameLayout cast is the final check, so a wrong root type is reported only once
        // every child has been found.
        final FrameLayout rootView = (FrameLayout) root;

        // The nested bindings, not the raw access point and header views, are what the binding
        // stores.
        return new EquipmentDetailCameraBinding(
                accessPointBinding,
                cameraDetailsHeaderBinding,
                cameraLiveButton,
                cameraOtherInfo,
                cameraType,
                connectionInfoCard
        );
    }

    public static EquipmentDetailCameraBinding inflate(final LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.equipment_detail_camera, null, false));
    }

}
