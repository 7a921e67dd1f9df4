/*
 * Holds typed references to the views of the pause-editing layout, so callers need no view lookups
 * of their own. inflate builds the layout with no parent and hands the new view to bind. bind
 * looks up twenty-five required views below the root in a fixed order and stops at the first
 * absent one, throwing an exception that names its id. When all are found, fifteen of them go into
 * public final fields through the constructor. The root, which must be a NestedScrollView, is set
 * afterwards so getRoot can return it.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.lib.ui.base.text.ToggleTextView;
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

/**
 * Binding pour le fragment d'édition d'une pause.
 */
public final class ProfilePauseEditFragmentBinding {
    /**
     * ConstraintLayout Group for the day selectors; a visibility change on a Group is applied by
     * ConstraintLayout to the views the layout lists as its members, so which views that covers is
     * set in the layout, not here.
     */
    @NonNull
    public final Group profilePauseEditDays;

    /**
     * Declared non-null; when the instance comes from bind it holds a view whose presence bind
     * checked before construction.
     */
    @NonNull
    public final MaterialButton profilePauseEditEndButton;

    @NonNull
    public final ToggleTextView profilePauseEditFriday;

    /**
     * Row from the shared list component, looked up by the snake_case id
     * profile_pause_edit_holidays_period, unlike the camelCase ids of most other fields.
     */
    @NonNull
    public final ListItemWrapper profilePauseEditHolidaysPeriod;

    /**
     * Second Group, found by the id profile_pause_edit_holidays_period_group; its member views are
     * declared in the layout.
     */
    @NonNull
    public final Group profilePauseEditHolidaysPeriodGroup;

    /**
     * One of seven ToggleTextView day selectors, Monday to Sunday; each is its own field and its
     * own required lookup in bind.
     */
    @NonNull
    public final ToggleTextView profilePauseEditMonday;

    /**
     * TextInputLayout wrapping the name entry; the typed text lives in the wrapped edit text,
     * reached through getEditText(), not on this view.
     */
    @NonNull
    public final TextInputLayout profilePauseEditNameTextInput;

    @NonNull
    public final ToggleTextView profilePauseEditSaturday;

    @NonNull
    public final MaterialButton profilePauseEditStartButton;

    /* La partie d'apercu */
    @NonNull
    public final TextView profilePauseEditSummary;

    /**
     * Card around the summary text; bind requires both the card and profilePauseEditSummary, so a
     * bound layout always has both.
     */
    @NonNull
    public final MaterialCardView profilePauseEditSummaryCard;

    @NonNull
    public final ToggleTextView profilePauseEditSunday;

    @NonNull
    public final ToggleTextView profilePauseEditThursday;

    @NonNull
    public final ToggleTextView profilePauseEditTuesday;

    @NonNull
    public final ToggleTextView profilePauseEditWednesday;

    /**
     * Root of the bound layout; it is not a constructor parameter, and it is not final, so that
     * bind can assign it right after construction.
     */
    private NestedScrollView rootView;

    /**
     * Stores the fifteen views in parameter order; seven of them share the ToggleTextView type, so
     * bind must pass the days in exactly this order or they would land in the wrong fields without
     * a compile error.
     */
    public ProfilePauseEditFragmentBinding(@NonNull Group profilePauseEditDays, @NonNull MaterialButton profilePauseEditEndButton, @NonNull ToggleTextView profilePauseEditFriday, @NonNull ListItemWrapper profilePauseEditHolidaysPeriod, @NonNull Group profilePauseEditHolidaysPeriodGroup, @NonNull ToggleTextView profilePauseEditMonday, @NonNull TextInputLayout profilePauseEditNameTextInput, @NonNull ToggleTextView profilePauseEditSaturday, @NonNull MaterialButton profilePauseEditStartButton, @NonNull TextView profilePauseEditSummary, @NonNull MaterialCardView profilePauseEditSummaryCard, @NonNull ToggleTextView profilePauseEditSunday, @NonNull ToggleTextView profilePauseEditThursday, @NonNull ToggleTextView profilePauseEditTuesday, @NonNull ToggleTextView profilePauseEditWednesday) {
        this.profilePauseEditDays = profilePauseEditDays;
        this.profilePauseEditEndButton = profilePauseEditEndButton;
        this.profilePauseEditFriday = profilePauseEditFriday;
        this.profilePauseEditHolidaysPeriod = profilePauseEditHolidaysPeriod;
        this.profilePauseEditHolidaysPeriodGroup = profilePauseEditHolidaysPeriodGroup;
        this.profilePauseEditMonday = profilePauseEditMonday;
        this.profilePauseEditNameTextInput = profilePauseEditNameTextInput;
        this.profilePauseEditSaturday = profilePauseEditSaturday;
        this.profilePauseEditStartButton = profilePauseEditStartButton;
        this.profilePauseEditSummary = profilePauseEditSummary;
        this.profilePauseEditSummaryCard = profilePauseEditSummaryCard;
        this.profilePauseEditSunday = profilePauseEditSunday;
        this.profilePauseEditThursday = profilePauseEditThursday;
        this.profilePauseEditTuesday = profilePauseEditTuesday;
        this.profilePauseEditWednesday = profilePauseEditWednesday;
    }

    /**
     * Returns the NestedScrollView that bind assigned after construction; the constructor itself
     * does not set it.
     */
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Checks each required view in turn; because the ifs are nested, a view is only looked up once
     * every earlier one was found.
     */
    @NonNull
    @SuppressWarnings("AppBindGetResourceId")
    public static ProfilePauseEditFragmentBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so when a check fails it still holds the resource id
        // of the view that was missing.
        int id;
        id = R.id.profilePauseEditContent;
        // findChildViewById searches the root's children and their descendants and returns null
        // when the id is absent. The content layout, headers, guideline and separators are
        // required here although the binding keeps no reference to them, so removing any of them
        // from the layout makes bind throw.
        ConstraintLayout profilePauseEditContent = ViewBindings.findChildViewById(rootView, id);
        if (profilePauseEditContent != null) {
            id = R.id.profilePauseEditDays;
            // The generic lookup takes its type from the variable, so an element of another class
            // under this id throws ClassCastException at this assignment rather than returning
            // null.
            Group profilePauseEditDays = ViewBindings.findChildViewById(rootView, id);
            if (profilePauseEditDays != null) {
                id = R.id.profile_pause_edit_days_header;
                MaterialTextView profilePauseEditDaysHeader = ViewBindings.findChildViewById(rootView, id);
                if (profilePauseEditDaysHeader != null) {
                    id = R.id.profilePauseEditEndButton;
                    MaterialButton profilePauseEditEndButton = ViewBindings.findChildViewById(rootView, id);
                    if (profilePauseEditEndButton != null) {
                        id = R.id.profile_pause_edit_end_header;
                        MaterialTextView profilePauseEditEndHeader = ViewBindings.findChildViewById(rootView, id);
                        if (profilePauseEditEndHeader != null) {
                            id = R.id.profilePauseEditFriday;
                            ToggleTextView profilePauseEditFriday = ViewBindings.findChildViewById(rootView, id);
                            if (profilePauseEditFriday != null) {
                                id = R.id.profile_pause_edit_guideline;
                                Guideline profilePauseEditGuideline = ViewBindings.findChildViewById(rootView, id);
                                if (profilePauseEditGuideline != null) {
                                    id = R.id.profile_pause_edit_holidays_period;
                                    ListItemWrapper profilePauseEditHolidaysPeriod = ViewBindings.findChildViewById(rootView, id);
                                    if (profilePauseEditHolidaysPeriod != null) {
                                        id = R.id.profile_pause_edit_holidays_period_group;
                                        Group profilePauseEditHolidaysPeriodGroup = ViewBindings.findChildViewById(rootView, id);
                                        if (profilePauseEditHolidaysPeriodGroup != null) {
                                            id = R.id.profilePauseEditMonday;
                                            ToggleTextView profilePauseEditMonday = ViewBindings.findChildViewById(rootView, id);
                                            if (profilePauseEditMonday != null) {
                                                id = R.id.profile_pause_edit_name_header;
                                                MaterialTextView profilePauseEditNameHeader = ViewBindings.findChildViewById(rootView, id);
                                                if (profilePauseEditNameHeader != null) {
                                                    id = R.id.profilePauseEditNameTextInput;
                                                    TextInputLayout profilePauseEditNameTextInput = ViewBindings.findChildViewById(rootView, id);
                                                    if (profilePauseEditNameTextInput != null) {
                                                        id = R.id.profilePauseEditSaturday;
                                                        ToggleTextView profilePauseEditSaturday = ViewBindings.findChildViewById(rootView, id);
                                                        if (profilePauseEditSaturday != null) {
                                                            id = R.id.profile_pause_edit_separator_1;
                                                            // Separators are fetched as plain View, so any view
                                                            // class is accepted; only their presence is checked.
                                                            View profilePauseEditSeparator1 = ViewBindings.findChildViewById(rootView, id);
                                                            if (profilePauseEditSeparator1 != null) {
                                                                id = R.id.profile_pause_edit_separator_2;
                                                                View profilePauseEditSeparator2 = ViewBindings.findChildViewById(rootView, id);
                                                                if (profilePauseEditSeparator2 != null) {
                                                                    id = R.id.profilePauseEditStartButton;
                                                                    MaterialButton profilePauseEditStartButton = ViewBindings.findChildViewById(rootView, id);
                                                                    if (profilePauseEditStartButton != null) {
                                                                        id = R.id.profile_pause_edit_start_header;
                                                                        MaterialTextView profilePauseEditStartHeader = ViewBindings.findChildViewById(rootView, id);
                                                                        if (profilePauseEditStartHeader != null) {
                                                                            id = R.id.profilePauseEditSummary;
                                                                            TextView profilePauseEditSummary = ViewBindings.findChildViewById(rootView, id);
                                                                            if (profilePauseEditSummary != null) {
                                                                                id = R.id.profilePauseEditSummaryCard;
                                                                                MaterialCardView profilePauseEditSummaryCard = ViewBindings.findChildViewById(rootView, id);
                                                                                if (profilePauseEditSummaryCard != null) {
                                                                                    id = R.id.profilePauseEditSunday;
                                                                                    ToggleTextView profilePauseEditSunday = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (profilePauseEditSunday != null) {
                                                                                        id = R.id.profilePauseEditThursday;
                                                                                        ToggleTextView profilePauseEditThursday = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (profilePauseEditThursday != null) {
                                                                                            id = R.id.profilePauseEditTuesday;
                                                                                            ToggleTextView profilePauseEditTuesday = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (profilePauseEditTuesday != null) {
                                                                                                id = R.id.profilePauseEditWednesday;
                                                                                                ToggleTextView profilePauseEditWednesday = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (profilePauseEditWednesday != null) {
                                                                                                    id = R.id.profile_pause_list_separator_top1;
                                                                                                    View profilePauseListSeparatorTop1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (profilePauseListSeparatorTop1 != null) {
                                                                                                        id = R.id.profile_pause_list_separator_top2;
                                                                                                        View profilePauseListSeparatorTop2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (profilePauseListSeparatorTop2 != null) {
                                                                                                            // The root view must be a NestedScrollView
                                                                                                            NestedScrollView scrollView = (NestedScrollView) rootView;
                                                                                                            // All twenty-five lookups succeeded and the root
                                                                                                            // passed the NestedScrollView cast just above, so a
                                                                                                            // root of another type has already thrown
                                                                                                            // ClassCastException before any binding is built.
                                                                                                            ProfilePauseEditFragmentBinding binding = new ProfilePauseEditFragmentBinding(profilePauseEditDays, profilePauseEditEndButton, profilePauseEditFriday, profilePauseEditHolidaysPeriod, profilePauseEditHolidaysPeriodGroup, profilePauseEditMonday, profilePauseEditNameTextInput, profilePauseEditSaturday, profilePauseEditStartButton, profilePauseEditSummary, profilePauseEditSummaryCard, profilePauseEditSunday, profilePauseEditThursday, profilePauseEditTuesday, profilePauseEditWednesday);
                                                                                                            // Set after construction because the constructor has
                                                                                                            // no parameter for the root.
                                                                                                            binding.rootView = scrollView;
                                                                                                            return binding;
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
        // Reached only after a failed check. If profilePauseEditFriday is absent, for example, the
        // chain stops at its check with id equal to R.id.profilePauseEditFriday. getResourceName
        // turns that into a name of the form package:id/profilePauseEditFriday, and later views
        // such as the guideline are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull promise on the result of bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root is detached and its XML
     * layout parameters are not resolved against any container; the caller attaches getRoot()
     * where it is needed.
     */
    @NonNull
    public static ProfilePauseEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.profile_pause_edit_fragment, null, false));
    }
}
