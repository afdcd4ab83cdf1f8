/*
 * Gives typed access to the activity_webview layout: a back button, a title text, a progress bar
 * and a WebView under a LinearLayout root. inflate creates the views from the layout resource and
 * passes the root to bind, which finds all four by ID and stores them in final fields. Callers
 * reach the views only through an instance, and an instance only exists when all four were found.
 */
package com.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasarel.app.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webviewProgress;

  @NonNull
  public final TextView webviewTitle;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull WebView webView, @NonNull ProgressBar webviewProgress,
      @NonNull TextView webviewTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.webView = webView;
    this.webviewProgress = webviewProgress;
    this.webviewTitle = webviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because LayoutInflater.inflate returns the parent, not the new view,
    // when it attaches. Passing false keeps root as the layout's own top view for bind.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.webView;
      // The result is assigned as a WebView through a generic return. A view with this ID of
      // another class therefore throws ClassCastException here instead of reaching the null check.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webviewProgress;
      ProgressBar webviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgress == null) {
        break missingId;
      }

      id = R.id.webviewTitle;
      TextView webviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (webviewTitle == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((LinearLayout) rootView, backButton, webView,
          webviewProgress, webviewTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
