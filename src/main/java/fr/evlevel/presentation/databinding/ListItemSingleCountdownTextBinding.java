/*
 * Binds a list row whose only exposed member is the binding of an included countdown layout. bind
 * finds that include, binds it through CountdownWarningBinding, then requires a title text and a
 * value text it does not keep. Any missing id throws with its resource name, and the root is cast
 * to ConstraintLayout before the binding is built.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class ListItemSingleCountdownTextBinding {
  @NonNull
  public final CountdownWarningBinding listItemCountDownLayout;

  /**
   * Takes only the nested binding; the row's root and text views are not stored.
   */
  public ListItemSingleCountdownTextBinding(@NonNull final CountdownWarningBinding listItemCountDownLayout) {
    this.listItemCountDownLayout = listItemCountDownLayout;
  }

  @NonNull
  public static ListItemSingleCountdownTextBinding bind(@NonNull final View rootView) {
    // Holds the id being looked up; after a break it names the first view not found.
    int id;
    missingId: {
      id = R.id.listItemCountDownLayout;
      View listItemCountDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (listItemCountDownLayout == null) {
        break missingId;
      }
      // The nested bind runs before the text checks, so a problem inside the countdown layout
      // surfaces first.
      CountdownWarningBinding binding_listItemCountDownLayout = CountdownWarningBinding.bind(listItemCountDownLayout);

      // The title and value texts are only checked for presence and then dropped.
      id = R.id.listItemTextTitle;
      TextView listItemTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemTextTitle == null) {
        break missingId;
      }

      id = R.id.listItemTextValue;
      TextView listItemTextValue = ViewBindings.findChildViewById(rootView, id);
      if (listItemTextValue == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all
      // lookups pass.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new ListItemSingleCountdownTextBinding(binding_listItemCountDownLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemSingleCountdownTextBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflated with no parent; the caller attaches the returned root.
    return bind(inflater.inflate(R.layout.list_item_single_countdown_text, null, false));
  }
}
