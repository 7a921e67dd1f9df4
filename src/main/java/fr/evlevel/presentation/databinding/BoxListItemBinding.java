/*
 * Binds one box list row: a toggle, a local indicator, a name, a picture and a settings icon.
 * inflate creates a detached row and hands it to bind. bind looks up the five children in turn,
 * stops at the first one absent and throws with its resource name, then checks the root type
 * before building the binding. No root field is kept, so an adapter must hold on to the row view
 * it inflated.
 */
package fr.evlevel.presentation.databinding;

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

    public BoxListItemBinding(@NonNull ToggleImageButton boxListItemCheck, @NonNull ImageView boxListItemLocalIndicator, @NonNull TextView boxListItemName, @NonNull ImageView boxListItemPicture, @NonNull ImageView boxListItemSettingsIcon) {
        this.boxListItemCheck = boxListItemCheck;
        this.boxListItemLocalIndicator = boxListItemLocalIndicator;
        this.boxListItemName = boxListItemName;
        this.boxListItemPicture = boxListItemPicture;
        this.boxListItemSettingsIcon = boxListItemSettingsIcon;
    }

    @NonNull
    public static BoxListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The row is created with no parent, so any layout params on its root are not resolved
        // against a list container here.
        return bind(inflater.inflate(R.layout.box_list_item, null, false));
    }

    @NonNull
    public static BoxListItemBinding bind(@NonNull View rootView) {
        // Worked case: if the name view is missing, the first two lookups pass and id becomes
        // R.id.boxListItemName. The third lookup returns null, and the method falls through to the
        // throw with that ID.
        int id = R.id.boxListItemCheck;
        ToggleImageButton boxListItemCheck = (ToggleImageButton) ViewBindings.findChildViewById(rootView, R.id.boxListItemCheck);
        if (boxListItemCheck != null) {
            id = R.id.boxListItemLocalIndicator;
            ImageView boxListItemLocalIndicator = (ImageView) ViewBindings.findChildViewById(rootView, R.id.boxListItemLocalIndicator);
            if (boxListItemLocalIndicator != null) {
                id = R.id.boxListItemName;
                TextView boxListItemName = (TextView) ViewBindings.findChildViewById(rootView, R.id.boxListItemName);
                if (boxListItemName != null) {
                    id = R.id.boxListItemPicture;
                    ImageView boxListItemPicture = (ImageView) ViewBindings.findChildViewById(rootView, R.id.boxListItemPicture);
                    if (boxListItemPicture != null) {
                        id = R.id.boxListItemSettingsIcon;
                        ImageView boxListItemSettingsIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.boxListItemSettingsIcon);
                        if (boxListItemSettingsIcon != null) {
                            // The root is expected to be a ConstraintLayout
                            ConstraintLayout root = (ConstraintLayout) rootView;
                            // Arguments follow the constructor's parameter order, which matches
                            // the field order. Adding a required view means adding both a nested
                            // check and a constructor parameter.
                            return new BoxListItemBinding(boxListItemCheck, boxListItemLocalIndicator, boxListItemName, boxListItemPicture, boxListItemSettingsIcon);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
