/*
 * Binds the more-apps screen: an about control declared as a TextView and a recycler list of apps.
 * bind finds both by id, about control first, and throws naming the first one that is absent.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class MoreAppsFragmentBinding {
  /**
   * Declared as TextView, so the layout may place a TextView or any subclass, such as Button,
   * under aboutButton.
   */
  public final TextView aboutButton;

  public final OverScrollingRecyclerView moreAppsList;

  public MoreAppsFragmentBinding(TextView aboutButton, OverScrollingRecyclerView moreAppsList) {
    this.aboutButton = aboutButton;
    this.moreAppsList = moreAppsList;
  }

  public static MoreAppsFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.more_apps_fragment, null, false));
  }

  public static MoreAppsFragmentBinding bind(View rootView) {
    // id always holds the view being looked up, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.aboutButton;
      TextView aboutButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutButton == null) {
        break missingId;
      }

      // The id is snake case, R.id.more_apps_list, unlike the camel-case field moreAppsList.
      id = R.id.more_apps_list;
      OverScrollingRecyclerView moreAppsList = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsList == null) {
        break missingId;
      }

      return new MoreAppsFragmentBinding(aboutButton, moreAppsList);
    }
    // For example, if aboutButton exists but the list does not, the printed name is that of
    // more_apps_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
