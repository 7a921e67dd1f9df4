/*
 * Binds a single page of the manual update pager: description text, header text and an image in a
 * ConstraintLayout root. bind requires those three, checked in that order, then fetches a
 * guideline without a null check. inflate creates a detached page on each call and passes it to
 * bind. bind either returns the three views or throws naming the first missing one.
 */
package presentation.databinding;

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
     * The constructor order is description, header, image. Both text fields are TextViews, so
     * swapping the first two arguments compiles but puts each text in the other view.
     */
    public BoxUpdateManualPageBinding(
            @NonNull TextView boxUpdateManualDescription,
            @NonNull TextView boxUpdateManualHeader,
            @NonNull ImageView boxUpdateManualImage) {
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
        int id;
        missingId: {
            id = R.id.boxUpdateManualDescription;
            TextView boxUpdateManualDescription = ViewBindings.findChildViewById(rootView, id);
            if (boxUpdateManualDescription == null) {
                break missingId;
            }

            id = R.id.boxUpdateManualHeader;
            TextView boxUpdateManualHeader = ViewBindings.findChildViewById(rootView, id);
            if (boxUpdateManualHeader == null) {
                break missingId;
            }

            id = R.id.boxUpdateManualImage;
            ImageView boxUpdateManualImage = ViewBindings.findChildViewById(rootView, id);
            if (boxUpdateManualImage == null) {
                break missingId;
            }

            // The guideline lookup has no null check and its result is not kept, so a layout
            // without it still binds. Because it comes after the required views, it can never be
            // the id named in the error.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);

            // Throws ClassCastException if the page root is not a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new BoxUpdateManualPageBinding(
                    boxUpdateManualDescription, boxUpdateManualHeader, boxUpdateManualImage);
        }
        // Resolves the failed ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
