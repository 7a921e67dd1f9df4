/*
 * Binds the support screen layout to its FAQ and support-contact buttons. inflate builds the tree
 * without a parent and calls bind. bind looks up contact_faq and then contact_support, and stops
 * at the first one that is missing.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class SupportFragmentBinding {
  public final MaterialButton contactFaq;

  public final MaterialButton contactSupport;

  public SupportFragmentBinding(MaterialButton contactFaq, MaterialButton contactSupport) {
    this.contactFaq = contactFaq;
    this.contactSupport = contactSupport;
  }

  public static SupportFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.support_fragment, null, false));
  }

  public static SupportFragmentBinding bind(View rootView) {
    // Look up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.contact_faq;
      MaterialButton contactFaq = ViewBindings.findChildViewById(rootView, id);
      if (contactFaq == null) {
        break missingId;
      }

      id = R.id.contact_support;
      // This line is reached only when contact_faq exists, so a layout missing both buttons
      // reports contact_faq.
      MaterialButton contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      // The root check comes last. A root that is not a LinearLayout throws ClassCastException
      // instead of the missing-view error, but only when both buttons were found.
      LinearLayout root = (LinearLayout) rootView;

      return new SupportFragmentBinding(contactFaq, contactSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
