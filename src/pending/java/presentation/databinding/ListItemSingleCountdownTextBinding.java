/*
 * Binds a list row made of a title text, a value text and an included countdown warning layout.
 * bind wraps the included view in CountdownWarningBinding as soon as it is found, then requires
 * the two text views. inflate creates the row detached and binds it.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class ListItemSingleCountdownTextBinding {
  /**
   * Binding of the included countdown layout rather than its view; its own child views are reached
   * through this object.
   */
  @NonNull
  public final CountdownWarningBinding listItemCountDownLayout;

  @NonNull
  public final TextView listItemTextTitle;

  @NonNull
  public final TextView listItemTextValue;

  public ListItemSingleCountdownTextBinding(
      @NonNull CountdownWarningBinding listItemCountDownLayout,
      @NonNull TextView listItemTextTitle, @NonNull TextView listItemTextValue) {
    this.listItemCountDownLayout = listItemCountDownLayout;
    this.listItemTextTitle = listItemTextTitle;
    this.listItemTextValue = listItemTextValue;
  }

  @NonNull
  public static ListItemSingleCountdownTextBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.list_item_single_countdown_text, null, false));
  }

  @NonNull
  public static ListItemSingleCountdownTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listItemCountDownLayout;
      // Looked up as a plain View because CountdownWarningBinding.bind resolves its typed
      // children.
      View listItemCountDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (listItemCountDownLayout == null) {
        break missingId;
      }
      // An exception from the nested bind leaves this method immediately, so the title and value
      // ids are never checked in that case.
      CountdownWarningBinding binding_listItemCountDownLayout = CountdownWarningBinding.bind(listItemCountDownLayout);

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

      // Title and value are both TextViews; their order here must match the constructor or they
      // swap silently.
      return new ListItemSingleCountdownTextBinding(
          binding_listItemCountDownLayout, listItemTextTitle, listItemTextValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
