/*
 * Verifies that the repeater advice layout contains its next button and its pager and that its
 * root is a ConstraintLayout. It then returns an instance that holds no view references. inflate
 * creates the tree and passes it to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton;
import fr.evlevel.network.R;

public final class SetupRepeaterAdviceBinding {
  @NonNull
  public static SetupRepeaterAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached because no parent is given.
    return bind(inflater.inflate(R.layout.setup_repeater_advice, null, false));
  }

  @NonNull
  public static SetupRepeaterAdviceBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its id.
    int id;
    // A break here leaves id set to the absent view. The next button is checked before the pager.
    missingId: {
      id = R.id.setupRepeaterAdviceNext;
      DynamicStyleButton setupRepeaterAdviceNext = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterAdviceNext == null) {
        break missingId;
      }

      id = R.id.setupRepeaterAdvicePager;
      ViewPager2 setupRepeaterAdvicePager = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterAdvicePager == null) {
        break missingId;
      }

      // A ClassCastException occurs here only after both children have been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The binding carries no fields, so callers that need the button or pager must look them up
      // themselves.
      return new SetupRepeaterAdviceBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
