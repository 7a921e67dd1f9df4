/*
 * Binds one connection detail row made of a title text and a value text. inflate builds the row
 * detached and passes it to bind. The binding it returns keeps the root and both texts.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

/**
 * bind checks that both text views exist and that the root is a ConstraintLayout.
 */
public final class EquipmentDetailItemConnexionBinding {
    /**
     * The row's root: the same view object that was given to bind, after its cast.
     */
    public final ConstraintLayout rootView;

    public final TextView listItemTextTitle;

    public final TextView listItemTextValue;

    /**
     * Stores the three views without checking them, so only bind guarantees that they are
     * non-null.
     */
    public EquipmentDetailItemConnexionBinding(ConstraintLayout rootView, TextView listItemTextTitle, TextView listItemTextValue) {
        this.rootView = rootView;
        this.listItemTextTitle = listItemTextTitle;
        this.listItemTextValue = listItemTextValue;
    }

    /**
     * The title is looked up before the value, so a row missing both reports listItemTextTitle.
     * The root cast runs only after both lookups succeed.
     */
    public static EquipmentDetailItemConnexionBinding bind(final View root) {
        final TextView listItemTextTitle = ViewBindings.findChildViewById(root, R.id.listItemTextTitle);
        if (listItemTextTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.listItemTextTitle)));
        }
        final TextView listItemTextValue = ViewBindings.findChildViewById(root, R.id.listItemTextValue);
        if (listItemTextValue == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.listItemTextValue)));
        }
        final ConstraintLayout rootView = (ConstraintLayout) root;

        return new EquipmentDetailItemConnexionBinding(rootView, listItemTextTitle, listItemTextValue);
    }

    public static EquipmentDetailItemConnexionBinding inflate(final LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.equipment_detail_item_connexion, null, false));
    }
}
