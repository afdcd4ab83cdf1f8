/*
 * Binds the fragment_programacion view tree, a FrameLayout root, to six typed fields: an
 * empty-state container and its title, a RecyclerView, a SwipeRefreshLayout and the two TextViews
 * tabHoy and tabManana. Both inflate overloads end in bind. bind looks the six views up in a fixed
 * order and builds the instance only when every lookup succeeded; otherwise it throws, naming the
 * first id that failed. The fields are final, so a binding keeps pointing at the same views for
 * its whole life.
 */
package com.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasarel.app.R;

public final class FragmentProgramacionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyStateSchedule;

  @NonNull
  public final TextView emptyStateScheduleTitle;

  @NonNull
  public final RecyclerView scheduleRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshSchedule;

  @NonNull
  public final TextView tabHoy;

  @NonNull
  public final TextView tabManana;

  /**
   * Private, so bind is the single path to an instance. Its argument order must match the call in
   * bind, since several parameters share the TextView type and a swap would compile silently.
   */
  private FragmentProgramacionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyStateSchedule, @NonNull TextView emptyStateScheduleTitle,
      @NonNull RecyclerView scheduleRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshSchedule, @NonNull TextView tabHoy,
      @NonNull TextView tabManana) {
    this.rootView = rootView;
    this.emptyStateSchedule = emptyStateSchedule;
    this.emptyStateScheduleTitle = emptyStateScheduleTitle;
    this.scheduleRecyclerView = scheduleRecyclerView;
    this.swipeRefreshSchedule = swipeRefreshSchedule;
    this.tabHoy = tabHoy;
    this.tabManana = tabManana;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramacionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root element are not applied, so the root gets
    // default layout params rather than ones resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_programacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramacionBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    // The order of lookups decides which id is reported. If tabHoy and tabManana are both absent,
    // the block breaks at tabHoy and the message names it, never tabManana.
    missingId: {
      id = R.id.emptyStateSchedule;
      LinearLayout emptyStateSchedule = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateSchedule == null) {
        break missingId;
      }

      id = R.id.emptyStateScheduleTitle;
      TextView emptyStateScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateScheduleTitle == null) {
        break missingId;
      }

      id = R.id.scheduleRecyclerView;
      RecyclerView scheduleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshSchedule;
      SwipeRefreshLayout swipeRefreshSchedule = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshSchedule == null) {
        break missingId;
      }

      id = R.id.tabHoy;
      TextView tabHoy = ViewBindings.findChildViewById(rootView, id);
      if (tabHoy == null) {
        break missingId;
      }

      id = R.id.tabManana;
      TextView tabManana = ViewBindings.findChildViewById(rootView, id);
      if (tabManana == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. A root of another type gives a
      // ClassCastException here even when all six children were found.
      return new FragmentProgramacionBinding((FrameLayout) rootView, emptyStateSchedule,
          emptyStateScheduleTitle, scheduleRecyclerView, swipeRefreshSchedule, tabHoy, tabManana);
    }
    // This produces a package-qualified name, for example "com.brasarel.app:id/tabManana",
    // which the message below carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
