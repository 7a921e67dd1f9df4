/*
 * Binds one row of the box list: a toggle check, a local indicator icon, the box name, a picture
 * and a settings icon, inside a ConstraintLayout root. bind requires all five children and looks
 * them up in the same order as the constructor parameters. It throws naming the first one missing.
 * inflate creates a new detached row on each call.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.ToggleImageButton;
import fr.evlevel.network.R;

public final class BoxListItemBinding {
    @NonNull
    public final ToggleImageButton boxListItemCheck;

    @NonNull
    public final ImageView boxListItemLocalIndicator;

    @NonNull
    public final TextView boxListItemName;

    @NonNull
    public final ImageView boxListItemPicture;

    @NonNull
    public final ImageView boxListItemSettingsIcon;

    /**
     * The three ImageViews sit at positions two, four and five. Swapping the picture and settings
     * icon arguments compiles without error, so callers must follow this order.
     */
    public BoxListItemBinding(
            @NonNull ToggleImageButton boxListItemCheck,
            @NonNull ImageView boxListItemLocalIndicator,
            @NonNull TextView boxListItemName,
            @NonNull ImageView boxListItemPicture,
            @NonNull ImageView boxListItemSettingsIcon) {
        this.boxListItemCheck = boxListItemCheck;
        this.boxListItemLocalIndicator = boxListItemLocalIndicator;
        this.boxListItemName = boxListItemName;
        this.boxListItemPicture = boxListItemPicture;
        this.boxListItemSettingsIcon = boxListItemSettingsIcon;
    }

    @NonNull
    public static BoxListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Each call inflates a new row with no parent, and the caller attaches it.
        return bind(inflater.inflate(R.layout.box_list_item, null, false));
    }

    @NonNull
    public static BoxListItemBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id before searching, so breaking out leaves id pointing at the missing
        // view. If the name is absent, for example, the message names boxListItemName.
        missingId: {
            id = R.id.boxListItemCheck;
            ToggleImageButton boxListItemCheck = ViewBindings.findChildViewById(rootView, id);
            if (boxListItemCheck == null) {
                break missingId;
            }

            id = R.id.boxListItemLocalIndicator;
            ImageView boxListItemLocalIndicator = ViewBindings.findChildViewById(rootView, id);
            if (boxListItemLocalIndicator == null) {
                break missingId;
            }

            id = R.id.boxListItemName;
            TextView boxListItemName = ViewBindings.findChildViewById(rootView, id);
            if (boxListItemName == null) {
                break missingId;
            }

            id = R.id.boxListItemPicture;
            ImageView boxListItemPicture = ViewBindings.findChildViewById(rootView, id);
            if (boxListItemPicture == null) {
                break missingId;
            }

            id = R.id.boxListItemSettingsIcon;
            ImageView boxListItemSettingsIcon = ViewBindings.findChildViewById(rootView, id);
            if (boxListItemSettingsIcon == null) {
                break missingId;
            }

            // Throws ClassCastException if the row root is not a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new BoxListItemBinding(boxListItemCheck,
                    boxListItemLocalIndicator, boxListItemName, boxListItemPicture,
                    boxListItemSettingsIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
