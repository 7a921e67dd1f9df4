/*
 * Binds one LED animation choice: a ConstraintLayout root with an icon, a toggle overlay button
 * and a name text, all required. bind checks them in that order and throws on the first miss. Two
 * inflate variants exist: one builds the view with no parent, the other uses a parent to create
 * the root's LayoutParams and can add the root to that parent.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import common.presentation.common.ui.image.TargetImageView;

import fr.evlevel.lib.ui.base.buttons.ToggleImageButton;
import fr.evlevel.network.R;

public final class LedAnimTypeBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TargetImageView animIcon;

  @NonNull
  public final ToggleImageButton animIconOverlay;

  @NonNull
  public final TextView animName;

  public LedAnimTypeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TargetImageView animIcon, @NonNull final ToggleImageButton animIconOverlay,
      @NonNull final TextView animName) {
    this.rootView = rootView;
    this.animIcon = animIcon;
    this.animIconOverlay = animIconOverlay;
    this.animName = animName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LedAnimTypeBinding bind(@NonNull final View rootView) {
    // Each lookup sets id first, so after a break it holds the missing view's id.
    int id;
    missingId: {
      id = R.id.animIcon;
      TargetImageView animIcon = ViewBindings.findChildViewById(rootView, id);
      if (animIcon == null) {
        break missingId;
      }

      id = R.id.animIconOverlay;
      ToggleImageButton animIconOverlay = ViewBindings.findChildViewById(rootView, id);
      if (animIconOverlay == null) {
        break missingId;
      }

      id = R.id.animName;
      TextView animName = ViewBindings.findChildViewById(rootView, id);
      if (animName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast happens only after all three lookups
      // succeed.
      return new LedAnimTypeBinding((ConstraintLayout) rootView, animIcon, animIconOverlay,
          animName);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LedAnimTypeBinding inflate(@NonNull final LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.led_anim_type, null, false));
  }

  @NonNull
  public static LedAnimTypeBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Passing parent with attachToParent false makes the inflater build LayoutParams from parent
    // yet return the layout's own root rather than parent.
    final View root = inflater.inflate(R.layout.led_anim_type, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the root as the view passed to bind; with inflate's own attach
      // flag, the returned view would be the parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
