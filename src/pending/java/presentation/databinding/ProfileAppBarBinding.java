package presentation.databinding;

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

/**
 * Holds the views of profile_app_bar. Its root is itself the StatefullAppBarLayout exposed as
 * profileDetailsAppBarLayout.
 */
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
    return bind(inflater.inflate(R.layout.profile_app_bar, null, false));
  }

  @NonNull
  public static ProfileAppBarBinding bind(@NonNull View rootView) {
    // Holds the ID of the first missing view for the error message.
    int id;
    missingId: {
      // The root is taken by cast, not by ID lookup. This cast runs before any child check, so a
      // root of another type fails with ClassCastException first.
      StatefullAppBarLayout profileDetailsAppBarLayout = (StatefullAppBarLayout) rootView;

      CollapsingToolbarLayout profileDetailsCollapsingToolbar;
      // Lookup order is collapsing toolbar, icon, next event, toolbar, space. The first missing
      // one is named in the exception.
      id = R.id.profileDetailsCollapsingToolbar;
      profileDetailsCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsCollapsingToolbar == null) {
        break missingId;
      }

      TargetImageView profileDetailsIcon;
      id = R.id.profileDetailsIcon;
      profileDetailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsIcon == null) {
        break missingId;
      }

      TextView profileDetailsNextEvent;
      id = R.id.profileDetailsNextEvent;
      profileDetailsNextEvent = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsNextEvent == null) {
        break missingId;
      }

      // profileDetailsToolbar and space must both exist or bind throws, yet neither is kept as a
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
