/*
 * Binds the equipment detail header. Its root is a StatefullAppBarLayout holding two action
 * buttons, an image, an info button, a status text and a collapsing toolbar layout. bind also
 * requires a spacer and a toolbar, checks all eight children in a fixed order, and throws
 * NullPointerException with the resource name of the first one missing. Only after that does it
 * cast the root and build the binding. The camera and player detail bindings build one of these
 * from their header child, and getRoot hands back that same header view.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import fr.evlevel.lib.ui.core.view.appbar.StatefullAppBarLayout;
import fr.evlevel.network.R;

public final class EquipmentDetailHeaderBinding {

    /**
     * The view passed to bind, kept so getRoot can return it.
     */
    public final StatefullAppBarLayout rootView;

    /**
     * Buttons found under action_1 and action_2, stored in that order.
     */
    public final MaterialButton action1;
    public final MaterialButton action2;
    public final ImageView imageView;
    public final MaterialButton info;
    public final TextView status;
    public final CollapsingToolbarLayout toolbarLayout;

    /**
     * Takes the root first and then the children in field order, and performs no checks of its
     * own.
     */
    public EquipmentDetailHeaderBinding(
            final StatefullAppBarLayout rootView,
            final MaterialButton action1,
            final MaterialButton action2,
            final ImageView imageView,
            final MaterialButton info,
            final TextView status,
            final CollapsingToolbarLayout toolbarLayout) {
        this.rootView = rootView;
        this.action1 = action1;
        this.action2 = action2;
        this.imageView = imageView;
        this.info = info;
        this.status = status;
        this.toolbarLayout = toolbarLayout;
    }

  /**
   * Returns the view that was passed to bind, cast to StatefullAppBarLayout, for callers that need
   * the whole header rather than one child.
   */
  @NonNull
  public StatefullAppBarLayout getRoot() {
    return rootView;
  }

    /**
     * Example: a header that lacks both info and status fails with a message naming info, since
     * info is checked before space and status.
     */
    public static EquipmentDetailHeaderBinding bind(final View root) {
        final MaterialButton action1 = ViewBindings.findChildViewById(root, R.id.action_1);
        if (action1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.action_1)));
        }
        final MaterialButton action2 = ViewBindings.findChildViewById(root, R.id.action_2);
        if (action2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.action_2)));
        }
        final ImageView imageView = ViewBindings.findChildViewById(root, R.id.image_view);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.image_view)));
        }
        final MaterialButton info = ViewBindings.findChildViewById(root, R.id.info);
        if (info == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.info)));
        }
        // The spacer and the toolbar must be present for bind to succeed, but neither is stored in
        // the binding.
        final Space space = ViewBindings.findChildViewById(root, R.id.space);
        if (space == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.space)));
        }
        final TextView status = ViewBindings.findChildViewById(root, R.id.status);
        if (status == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.status)));
        }
        final MaterialToolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.toolbar)));
        }
        final CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(root, R.id.toolbarLayout);
        if (toolbarLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.toolbarLayout)));
        }

        // The root cast happens inside this constructor call, after all eight lookups. A root of
        // another type therefore throws ClassCastException only when every child is present.
        return new EquipmentDetailHeaderBinding(
                (StatefullAppBarLayout) root,
                action1,
                action2,
                imageView,
                info,
                status,
                toolbarLayout
        );
    }

    /**
     * Builds the header with no parent, so the StatefullAppBarLayout that bind casts is the
     * inflated tree's own root.
     */
    public static EquipmentDetailHeaderBinding inflate(final LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.equipment_detail_header, null, false));
    }

}
