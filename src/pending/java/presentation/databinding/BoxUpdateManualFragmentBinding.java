/*
 * Binds the manual box update screen in a ConstraintLayout root: an action button, a mode switch
 * text and a ViewPager2 for pages. bind requires all three, checked in that order, and throws
 * naming the first missing one. inflate builds a detached tree and hands it to bind.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton;
import fr.evlevel.network.R;

public final class BoxUpdateManualFragmentBinding {
    @NonNull
    public final DynamicStyleButton boxUpdateManualButton;

    /**
     * Named as a button but typed as a TextView, so only TextView and View methods are available
     * through this field.
     */
    @NonNull
    public final TextView boxUpdateManualModeButton;

    /**
     * A ViewPager2 shows nothing until an adapter is set. The binding only exposes the pager.
     */
    @NonNull
    public final ViewPager2 boxUpdateManualPager;

    public BoxUpdateManualFragmentBinding(
            @NonNull DynamicStyleButton boxUpdateManualButton,
            @NonNull TextView boxUpdateManualModeButton,
            @NonNull ViewPager2 boxUpdateManualPager) {
        this.boxUpdateManualButton = boxUpdateManualButton;
        this.boxUpdateManualModeButton = boxUpdateManualModeButton;
        this.boxUpdateManualPager = boxUpdateManualPager;
    }

    @NonNull
    public static BoxUpdateManualFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.box_update_manual_fragment, null, false));
    }

    @NonNull
    public static BoxUpdateManualFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup jumps past the return to the throw, with id left at that view's ID.
        missingId: {
            id = R.id.boxUpdateManualButton;
            DynamicStyleButton boxUpdateManualButton = ViewBindings.findChildViewById(rootView, id);
            if (boxUpdateManualButton == null) {
                break missingId;
            }

            id = R.id.boxUpdateManualModeButton;
            TextView boxUpdateManualModeButton = ViewBindings.findChildViewById(rootView, id);
            if (boxUpdateManualModeButton == null) {
                break missingId;
            }

            id = R.id.boxUpdateManualPager;
            ViewPager2 boxUpdateManualPager = ViewBindings.findChildViewById(rootView, id);
            if (boxUpdateManualPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new BoxUpdateManualFragmentBinding(
                    boxUpdateManualButton, boxUpdateManualModeButton, boxUpdateManualPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
