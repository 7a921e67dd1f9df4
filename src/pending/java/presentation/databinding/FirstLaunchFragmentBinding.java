/*
 * Binds the first_launch_fragment layout, exposing the MotionLayout container and the loading
 * start button. bind requires seven ids, including the description, image, logo, title and title
 * guideline that it does not keep. It throws a NullPointerException naming the first id found
 * absent in lookup order. The root must be a FrameLayout.
 */
package presentation.databinding;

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
  public static FirstLaunchFragmentBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // Lookups run in this fixed order, and the container is checked first, so a layout lacking
      // it reports firstLaunchContainer even if later views are also absent.
      id = R.id.firstLaunchContainer;
      MotionLayout firstLaunchContainer = ViewBindings.<MotionLayout>findChildViewById(view, id);
      if (firstLaunchContainer == null) {
        break missingId;
      }
      id = R.id.first_launch_desc;
      MaterialTextView firstLaunchDesc = ViewBindings.<MaterialTextView>findChildViewById(view, id);
      if (firstLaunchDesc == null) {
        break missingId;
      }
      id = R.id.first_launch_img;
      ImageView firstLaunchImg = ViewBindings.<ImageView>findChildViewById(view, id);
      if (firstLaunchImg == null) {
        break missingId;
      }
      id = R.id.firstLaunchLogo;
      ImageView firstLaunchLogo = ViewBindings.<ImageView>findChildViewById(view, id);
      if (firstLaunchLogo == null) {
        break missingId;
      }
      id = R.id.firstLaunchStart;
      LoadingButton firstLaunchStart = ViewBindings.<LoadingButton>findChildViewById(view, id);
      if (firstLaunchStart == null) {
        break missingId;
      }
      id = R.id.first_launch_title;
      MaterialTextView firstLaunchTitle = ViewBindings.<MaterialTextView>findChildViewById(view, id);
      if (firstLaunchTitle == null) {
        break missingId;
      }
      // This guideline is null-checked, unlike the guideline in EquipmentDetailServerBinding, so
      // its absence fails the bind.
      id = R.id.first_launch_title_guideline;
      Guideline guideline = ViewBindings.<Guideline>findChildViewById(view, id);
      if (guideline == null) {
        break missingId;
      }
      // The root view is expected to be a FrameLayout
      FrameLayout rootView = (FrameLayout) view;
      return new FirstLaunchFragmentBinding(firstLaunchContainer, firstLaunchStart);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static FirstLaunchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // inflate passes no parent, so the root comes back detached for the caller to attach.
    return bind(inflater.inflate(R.layout.first_launch_fragment, null, false));
  }
}
