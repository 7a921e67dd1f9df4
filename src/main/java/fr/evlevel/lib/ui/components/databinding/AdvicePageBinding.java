/*
 * Binds the advice_page layout: a ConstraintLayout root holding a ViewStub for the page content,
 * plus title, message and warning TextViews. bind resolves the four children in a fixed order and
 * stops at the first one that is absent, reporting its resource name in a NullPointerException.
 * inflate passes a view tree with no parent to bind; a caller that already holds the views calls
 * bind directly.
 */
package fr.evlevel.lib.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class AdvicePageBinding {
  /**
   * A ViewStub is a placeholder until it is inflated, so this field keeps pointing to the stub and
   * not to the view that replaces it.
   */
  public final ViewStub advicePageContent;

  public final TextView advicePageMessage;

  public final TextView advicePageTitle;

  public final TextView advicePageWarning;

  public AdvicePageBinding(ViewStub advicePageContent, TextView advicePageMessage,
      TextView advicePageTitle, TextView advicePageWarning) {
    this.advicePageContent = advicePageContent;
    this.advicePageMessage = advicePageMessage;
    this.advicePageTitle = advicePageTitle;
    this.advicePageWarning = advicePageWarning;
  }

  public static AdvicePageBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.advice_page, null, false));
  }

  public static AdvicePageBinding bind(View rootView) {
    int id;
    missingId: {
      // The lookup order (content, message, title, warning) decides which id is reported when
      // several views are absent; if message and title are both absent, the error names
      // advice_page_message.
      id = R.id.advice_page_content;
      ViewStub advicePageContent = ViewBindings.findChildViewById(rootView, id);
      if (advicePageContent == null) {
        break missingId;
      }

      id = R.id.advice_page_message;
      TextView advicePageMessage = ViewBindings.findChildViewById(rootView, id);
      if (advicePageMessage == null) {
        break missingId;
      }

      id = R.id.advice_page_title;
      TextView advicePageTitle = ViewBindings.findChildViewById(rootView, id);
      if (advicePageTitle == null) {
        break missingId;
      }

      id = R.id.advice_page_warning;
      TextView advicePageWarning = ViewBindings.findChildViewById(rootView, id);
      if (advicePageWarning == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Reached only when all four lookups succeed and the root cast passes.
      return new AdvicePageBinding(advicePageContent,
          advicePageMessage, advicePageTitle, advicePageWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
