/*
 * Binds the first-launch screen and exposes only the MotionLayout container and the LoadingButton
 * start control. bind requires seven views under the root, checked in a fixed order, and fails on
 * the first absent one with a NullPointerException naming its resource. The description, both
 * images, the title and the guideline must be present even though the binding does not hold them,
 * so removing any of them from the layout makes bind throw. The root itself must be a FrameLayout,
 * which a cast checks after every lookup succeeds.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.lib.ui.base.buttons.LoadingButton;
import fr.evlevel.network.R;

public final class FirstLaunchFragmentBinding {
  @NonNull
  public final MotionLayout firstLaunchContainer;

  @NonNull
  public final LoadingButton firstLaunchStart;

  public FirstLaunchFragmentBinding(@NonNull MotionLayout firstLaunchContainer,
      @NonNull LoadingButton firstLaunchStart) {
    this.firstLaunchContainer = firstLaunchContainer;
    this.firstLaunchStart = firstLaunchStart;
  }

  @NonNull
  public static FirstLaunchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.first_launch_fragment, null, false));
  }

  @NonNull
  public static FirstLaunchFragmentBinding bind(@NonNull View rootView) {
    // The labeled block lets each lookup jump to the shared error path. If the first five views
    // exist and first_launch_title is missing, id holds that ID at the break.
    int id;
    missingId: {
      id = R.id.firstLaunchContainer;
      MotionLayout firstLaunchContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstLaunchContainer == null) {
        break missingId;
      }

      id = R.id.first_launch_desc;
      MaterialTextView firstLaunchDesc = ViewBindings.findChildViewById(rootView, id);
      if (firstLaunchDesc == null) {
        break missingId;
      }

      id = R.id.first_launch_img;
      ImageView firstLaunchImg = ViewBindings.findChildViewById(rootView, id);
      if (firstLaunchImg == null) {
        break missingId;
      }

      id = R.id.firstLaunchLogo;
      ImageView firstLaunchLogo = ViewBindings.findChildViewById(rootView, id);
      if (firstLaunchLogo == null) {
        break missingId;
      }

      id = R.id.firstLaunchStart;
      LoadingButton firstLaunchStart = ViewBindings.findChildViewById(rootView, id);
      if (firstLaunchStart == null) {
        break missingId;
      }

      id = R.id.first_launch_title;
      MaterialTextView firstLaunchTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstLaunchTitle == null) {
        break missingId;
      }

      id = R.id.first_launch_title_guideline;
      Guideline firstLaunchTitleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstLaunchTitleGuideline == null) {
        break missingId;
      }

      // A root of another type passes all seven lookups and then fails here with
      // ClassCastException.
      FrameLayout view = (FrameLayout) rootView;
      return new FirstLaunchFragmentBinding(firstLaunchContainer, firstLaunchStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
