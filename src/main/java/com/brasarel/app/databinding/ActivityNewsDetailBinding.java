/*
 * Gives typed access to the five views of the activity_news_detail layout: a back button, an
 * image, and text views for title, date and summary. inflate creates the view tree from the layout
 * and hands its root to bind. bind finds each view by ID in a fixed order and keeps them, with the
 * LinearLayout root, in final fields. If any view is absent, bind throws and no binding exists, so
 * every public field is non-null once an instance is returned.
 */
package com.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasarel.app.R;

public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView detailDate;

  @NonNull
  public final ImageView detailImage;

  @NonNull
  public final TextView detailSummary;

  @NonNull
  public final TextView detailTitle;

  private ActivityNewsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView detailDate,
      @NonNull ImageView detailImage, @NonNull TextView detailSummary,
      @NonNull TextView detailTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.detailDate = detailDate;
    this.detailImage = detailImage;
    this.detailSummary = detailSummary;
    this.detailTitle = detailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the layout's root element are not turned
    // into layout parameters, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. For example, with both detailDate and
    // detailTitle absent, the exception names detailDate, because id still holds that ID at the
    // break.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.detailDate;
      TextView detailDate = ViewBindings.findChildViewById(rootView, id);
      if (detailDate == null) {
        break missingId;
      }

      id = R.id.detailImage;
      ImageView detailImage = ViewBindings.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }

      id = R.id.detailSummary;
      TextView detailSummary = ViewBindings.findChildViewById(rootView, id);
      if (detailSummary == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityNewsDetailBinding((LinearLayout) rootView, backButton, detailDate,
          detailImage, detailSummary, detailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
