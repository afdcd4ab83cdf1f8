/*
 * Binds the item_host_avatar view tree, a LinearLayout root, to a name TextView and a
 * ShapeableImageView from the Material library. inflate hands its result to bind, which checks
 * both views before building the object.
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

public final class ItemHostAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final ShapeableImageView hostPhoto;

  /**
   * Only bind calls this, so both public fields are set from lookups that returned non-null views.
   */
  private ItemHostAvatarBinding(@NonNull LinearLayout rootView, @NonNull TextView hostName,
      @NonNull ShapeableImageView hostPhoto) {
    this.rootView = rootView;
    this.hostName = hostName;
    this.hostPhoto = hostPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHostAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHostAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached. With attachToParent false, the caller
    // gets a detached root that still has layout params taken from parent.
    View root = inflater.inflate(R.layout.item_host_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHostAvatarBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hostName;
      TextView hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.hostPhoto;
      ShapeableImageView hostPhoto = ViewBindings.findChildViewById(rootView, id);
      if (hostPhoto == null) {
        break missingId;
      }

      return new ItemHostAvatarBinding((LinearLayout) rootView, hostName, hostPhoto);
    }
    // getResourceName turns the int id into a qualified name such as
    // "com.brasarel.app:id/hostPhoto", which the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
