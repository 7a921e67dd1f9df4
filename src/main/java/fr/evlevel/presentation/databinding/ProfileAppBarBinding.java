/*
 * Binds the profile app bar layout, whose root is itself the StatefullAppBarLayout, to typed
 * fields for the collapsing toolbar, icon and next-event text. bind casts the root first, then
 * requires four descendants in order and throws with the resource name of the first one missing.
 * The root is exposed through profileDetailsAppBarLayout, since the class has no separate rootView
 * field.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import common.presentation.common.ui.image.TargetImageView;

import fr.evlevel.lib.ui.core.view.appbar.StatefullAppBarLayout;
import fr.evlevel.network.R;

public final class ProfileAppBarBinding {
  @NonNull
  public final StatefullAppBarLayout profileDetailsAppBarLayout;

  @NonNull
  public final CollapsingToolbarLayout profileDetailsCollapsingToolbar;

  @NonNull
  public final TargetImageView profileDetailsIcon;

  @NonNull
  public final TextView profileDetailsNextEvent;

  public ProfileAppBarBinding(@NonNull StatefullAppBarLayout profileDetailsAppBarLayout,
      @NonNull CollapsingToolbarLayout profileDetailsCollapsingToolbar,
      @NonNull TargetImageView profileDetailsIcon, @NonNull TextView profileDetailsNextEvent) {
    this.profileDetailsAppBarLayout = profileDetailsAppBarLayout;
    this.profileDetailsCollapsingToolbar = profileDetailsCollapsingToolbar;
    this.profileDetailsIcon = profileDetailsIcon;
    this.profileDetailsNextEvent = profileDetailsNextEvent;
  }

  @NonNull
  public static ProfileAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned view is the layout root itself,
    // unattached, and the caller must add it to a hierarchy.
    View root = inflater.inflate(R.layout.profile_app_bar, null, false);
    return bind(root);
  }

  @NonNull
  public static ProfileAppBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // while id is still unassigned. The throw below is reachable only from a later break, after
      // id has been set.
      StatefullAppBarLayout profileDetailsAppBarLayout = (StatefullAppBarLayout) rootView;

      id = R.id.profileDetailsCollapsingToolbar;
      CollapsingToolbarLayout profileDetailsCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.profileDetailsIcon;
      TargetImageView profileDetailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsIcon == null) {
        break missingId;
      }

      id = R.id.profileDetailsNextEvent;
      TextView profileDetailsNextEvent = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsNextEvent == null) {
        break missingId;
      }

      // The toolbar and the space must exist for bind to succeed, but neither is stored in a
      // field.
      id = R.id.profileDetailsToolbar;
      MaterialToolbar profileDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new ProfileAppBarBinding(profileDetailsAppBarLayout,
          profileDetailsCollapsingToolbar, profileDetailsIcon, profileDetailsNextEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
