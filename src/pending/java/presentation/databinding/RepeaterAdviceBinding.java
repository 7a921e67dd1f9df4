package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

/**
 * Keeps the ConstraintLayout root. bind checks that the included page and the end button exist and
 * that the root is a ConstraintLayout.
 */
public final class RepeaterAdviceBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RepeaterAdviceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static RepeaterAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.repeater_advice, null, false));
  }

  @NonNull
  public static RepeaterAdviceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This view becomes the page binding's root, so it must itself be a ConstraintLayout holding
      // the page's description, header and image. A failure there names the page's ID, not
      // repeater_advice_content.
      View repeaterAdviceContent = ViewBindings.findChildViewById(rootView, R.id.repeater_advice_content);
      if (repeaterAdviceContent == null) {
        id = R.id.repeater_advice_content;
        break missingId;
      }
      // Binding the included page checks its required views too.
      RepeaterAdvicePageBinding.bind(repeaterAdviceContent);

      MaterialButton repeaterAdviceEnd = ViewBindings.findChildViewById(rootView, R.id.repeater_advice_end);
      if (repeaterAdviceEnd == null) {
        id = R.id.repeater_advice_end;
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new RepeaterAdviceBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
