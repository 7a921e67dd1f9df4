/*
 * Binds a layout with no separate container. bind casts the given view to
 * OverScrollingRecyclerView and stores it as the binding's only field, and inflate creates the
 * layout detached before binding it.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import java.util.Objects;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class EquipmentAddFragmentBinding {

    public final OverScrollingRecyclerView equipmentAddList;

    public EquipmentAddFragmentBinding(final OverScrollingRecyclerView equipmentAddList) {
        this.equipmentAddList = equipmentAddList;
    }

    public static EquipmentAddFragmentBinding inflate(final LayoutInflater inflater) {
        return EquipmentAddFragmentBinding.bind(inflater.inflate(R.layout.equipment_add_fragment, null, false));
    }

    public static EquipmentAddFragmentBinding bind(final View view) {
        // A null view throws NullPointerException with the message rootView. A non-null view of
        // another type throws ClassCastException on the next line.
        Objects.requireNonNull(view, "rootView");
        // The root view is the list itself.
        OverScrollingRecyclerView equipmentAddList = (OverScrollingRecyclerView) view;

        return new EquipmentAddFragmentBinding(equipmentAddList);
    }

}
