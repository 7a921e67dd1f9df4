/*
 * Wraps the repeater-onboarding layout so callers reach its install button and learn-more text
 * without looking them up themselves. bind searches the root's children for each required id in
 * turn and keeps two of the views it finds in final fields. It throws as soon as a required id has
 * no match. inflate builds a detached view tree from the layout and hands it to bind. The image,
 * description and title must be present but are not exposed, so a layout missing any of them still
 * fails to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import fr.evlevel.lib.ui.base.buttons.LoadingButton;
import fr.evlevel.network.R;

public final class SetupRepeaterOnboardingFragmentBinding {
  public final LoadingButton setupRepeaterInstall;

  public final TextView setupRepeaterLearnMore;

  public SetupRepeaterOnboardingFragmentBinding(LoadingButton setupRepeaterInstall,
      TextView setupRepeaterLearnMore) {
    this.setupRepeaterInstall = setupRepeaterInstall;
    this.setupRepeaterLearnMore = setupRepeaterLearnMore;
  }

  public static SetupRepeaterOnboardingFragmentBinding bind(View rootView) {
    int id;
    // `id` always holds the last id tried, so breaking out of this block lets the code after it
    // name exactly the view that was missing. For example, if both the image and the learn-more
    // text are absent, the image is reported because it is checked first.
    missingId: {
      id = R.id.setupRepeaterImage;
      LottieAnimationView setupRepeaterImage = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterImage == null) {
        break missingId;
      }

      id = R.id.setupRepeaterInstall;
      LoadingButton setupRepeaterInstall = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterInstall == null) {
        break missingId;
      }

      id = R.id.setupRepeaterLearnMore;
      TextView setupRepeaterLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterLearnMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it is
      // reached only after the first three lookups succeed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.setup_repeater_onboarding_desc;
      TextView setupRepeaterOnboardingDesc = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterOnboardingDesc == null) {
        break missingId;
      }

      // Optional view: no null check
      Guideline setupRepeaterOnboardingMiddle = ViewBindings.findChildViewById(rootView,
          R.id.setup_repeater_onboarding_middle);

      id = R.id.setup_repeater_onboarding_title;
      TextView setupRepeaterOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterOnboardingTitle == null) {
        break missingId;
      }

      return new SetupRepeaterOnboardingFragmentBinding(setupRepeaterInstall,
          setupRepeaterLearnMore);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SetupRepeaterOnboardingFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.setup_repeater_onboarding_fragment, null, false));
  }
}
