/*
 * Binds the manual box update screen: a DynamicStyleButton, a second text control and a ViewPager2
 * for paged content. bind looks up these three children and throws with the resource name of the
 * first one absent. It then casts the root to ConstraintLayout before returning. inflate creates
 * the tree without a parent for bind.
 */
package fr.evlevel.presentation.databinding;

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
    @NonNull
    public final TextView boxUpdateManualModeButton;
    @NonNull
    public final ViewPager2 boxUpdateManualPager;

    public BoxUpdateManualFragmentBinding(@NonNull DynamicStyleButton boxUpdateManualButton, @NonNull TextView boxUpdateManualModeButton, @NonNull ViewPager2 boxUpdateManualPager) {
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
        // id records each ID before its lookup, so if the pager is absent the message carries the
        // pager's resource name.
        int id = R.id.boxUpdateManualButton;
        DynamicStyleButton boxUpdateManualButton = (DynamicStyleButton) ViewBindings.findChildViewById(rootView, R.id.boxUpdateManualButton);
        if (boxUpdateManualButton != null) {
            id = R.id.boxUpdateManualModeButton;
            TextView boxUpdateManualModeButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.boxUpdateManualModeButton);
            if (boxUpdateManualModeButton != null) {
                id = R.id.boxUpdateManualPager;
                // A ViewPager2 shows nothing until an adapter is attached, and this binding leaves
                // that to its caller.
                ViewPager2 boxUpdateManualPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.boxUpdateManualPager);
                if (boxUpdateManualPager != null) {
                    // The root is expected to be a ConstraintLayout
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    // The root cast above throws ClassCastException for any other root type. The
                    // binding keeps only the three children.
                    return new BoxUpdateManualFragmentBinding(boxUpdateManualButton, boxUpdateManualModeButton, boxUpdateManualPager);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
