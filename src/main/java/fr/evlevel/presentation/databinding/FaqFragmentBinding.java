/*
 * Gives typed access to the FAQ screen's six question rows and two support buttons. inflate builds
 * the tree detached and hands it to bind. bind finds each view by id in a fixed order, checks that
 * the root is a NestedScrollView partway through, and passes the found views to the constructor.
 * The first missing view aborts bind with a NullPointerException naming its id.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

public final class FaqFragmentBinding {

  @NonNull public final ListItemWrapper advancedConfig;

  @NonNull public final ListItemWrapper bandSplitting;

  @NonNull public final ListItemWrapper changeWifiKey;

  /**
   * This button and freeSupport are plain Buttons, unlike the ListItemWrapper rows.
   */
  @NonNull public final Button connectSupport;

  @NonNull public final ListItemWrapper createProfile;

  @NonNull public final ListItemWrapper editChannels;

  @NonNull public final Button freeSupport;

  @NonNull public final ListItemWrapper sleepPlanning;

  public FaqFragmentBinding(@NonNull ListItemWrapper advancedConfig,
      @NonNull ListItemWrapper bandSplitting, @NonNull ListItemWrapper changeWifiKey,
      @NonNull Button connectSupport, @NonNull ListItemWrapper createProfile,
      @NonNull ListItemWrapper editChannels, @NonNull Button freeSupport,
      @NonNull ListItemWrapper sleepPlanning) {
    this.advancedConfig = advancedConfig;
    this.bandSplitting = bandSplitting;
    this.changeWifiKey = changeWifiKey;
    this.connectSupport = connectSupport;
    this.createProfile = createProfile;
    this.editChannels = editChannels;
    this.freeSupport = freeSupport;
    this.sleepPlanning = sleepPlanning;
  }

  @NonNull
  public static FaqFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent, so the caller attaches the root itself.
    return bind(inflater.inflate(R.layout.faq_fragment, null, false));
  }

  @NonNull
  public static FaqFragmentBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported below.
    int id;
    // A null result from any lookup breaks to the error path below. The constructor runs only when
    // all seven lookups succeed.
    missingId: {
      id = R.id.advancedConfig;
      ListItemWrapper advancedConfig = ViewBindings.findChildViewById(rootView, id);
      if (advancedConfig == null) {
        break missingId;
      }

      id = R.id.bandSplitting;
      ListItemWrapper bandSplitting = ViewBindings.findChildViewById(rootView, id);
      if (bandSplitting == null) {
        break missingId;
      }

      id = R.id.changeWifiKey;
      ListItemWrapper changeWifiKey = ViewBindings.findChildViewById(rootView, id);
      if (changeWifiKey == null) {
        break missingId;
      }

      id = R.id.connectSupport;
      Button connectSupport = ViewBindings.findChildViewById(rootView, id);
      if (connectSupport == null) {
        break missingId;
      }

      id = R.id.createProfile;
      ListItemWrapper createProfile = ViewBindings.findChildViewById(rootView, id);
      if (createProfile == null) {
        break missingId;
      }

      id = R.id.editChannels;
      ListItemWrapper editChannels = ViewBindings.findChildViewById(rootView, id);
      if (editChannels == null) {
        break missingId;
      }

      id = R.id.freeSupport;
      Button freeSupport = ViewBindings.findChildViewById(rootView, id);
      if (freeSupport == null) {
        break missingId;
      }

      // The cast runs before the sleepPlanning lookup. A root that is not a NestedScrollView
      // therefore raises ClassCastException even if sleepPlanning is missing as well.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.sleepPlanning;
      ListItemWrapper sleepPlanning = ViewBindings.findChildViewById(rootView, id);
      if (sleepPlanning == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Several of them share the
      // ListItemWrapper type, so a swap would still compile.
      return new FaqFragmentBinding(advancedConfig, bandSplitting,
          changeWifiKey, connectSupport, createProfile, editChannels, freeSupport, sleepPlanning);
    }
    // For example, if every view except editChannels is found, id stops at editChannels and the
    // message ends with package:id/editChannels. Later lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
