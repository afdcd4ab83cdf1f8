/*
 * Binds the item_schedule_card view tree, a LinearLayout root, to the TextViews scheduleHostName,
 * scheduleProgramName and scheduleTime and the ShapeableImageView scheduleHostPhoto. The inflate
 * overloads create the tree and pass its root to bind. bind resolves the four ids and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brasarel.app.R;

public final class ItemScheduleCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scheduleHostName;

  @NonNull
  public final ShapeableImageView scheduleHostPhoto;

  @NonNull
  public final TextView scheduleProgramName;

  @NonNull
  public final TextView scheduleTime;

  private ItemScheduleCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView scheduleHostName, @NonNull ShapeableImageView scheduleHostPhoto,
      @NonNull TextView scheduleProgramName, @NonNull TextView scheduleTime) {
    this.rootView = rootView;
    this.scheduleHostName = scheduleHostName;
    this.scheduleHostPhoto = scheduleHostPhoto;
    this.scheduleProgramName = scheduleProgramName;
    this.scheduleTime = scheduleTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received, so getRoot() and the found children belong to
    // one tree.
    return rootView;
  }

  @NonNull
  public static ItemScheduleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added separately below. That
    // gives the same attached result as inflating with attach true, while bind still receives the
    // layout's root rather than the parent, which the inflater would return with true.
    View root = inflater.inflate(R.layout.item_schedule_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleCardBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.scheduleHostName;
      TextView scheduleHostName = ViewBindings.findChildViewById(rootView, id);
      if (scheduleHostName == null) {
        break missingId;
      }

      // Reached only if scheduleHostName was found. A missing photo view leaves id at
      // scheduleHostPhoto for the error message.
      id = R.id.scheduleHostPhoto;
      ShapeableImageView scheduleHostPhoto = ViewBindings.findChildViewById(rootView, id);
      if (scheduleHostPhoto == null) {
        break missingId;
      }

      id = R.id.scheduleProgramName;
      TextView scheduleProgramName = ViewBindings.findChildViewById(rootView, id);
      if (scheduleProgramName == null) {
        break missingId;
      }

      id = R.id.scheduleTime;
      TextView scheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTime == null) {
        break missingId;
      }

      return new ItemScheduleCardBinding((LinearLayout) rootView, scheduleHostName,
          scheduleHostPhoto, scheduleProgramName, scheduleTime);
    }
    // This produces a qualified name, for example "com.brasarel.app:id/scheduleTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
