/*
 * Binds the equipment_detail_item_connexion layout, a ConstraintLayout row exposing a title
 * TextView and a value TextView.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class EquipmentDetailItemConnexionBinding {
  @NonNull
  public final TextView listItemTextTitle;

  @NonNull
  public final TextView listItemTextValue;

  public EquipmentDetailItemConnexionBinding(@NonNull TextView listItemTextTitle,
      @NonNull TextView listItemTextValue) {
    this.listItemTextTitle = listItemTextTitle;
    this.listItemTextValue = listItemTextValue;
  }

  @NonNull
  public static EquipmentDetailItemConnexionBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.equipment_detail_item_connexion, null, false));
  }

  @NonNull
  public static EquipmentDetailItemConnexionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both text views are required; the title is checked first, so if both are missing the
      // exception names listItemTextTitle.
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

      // The root type is verified last; a root other than ConstraintLayout throws
      // ClassCastException only after both texts were found.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      return new EquipmentDetailItemConnexionBinding(listItemTextTitle, listItemTextValue);
    }
    // This is reached only through a break, with id holding the resource id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
