/*
 * Binds the password screen layout, whose root is a NestedScrollView exposed as passwordContainer,
 * to twelve typed child views. inflate builds the tree and passes it to bind. bind first casts the
 * root, then looks up each child in a fixed order and throws a NullPointerException naming the
 * first one missing. The constructor receives the root and the children in that same order. A
 * returned binding therefore holds every view, none null.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.lib.ui.base.buttons.LoadingButton;
import fr.evlevel.lib.ui.base.text.FocusEditText;
import fr.evlevel.network.R;

public final class PasswordFragmentBinding {
  /**
   * This is the root view itself, not a child found by ID.
   */
  @NonNull
  public final NestedScrollView passwordContainer;

  @NonNull
  public final MaterialTextView passwordDesc;

  @NonNull
  public final FocusEditText passwordField;

  @NonNull
  public final TextView passwordForgot;

  @NonNull
  public final TextView passwordHeader;

  @NonNull
  public final MaterialButton passwordHelpButton;

  @NonNull
  public final ImageView passwordImage;

  /**
   * A ConstraintLayout helper view, found by ID like any other child.
   */
  @NonNull
  public final Layer passwordLayer;

  @NonNull
  public final LoadingButton passwordValidate;

  @NonNull
  public final MaterialCardView passwordValidityContainer;

  @NonNull
  public final LinearLayout passwordValidityList;

  @NonNull
  public final TextInputLayout passwordView;

  @NonNull
  public final MaterialButton resetWarningButton;

  /**
   * Several parameters share a type: passwordForgot and passwordHeader are both TextView, and
   * passwordHelpButton and resetWarningButton are both MaterialButton. Passing them in the wrong
   * order compiles but binds the wrong views.
   */
  public PasswordFragmentBinding(@NonNull NestedScrollView passwordContainer,
      @NonNull MaterialTextView passwordDesc,
      @NonNull FocusEditText passwordField, @NonNull TextView passwordForgot,
      @NonNull TextView passwordHeader, @NonNull MaterialButton passwordHelpButton,
      @NonNull ImageView passwordImage, @NonNull Layer passwordLayer,
      @NonNull LoadingButton passwordValidate,
      @NonNull MaterialCardView passwordValidityContainer,
      @NonNull LinearLayout passwordValidityList, @NonNull TextInputLayout passwordView,
      @NonNull MaterialButton resetWarningButton) {
    this.passwordContainer = passwordContainer;
    this.passwordDesc = passwordDesc;
    this.passwordField = passwordField;
    this.passwordForgot = passwordForgot;
    this.passwordHeader = passwordHeader;
    this.passwordHelpButton = passwordHelpButton;
    this.passwordImage = passwordImage;
    this.passwordLayer = passwordLayer;
    this.passwordValidate = passwordValidate;
    this.passwordValidityContainer = passwordValidityContainer;
    this.passwordValidityList = passwordValidityList;
    this.passwordView = passwordView;
    this.resetWarningButton = resetWarningButton;
  }

  @NonNull
  public static PasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The screen is inflated with no parent and is not attached.
    return bind(inflater.inflate(R.layout.password_fragment, null, false));
  }

  @NonNull
  public static PasswordFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a NestedScrollView fails at once
      // with a ClassCastException, and no child is searched.
      NestedScrollView passwordContainer = (NestedScrollView) rootView;

      id = R.id.passwordDesc;
      MaterialTextView passwordDesc = ViewBindings.findChildViewById(rootView, id);
      if (passwordDesc == null) {
        break missingId;
      }

      id = R.id.passwordField;
      FocusEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.passwordForgot;
      TextView passwordForgot = ViewBindings.findChildViewById(rootView, id);
      if (passwordForgot == null) {
        break missingId;
      }

      id = R.id.passwordHeader;
      TextView passwordHeader = ViewBindings.findChildViewById(rootView, id);
      if (passwordHeader == null) {
        break missingId;
      }

      // The ID names mix camelCase and snake_case, as here and at password_layer and
      // reset_warning_button. Each R.id constant must match the layout's ID exactly, whatever the
      // field is called.
      id = R.id.password_help_button;
      MaterialButton passwordHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordHelpButton == null) {
        break missingId;
      }

      id = R.id.passwordImage;
      ImageView passwordImage = ViewBindings.findChildViewById(rootView, id);
      if (passwordImage == null) {
        break missingId;
      }

      id = R.id.password_layer;
      Layer passwordLayer = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayer == null) {
        break missingId;
      }

      id = R.id.passwordValidate;
      LoadingButton passwordValidate = ViewBindings.findChildViewById(rootView, id);
      if (passwordValidate == null) {
        break missingId;
      }

      id = R.id.passwordValidityContainer;
      MaterialCardView passwordValidityContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordValidityContainer == null) {
        break missingId;
      }

      id = R.id.passwordValidityList;
      LinearLayout passwordValidityList = ViewBindings.findChildViewById(rootView, id);
      if (passwordValidityList == null) {
        break missingId;
      }

      id = R.id.passwordView;
      TextInputLayout passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.reset_warning_button;
      MaterialButton resetWarningButton = ViewBindings.findChildViewById(rootView, id);
      if (resetWarningButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is also the lookup order above.
      return new PasswordFragmentBinding(passwordContainer,
          passwordDesc, passwordField, passwordForgot, passwordHeader, passwordHelpButton,
          passwordImage, passwordLayer, passwordValidate, passwordValidityContainer,
          passwordValidityList, passwordView, resetWarningButton);
    }
    // Example: if the first seven children are found but passwordValidate is not, id is
    // R.id.passwordValidate and its name is reported. The later lookups, from
    // passwordValidityContainer on, never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
