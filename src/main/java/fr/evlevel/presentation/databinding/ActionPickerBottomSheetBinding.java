/*
 * View binding for the action picker bottom sheet layout. bind looks up each required child by id
 * under a LinearLayout root and returns a holder that exposes the views callers use. Included
 * sub-layouts (the title, the title with icon and the dividers) are wrapped in their own binding
 * classes through their bind methods. Lookups run in a fixed order and stop at the first missing
 * view. inflate inflates the layout with no parent and delegates to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.components.databinding.ListItemSectionDividerBinding;
import fr.evlevel.presentation.R;

public final class ActionPickerBottomSheetBinding {
    public final ImageView actionPickerClose;
    public final ConstraintLayout actionPickerContainer;
    /**
     * Holds the binding of the included divider below the main buttons rather than the raw view.
     */
    public final ListItemSectionDividerBinding actionPickerMainBottomDivider;
    /**
     * A ConstraintLayout helper that positions the views it references, here the main action
     * buttons.
     */
    public final Flow actionPickerMainButtons;
    public final NestedScrollView actionPickerScrollingContent;
    public final RecyclerView actionPickerSecondaryList;
    /**
     * Both title variants are bound and kept; which one is visible is left to the caller.
     */
    public final ActionPickerTitleBinding actionPickerTitle;
    public final ActionPickerTitleWithIconBinding actionPickerTitleWithIcon;
    public final LinearLayout rootView;

    /**
     * The parameter order differs from the field declaration order, so call sites must follow the
     * parameters, root first.
     */
    public ActionPickerBottomSheetBinding(LinearLayout rootView, ImageView actionPickerClose, ConstraintLayout actionPickerContainer, ListItemSectionDividerBinding actionPickerMainBottomDivider, Flow actionPickerMainButtons, NestedScrollView actionPickerScrollingContent, RecyclerView actionPickerSecondaryList, ActionPickerTitleBinding actionPickerTitle, ActionPickerTitleWithIconBinding actionPickerTitleWithIcon) {
        this.rootView = rootView;
        this.actionPickerClose = actionPickerClose;
        this.actionPickerContainer = actionPickerContainer;
        this.actionPickerMainBottomDivider = actionPickerMainBottomDivider;
        this.actionPickerMainButtons = actionPickerMainButtons;
        this.actionPickerScrollingContent = actionPickerScrollingContent;
        this.actionPickerSecondaryList = actionPickerSecondaryList;
        this.actionPickerTitle = actionPickerTitle;
        this.actionPickerTitleWithIcon = actionPickerTitleWithIcon;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActionPickerBottomSheetBinding bind(View rootView) {
        // id is reassigned before every lookup, so after a failed check it still holds the id of
        // the view that was missing.
        int id = R.id.action_picker_close;
        ImageView actionPickerClose = ViewBindings.findChildViewById(rootView, id);
        if (actionPickerClose != null) {
            id = R.id.action_picker_container;
            ConstraintLayout actionPickerContainer = ViewBindings.findChildViewById(rootView, id);
            if (actionPickerContainer != null) {
                id = R.id.action_picker_end_guideline;
                // The guideline is only checked for presence and no reference to it is kept, yet
                // bind fails if the layout lacks it.
                if (((Guideline) ViewBindings.findChildViewById(rootView, id)) != null) {
                    id = R.id.action_picker_header;
                    // The header list is required to exist but is not exposed on the binding.
                    if (((RecyclerView) ViewBindings.findChildViewById(rootView, id)) != null) {
                        id = R.id.action_picker_main_bottom_divider;
                        View actionPickerMainBottomDivider = ViewBindings.findChildViewById(rootView, id);
                        if (actionPickerMainBottomDivider != null) {
                            // The include is bound as soon as it is found, so a missing view
                            // inside the divider layout fails here, before the remaining lookups
                            // run.
                            ListItemSectionDividerBinding binding_actionPickerMainBottomDivider = ListItemSectionDividerBinding.bind(actionPickerMainBottomDivider);
                            id = R.id.action_picker_main_buttons;
                            Flow actionPickerMainButtons = ViewBindings.findChildViewById(rootView, id);
                            if (actionPickerMainButtons != null) {
                                id = R.id.action_picker_scrolling_content;
                                NestedScrollView actionPickerScrollingContent = ViewBindings.findChildViewById(rootView, id);
                                if (actionPickerScrollingContent != null) {
                                    id = R.id.action_picker_secondary_list;
                                    RecyclerView actionPickerSecondaryList = ViewBindings.findChildViewById(rootView, id);
                                    if (actionPickerSecondaryList != null) {
                                        id = R.id.action_picker_start_guideline;
                                        // This is another guideline that is checked only for
                                        // presence.
                                        if (((Guideline) ViewBindings.findChildViewById(rootView, id)) != null) {
                                            id = R.id.action_picker_title;
                                            View actionPickerTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (actionPickerTitle != null) {
                                                ActionPickerTitleBinding binding_actionPickerTitle = ActionPickerTitleBinding.bind(actionPickerTitle);
                                                id = R.id.actionPickerTitleContainer;
                                                // The title container must be present, but no
                                                // reference to it is kept.
                                                if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                    id = R.id.action_picker_title_divider;
                                                    View actionPickerTitleDivider = ViewBindings.findChildViewById(rootView, id);
                                                    if (actionPickerTitleDivider != null) {
                                                        // The title divider is bound only to validate its
                                                        // contents; the result is discarded and not exposed.
                                                        ListItemSectionDividerBinding.bind(actionPickerTitleDivider);
                                                        id = R.id.action_picker_title_with_icon;
                                                        View actionPickerTitleWithIcon = ViewBindings.findChildViewById(rootView, id);
                                                        if (actionPickerTitleWithIcon != null) {
                                                            ActionPickerTitleWithIconBinding binding_actionPickerTitleWithIcon = ActionPickerTitleWithIconBinding.bind(actionPickerTitleWithIcon);
                                                            id = R.id.action_picker_top_guideline;
                                                            if (((Guideline) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                                // The root is cast here, so a root that is not a
                                                                // LinearLayout fails with ClassCastException even
                                                                // when every child was found.
                                                                return new ActionPickerBottomSheetBinding((LinearLayout) rootView, actionPickerClose, actionPickerContainer, binding_actionPickerMainBottomDivider, actionPickerMainButtons, actionPickerScrollingContent, actionPickerSecondaryList, binding_actionPickerTitle, binding_actionPickerTitleWithIcon);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its resource
        // name, so a missing close view yields a message ending in id/action_picker_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActionPickerBottomSheetBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the caller must add the returned root view to
        // a hierarchy itself.
        return bind(inflater.inflate(R.layout.action_picker_bottom_sheet, null, false));
    }
}
