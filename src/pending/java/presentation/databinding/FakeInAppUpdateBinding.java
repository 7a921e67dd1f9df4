/*
 * Binds the fake_in_app_update layout and keeps only its ConstraintLayout root. bind still demands
 * the title text and the linear progress indicator, so a layout missing either one fails with a
 * NullPointerException that names it.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import fr.evlevel.network.R;

public final class FakeInAppUpdateBinding {
  /**
   * Holds the inflated root itself, which is the only handle callers get to this layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public FakeInAppUpdateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static FakeInAppUpdateBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.fake_in_app_updating_title;
      TextView fakeInAppUpdatingTitle = ViewBindings.<TextView>findChildViewById(view, id);
      if (fakeInAppUpdatingTitle == null) {
        break missingId;
      }
      id = R.id.linearProgressIndicator;
      LinearProgressIndicator linearProgressIndicator = ViewBindings.<LinearProgressIndicator>findChildViewById(view, id);
      if (linearProgressIndicator == null) {
        break missingId;
      }
      // The root is cast rather than searched, so a root of another type throws
      // ClassCastException.
      return new FakeInAppUpdateBinding((ConstraintLayout) view);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static FakeInAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fake_in_app_update, null, false));
  }
}
