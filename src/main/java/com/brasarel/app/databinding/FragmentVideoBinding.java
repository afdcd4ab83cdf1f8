/*
 * Binds the fragment_video view tree, whose root is a ConstraintLayout, to its media3 PlayerView
 * and its title TextView. inflate feeds bind, and bind builds the object only once both views are
 * found, looking up the player first and then the title.
 */
package com.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasarel.app.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView videoPlayerView;

  @NonNull
  public final TextView videoTitle;

  private FragmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView videoPlayerView, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.videoPlayerView = videoPlayerView;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout rather than View. This narrower return type overrides
    // ViewBinding.getRoot, so callers get the concrete root without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // inflate passed false to the inflater, so the root is not yet in parent. Adding it here is
    // what attachToParent controls, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.videoPlayerView;
      PlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        // If videoPlayerView is absent, id still holds its value and videoTitle is never looked
        // up.
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      return new FragmentVideoBinding((ConstraintLayout) rootView, videoPlayerView, videoTitle);
    }
    // This gives the qualified resource name, for example "com.brasarel.app:id/videoTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
