/*
 * Binds the source-IP step of the port-forward flow. It offers an all-IP row and a custom-IP row,
 * each with a ToggleImageButton indicator, plus a TextInputLayout for a custom address, an
 * included issue list for its errors and a validate button. bind looks up seven children in a
 * fixed order, binds the included issue list through IssueListBinding, then casts the root to
 * NestedScrollView before building the binding. Any absent child ends the walk with a
 * NullPointerException naming its ID.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.lib.ui.base.buttons.ToggleImageButton;
import fr.evlevel.network.R;

public final class PortForwardSourceIpFragmentBinding {
  @NonNull
  public final LinearLayout allIp;

  @NonNull
  public final ToggleImageButton allIpCheckIndicator;

  @NonNull
  public final LinearLayout customIp;

  @NonNull
  public final ToggleImageButton customIpCheckIndicator;

  /**
   * Holds the IssueListBinding made from the included error view, not the view itself.
   */
  @NonNull
  public final IssueListBinding customIpError;

  @NonNull
  public final TextInputLayout customIpField;

  @NonNull
  public final Button validate;

  public PortForwardSourceIpFragmentBinding(@NonNull LinearLayout allIp,
      @NonNull ToggleImageButton allIpCheckIndicator,
      @NonNull LinearLayout customIp, @NonNull ToggleImageButton customIpCheckIndicator,
      @NonNull IssueListBinding customIpError, @NonNull TextInputLayout customIpField,
      @NonNull Button validate) {
    this.allIp = allIp;
    this.allIpCheckIndicator = allIpCheckIndicator;
    this.customIp = customIp;
    this.customIpCheckIndicator = customIpCheckIndicator;
    this.customIpError = customIpError;
    this.customIpField = customIpField;
    this.validate = validate;
  }

  @NonNull
  public static PortForwardSourceIpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.port_forward_source_ip_fragment, null, false));
  }

  @NonNull
  public static PortForwardSourceIpFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allIp;
      LinearLayout allIp = ViewBindings.findChildViewById(rootView, id);
      if (allIp == null) {
        break missingId;
      }

      id = R.id.allIpCheckIndicator;
      ToggleImageButton allIpCheckIndicator = ViewBindings.findChildViewById(rootView, id);
      if (allIpCheckIndicator == null) {
        break missingId;
      }

      id = R.id.customIp;
      LinearLayout customIp = ViewBindings.findChildViewById(rootView, id);
      if (customIp == null) {
        break missingId;
      }

      id = R.id.customIpCheckIndicator;
      ToggleImageButton customIpCheckIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customIpCheckIndicator == null) {
        break missingId;
      }

      id = R.id.customIpError;
      // Fetched as a plain View because only IssueListBinding.bind below turns it into a typed
      // binding.
      View customIpError = ViewBindings.findChildViewById(rootView, id);
      if (customIpError == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so any exception thrown there comes
      // before a missing customIpField or validate is noticed.
      IssueListBinding binding_customIpError = IssueListBinding.bind(customIpError);

      id = R.id.customIpField;
      TextInputLayout customIpField = ViewBindings.findChildViewById(rootView, id);
      if (customIpField == null) {
        break missingId;
      }

      id = R.id.validate;
      // Typed as Button, so any Button subclass in the layout, such as a MaterialButton, is
      // accepted.
      Button validate = ViewBindings.findChildViewById(rootView, id);
      if (validate == null) {
        break missingId;
      }

      // The root must be a NestedScrollView
      NestedScrollView root = (NestedScrollView) rootView;

      // All seven children were found and the root cast succeeded, so every constructor argument
      // is non-null.
      return new PortForwardSourceIpFragmentBinding(allIp,
          allIpCheckIndicator, customIp, customIpCheckIndicator, binding_customIpError,
          customIpField, validate);
    }
    // E.g. a layout without customIpCheckIndicator reports that ID even if validate is also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
