/*
 * Binds the LED strip settings screen: a NestedScrollView root holding an animation type list, an
 * "animation enabled" switch row, an animation group and a brightness slider. bind requires twelve
 * direct ids plus the switch row's own views, but exposes only four of them. The rest are presence
 * checks: any one missing throws with its resource name. The switch row is an included layout,
 * bound by its own bind as soon as it is found.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import fr.evlevel.lib.ui.components.databinding.ListItemSwitchBinding;
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

public final class LedStripConfigFragmentBinding {
  @NonNull
  public final RecyclerView animTypeList;

  /**
   * A nested binding built by ListItemSwitchBinding.bind, not the raw included view.
   */
  @NonNull
  public final ListItemSwitchBinding animationEnabled;

  @NonNull
  public final Group animationLayer;

  @NonNull
  public final Slider brightnessSlider;

  public LedStripConfigFragmentBinding(@NonNull final RecyclerView animTypeList,
      @NonNull final ListItemSwitchBinding animationEnabled, @NonNull final Group animationLayer,
      @NonNull final Slider brightnessSlider) {
    this.animTypeList = animTypeList;
    this.animationEnabled = animationEnabled;
    this.animationLayer = animationLayer;
    this.brightnessSlider = brightnessSlider;
  }

  @NonNull
  public static LedStripConfigFragmentBinding bind(@NonNull final View rootView) {
    // Reassigned before every lookup, so at the break it names the first missing view in the order
    // below.
    int id;
    missingId: {
      id = R.id.animTypeList;
      RecyclerView animTypeList = ViewBindings.findChildViewById(rootView, id);
      if (animTypeList == null) {
        break missingId;
      }

      id = R.id.animationEnabled;
      View animationEnabled = ViewBindings.findChildViewById(rootView, id);
      if (animationEnabled == null) {
        break missingId;
      }
      // Can throw on its own, naming a view missing inside the switch row, before the remaining
      // ids here are checked.
      ListItemSwitchBinding binding_animationEnabled = ListItemSwitchBinding.bind(animationEnabled);

      // This and the other ids not passed to the constructor are looked up only to require their
      // presence.
      id = R.id.animationEnabledContainer;
      ListItemWrapper animationEnabledContainer = ViewBindings.findChildViewById(rootView, id);
      if (animationEnabledContainer == null) {
        break missingId;
      }

      id = R.id.animation_layer;
      Group animationLayer = ViewBindings.findChildViewById(rootView, id);
      if (animationLayer == null) {
        break missingId;
      }

      id = R.id.animationTitle;
      TextView animationTitle = ViewBindings.findChildViewById(rootView, id);
      if (animationTitle == null) {
        break missingId;
      }

      id = R.id.boxImage;
      ImageView boxImage = ViewBindings.findChildViewById(rootView, id);
      if (boxImage == null) {
        break missingId;
      }

      id = R.id.brightness_container;
      LinearLayout brightnessContainer = ViewBindings.findChildViewById(rootView, id);
      if (brightnessContainer == null) {
        break missingId;
      }

      id = R.id.brightnessSlider;
      Slider brightnessSlider = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSlider == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root cast runs before the separator checks, so a root of the wrong type fails with
      // ClassCastException even when a separator is also missing.
      NestedScrollView root = (NestedScrollView) rootView;

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      // Only four of the looked-up views reach the binding; the root itself is not stored.
      return new LedStripConfigFragmentBinding(animTypeList, binding_animationEnabled, animationLayer,
          brightnessSlider);
    }
    // For example, a layout without separator2 throws a message ending in ":id/separator2".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LedStripConfigFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the root and provides its layout params.
    return bind(inflater.inflate(R.layout.led_strip_config_fragment, null, false));
  }
}
