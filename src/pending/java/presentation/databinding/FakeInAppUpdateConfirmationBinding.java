/*
 * Binds the fake_in_app_update_confirmation layout to its root, a close image and a start button.
 * bind looks up four ids in order, with the description and the title required but not kept, and
 * throws a NullPointerException naming the first one absent. inflate builds the layout detached
 * before handing it over.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class FakeInAppUpdateConfirmationBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView fakeInAppUpdateClose;

  @NonNull
  public final Button fakeInAppUpdateStart;

  /**
   * The argument order is root, close, start, matching the call at the end of bind.
   */
  public FakeInAppUpdateConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fakeInAppUpdateClose, @NonNull Button fakeInAppUpdateStart) {
    this.rootView = rootView;
    this.fakeInAppUpdateClose = fakeInAppUpdateClose;
    this.fakeInAppUpdateStart = fakeInAppUpdateStart;
  }

  @NonNull
  public static FakeInAppUpdateConfirmationBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.fake_in_app_update_close;
      ImageView fakeInAppUpdateClose = ViewBindings.<ImageView>findChildViewById(view, id);
      if (fakeInAppUpdateClose == null) {
        break missingId;
      }
      id = R.id.fake_in_app_update_desc;
      TextView fakeInAppUpdateDesc = ViewBindings.<TextView>findChildViewById(view, id);
      if (fakeInAppUpdateDesc == null) {
        break missingId;
      }
      id = R.id.fake_in_app_update_start;
      Button fakeInAppUpdateStart = ViewBindings.<Button>findChildViewById(view, id);
      if (fakeInAppUpdateStart == null) {
        break missingId;
      }
      // The title is checked last, so a layout missing both the title and the start button reports
      // the start button, because that lookup fails first.
      id = R.id.fake_in_app_update_title;
      TextView fakeInAppUpdateTitle = ViewBindings.<TextView>findChildViewById(view, id);
      if (fakeInAppUpdateTitle == null) {
        break missingId;
      }
      // The root goes in by cast, so a root that is not a ConstraintLayout ends with
      // ClassCastException rather than the missing-view message.
      return new FakeInAppUpdateConfirmationBinding((ConstraintLayout) view, fakeInAppUpdateClose,
          fakeInAppUpdateStart);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static FakeInAppUpdateConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fake_in_app_update_confirmation, null, false));
  }
}
