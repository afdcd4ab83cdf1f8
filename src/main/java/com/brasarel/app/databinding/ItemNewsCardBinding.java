/*
 * Binds the item_news_card view tree, a LinearLayout root, to four views: date, summary and title
 * TextViews and an ImageView. Both inflate overloads finish in bind. bind looks the four ids up in
 * the order newsDate, newsImage, newsSummary, newsTitle, and either returns a fully built binding
 * or throws for the first id it could not find.
 */
package com.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasarel.app.R;

public final class ItemNewsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final TextView newsSummary;

  @NonNull
  public final TextView newsTitle;

  /**
   * Three parameters are TextViews, so the argument order in bind is what keeps newsDate,
   * newsSummary and newsTitle in their right fields.
   */
  private ItemNewsCardBinding(@NonNull LinearLayout rootView, @NonNull TextView newsDate,
      @NonNull ImageView newsImage, @NonNull TextView newsSummary, @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.newsDate = newsDate;
    this.newsImage = newsImage;
    this.newsSummary = newsSummary;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attach. The root then has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsCardBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    // Fields are set only after this block completes. On a break no partial binding is built, so
    // callers never receive an instance with a null view.
    missingId: {
      id = R.id.newsDate;
      TextView newsDate = ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.newsImage;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.newsSummary;
      TextView newsSummary = ViewBindings.findChildViewById(rootView, id);
      if (newsSummary == null) {
        break missingId;
      }

      id = R.id.newsTitle;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; another root type fails with a ClassCastException.
      return new ItemNewsCardBinding((LinearLayout) rootView, newsDate, newsImage, newsSummary,
          newsTitle);
    }
    // This gives a qualified name, for example "com.brasarel.app:id/newsSummary", for the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
