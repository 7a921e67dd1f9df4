/*
 * Binds one page of the manual update pager layout and holds its image, header and description.
 * bind requires those three children. It also looks up a guideline whose absence is tolerated, and
 * casts the root to ConstraintLayout before building the binding.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class BoxUpdateManualPageBinding {
    @NonNull
    public final TextView boxUpdateManualDescription;
    @NonNull
    public final TextView boxUpdateManualHeader;
    @NonNull
    public final ImageView boxUpdateManualImage;

    /**
     * Parameters come image first, then description, then header, unlike the field order. A caller
     * passing views by position must follow this order, or header and description swap without any
     * error, since both are TextView.
     */
    public BoxUpdateManualPageBinding(@NonNull ImageView boxUpdateManualImage, @NonNull TextView boxUpdateManualDescription, @NonNull TextView boxUpdateManualHeader) {
        this.boxUpdateManualDescription = boxUpdateManualDescription;
        this.boxUpdateManualHeader = boxUpdateManualHeader;
        this.boxUpdateManualImage = boxUpdateManualImage;
    }

    @NonNull
    public static BoxUpdateManualPageBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.box_update_manual_page, null, false));
    }

    @NonNull
    public static BoxUpdateManualPageBinding bind(@NonNull View rootView) {
        // id follows the lookups in description, header, image order, so a null result names that
        // view.
        int id = R.id.boxUpdateManualDescription;
        TextView boxUpdateManualDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.boxUpdateManualDescription);
        if (boxUpdateManualDescription != null) {
            id = R.id.boxUpdateManualHeader;
            TextView boxUpdateManualHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.boxUpdateManualHeader);
            if (boxUpdateManualHeader != null) {
                id = R.id.boxUpdateManualImage;
                ImageView boxUpdateManualImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.boxUpdateManualImage);
                if (boxUpdateManualImage != null) {
                    // The guideline is optional
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
                    // Unlike the guideline, the root type is enforced: any root that is not a
                    // ConstraintLayout throws ClassCastException here.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    // Arguments are reordered to match the constructor: image, description,
                    // header.
                    return new BoxUpdateManualPageBinding(boxUpdateManualImage, boxUpdateManualDescription, boxUpdateManualHeader);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
