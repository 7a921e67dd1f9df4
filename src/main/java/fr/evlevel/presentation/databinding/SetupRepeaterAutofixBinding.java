/*
 * Builds a typed holder over the repeater auto-fix screen, whose root must be a CoordinatorLayout.
 * inflate passes the freshly inflated root to bind. bind requires seven children in a fixed order
 * and reports the first absent one by resource name. It keeps five of them: the loading button,
 * the description, the error group, the error list container and the title.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.evlevel.lib.ui.base.buttons.LoadingButton;
import fr.evlevel.network.R;

public final class SetupRepeaterAutofixBinding {
  @NonNull
  public final LoadingButton autoFixButton;

  @NonNull
  public final TextView autoFixDesc;

  @NonNull
  public final Group autoFixErrorFilledGroup;

  /**
   * A LinearLayout under this id, exposed as a container that callers can fill.
   */
  @NonNull
  public final LinearLayout autoFixErrorList;

  @NonNull
  public final TextView autoFixTitle;

  /**
   * Fields are assigned as given and none of them is null-checked.
   */
  public SetupRepeaterAutofixBinding(@NonNull LoadingButton autoFixButton,
      @NonNull TextView autoFixDesc, @NonNull Group autoFixErrorFilledGroup,
      @NonNull LinearLayout autoFixErrorList, @NonNull TextView autoFixTitle) {
    this.autoFixButton = autoFixButton;
    this.autoFixDesc = autoFixDesc;
    this.autoFixErrorFilledGroup = autoFixErrorFilledGroup;
    this.autoFixErrorList = autoFixErrorList;
    this.autoFixTitle = autoFixTitle;
  }

  @NonNull
  public static SetupRepeaterAutofixBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent returns the layout's own root, not attached to anything.
    return bind(inflater.inflate(R.layout.setup_repeater_autofix, null, false));
  }

  @NonNull
  public static SetupRepeaterAutofixBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its id.
    int id;
    // Because id is reassigned before every lookup, the exception after this block always names
    // the view that stopped binding.
    missingId: {
      id = R.id.autoFixButton;
      LoadingButton autoFixButton = ViewBindings.findChildViewById(rootView, id);
      if (autoFixButton == null) {
        break missingId;
      }

      // The cast sits right after the button check. A root that is not a CoordinatorLayout but
      // does contain the button fails here with ClassCastException, before any later view is
      // checked.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.autoFixDesc;
      TextView autoFixDesc = ViewBindings.findChildViewById(rootView, id);
      if (autoFixDesc == null) {
        break missingId;
      }

      id = R.id.autoFixErrorFilledGroup;
      Group autoFixErrorFilledGroup = ViewBindings.findChildViewById(rootView, id);
      if (autoFixErrorFilledGroup == null) {
        break missingId;
      }

      id = R.id.autoFixErrorList;
      LinearLayout autoFixErrorList = ViewBindings.findChildViewById(rootView, id);
      if (autoFixErrorList == null) {
        break missingId;
      }

      // The status barrier and the card container are required but dropped from the result.
      id = R.id.auto_fix_status_barrier;
      Barrier autoFixStatusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (autoFixStatusBarrier == null) {
        break missingId;
      }

      id = R.id.auto_fix_status_container;
      MaterialCardView autoFixStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (autoFixStatusContainer == null) {
        break missingId;
      }

      id = R.id.autoFixTitle;
      TextView autoFixTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoFixTitle == null) {
        break missingId;
      }

      return new SetupRepeaterAutofixBinding(autoFixButton, autoFixDesc,
          autoFixErrorFilledGroup, autoFixErrorList, autoFixTitle);
    }
    // Example: with the error list absent, the message ends with the name of
    // R.id.autoFixErrorList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
