/*
 * Gives typed access to the 24 views of the fragment_home layout under its ConstraintLayout root.
 * These are a background image, logo, station name lines and slogan, menu and notification
 * buttons, a live badge and live TV button, a now-playing card with art, title, artist and
 * play/pause button, a hosts list, and a row of five link buttons. inflate builds the tree, and
 * bind finds every view by ID before calling the private constructor, so a returned binding always
 * holds all 24. The first missing view stops the lookup with a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brasarel.app.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The row container is bound alongside its five buttons. Each button is still looked up from
   * rootView, since the search goes down the whole tree below the root regardless of nesting.
   */
  @NonNull
  public final LinearLayout actionButtonsRow;

  @NonNull
  public final ImageButton actionFacebookButton;

  @NonNull
  public final ImageButton actionInstagramButton;

  @NonNull
  public final ImageButton actionWebsiteButton;

  @NonNull
  public final ImageButton actionWhatsappButton;

  @NonNull
  public final ImageButton actionYoutubeButton;

  /**
   * A RecyclerView shows no items until a layout manager and an adapter are set on it; the binding
   * sets neither.
   */
  @NonNull
  public final RecyclerView hostsRecyclerView;

  @NonNull
  public final LinearLayout hostsSection;

  @NonNull
  public final ImageView layerMainBackground;

  @NonNull
  public final LinearLayout liveBadge;

  /**
   * Typed as plain View, so any view class carrying the liveDot ID satisfies the lookup.
   */
  @NonNull
  public final View liveDot;

  @NonNull
  public final LinearLayout liveTvButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ImageButton notificationBellButton;

  /**
   * ShapeableImageView is the Material ImageView subclass that clips its image to a shape. The
   * lookup needs a view of that class, not a plain ImageView.
   */
  @NonNull
  public final ShapeableImageView nowPlayingArt;

  @NonNull
  public final TextView nowPlayingArtist;

  /**
   * The card's container and its inner art, title, artist and play/pause views are each bound
   * separately. Code can therefore hide or show the card as a whole through this field.
   */
  @NonNull
  public final LinearLayout nowPlayingCard;

  @NonNull
  public final TextView nowPlayingTitle;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final TextView sloganText;

  /**
   * The station name is split over three separate TextViews, each bound and checked on its own.
   */
  @NonNull
  public final TextView stationNameLine1;

  @NonNull
  public final TextView stationNameLine2;

  @NonNull
  public final TextView stationNameLine3;

  /**
   * Private, so instances come only from bind after every lookup succeeded; arguments follow the
   * same order as the lookups.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButtonsRow, @NonNull ImageButton actionFacebookButton,
      @NonNull ImageButton actionInstagramButton, @NonNull ImageButton actionWebsiteButton,
      @NonNull ImageButton actionWhatsappButton, @NonNull ImageButton actionYoutubeButton,
      @NonNull RecyclerView hostsRecyclerView, @NonNull LinearLayout hostsSection,
      @NonNull ImageView layerMainBackground, @NonNull LinearLayout liveBadge,
      @NonNull View liveDot, @NonNull LinearLayout liveTvButton, @NonNull ImageView logoImage,
      @NonNull ImageButton menuButton, @NonNull ImageButton notificationBellButton,
      @NonNull ShapeableImageView nowPlayingArt, @NonNull TextView nowPlayingArtist,
      @NonNull LinearLayout nowPlayingCard, @NonNull TextView nowPlayingTitle,
      @NonNull ImageButton playPauseButton, @NonNull TextView sloganText,
      @NonNull TextView stationNameLine1, @NonNull TextView stationNameLine2,
      @NonNull TextView stationNameLine3) {
    this.rootView = rootView;
    this.actionButtonsRow = actionButtonsRow;
    this.actionFacebookButton = actionFacebookButton;
    this.actionInstagramButton = actionInstagramButton;
    this.actionWebsiteButton = actionWebsiteButton;
    this.actionWhatsappButton = actionWhatsappButton;
    this.actionYoutubeButton = actionYoutubeButton;
    this.hostsRecyclerView = hostsRecyclerView;
    this.hostsSection = hostsSection;
    this.layerMainBackground = layerMainBackground;
    this.liveBadge = liveBadge;
    this.liveDot = liveDot;
    this.liveTvButton = liveTvButton;
    this.logoImage = logoImage;
    this.menuButton = menuButton;
    this.notificationBellButton = notificationBellButton;
    this.nowPlayingArt = nowPlayingArt;
    this.nowPlayingArtist = nowPlayingArtist;
    this.nowPlayingCard = nowPlayingCard;
    this.nowPlayingTitle = nowPlayingTitle;
    this.playPauseButton = playPauseButton;
    this.sloganText = sloganText;
    this.stationNameLine1 = stationNameLine1;
    this.stationNameLine2 = stationNameLine2;
    this.stationNameLine3 = stationNameLine3;
  }

  /**
   * Returns the top view of the inflated layout; the fields all refer to views inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so layout attributes on the root element yield no layout parameters and the
   * root stays unattached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. attachToRoot stays false
    // because LayoutInflater.inflate returns the parent rather than the new view when it attaches,
    // and bind needs the layout's own root. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before looking it up, so a break leaves id naming the first
    // absent view. Lookups run in field order, so with both menuButton and sloganText missing, the
    // message names menuButton.
    missingId: {
      id = R.id.actionButtonsRow;
      LinearLayout actionButtonsRow = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsRow == null) {
        break missingId;
      }

      id = R.id.actionFacebookButton;
      ImageButton actionFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (actionFacebookButton == null) {
        break missingId;
      }

      id = R.id.actionInstagramButton;
      ImageButton actionInstagramButton = ViewBindings.findChildViewById(rootView, id);
      if (actionInstagramButton == null) {
        break missingId;
      }

      id = R.id.actionWebsiteButton;
      ImageButton actionWebsiteButton = ViewBindings.findChildViewById(rootView, id);
      if (actionWebsiteButton == null) {
        break missingId;
      }

      id = R.id.actionWhatsappButton;
      ImageButton actionWhatsappButton = ViewBindings.findChildViewById(rootView, id);
      if (actionWhatsappButton == null) {
        break missingId;
      }

      id = R.id.actionYoutubeButton;
      ImageButton actionYoutubeButton = ViewBindings.findChildViewById(rootView, id);
      if (actionYoutubeButton == null) {
        break missingId;
      }

      id = R.id.hostsRecyclerView;
      // Like every lookup here, the generic result is cast to the variable's type on assignment. A
      // view with this ID of another class therefore throws ClassCastException rather than
      // breaking out of the block.
      RecyclerView hostsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hostsRecyclerView == null) {
        break missingId;
      }

      id = R.id.hostsSection;
      LinearLayout hostsSection = ViewBindings.findChildViewById(rootView, id);
      if (hostsSection == null) {
        break missingId;
      }

      id = R.id.layerMainBackground;
      ImageView layerMainBackground = ViewBindings.findChildViewById(rootView, id);
      if (layerMainBackground == null) {
        break missingId;
      }

      id = R.id.liveBadge;
      LinearLayout liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.liveDot;
      View liveDot = ViewBindings.findChildViewById(rootView, id);
      if (liveDot == null) {
        break missingId;
      }

      id = R.id.liveTvButton;
      LinearLayout liveTvButton = ViewBindings.findChildViewById(rootView, id);
      if (liveTvButton == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.notificationBellButton;
      ImageButton notificationBellButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationBellButton == null) {
        break missingId;
      }

      id = R.id.nowPlayingArt;
      ShapeableImageView nowPlayingArt = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingArt == null) {
        break missingId;
      }

      id = R.id.nowPlayingArtist;
      TextView nowPlayingArtist = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingArtist == null) {
        break missingId;
      }

      id = R.id.nowPlayingCard;
      LinearLayout nowPlayingCard = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingCard == null) {
        break missingId;
      }

      id = R.id.nowPlayingTitle;
      TextView nowPlayingTitle = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingTitle == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.sloganText;
      TextView sloganText = ViewBindings.findChildViewById(rootView, id);
      if (sloganText == null) {
        break missingId;
      }

      id = R.id.stationNameLine1;
      TextView stationNameLine1 = ViewBindings.findChildViewById(rootView, id);
      if (stationNameLine1 == null) {
        break missingId;
      }

      id = R.id.stationNameLine2;
      TextView stationNameLine2 = ViewBindings.findChildViewById(rootView, id);
      if (stationNameLine2 == null) {
        break missingId;
      }

      id = R.id.stationNameLine3;
      TextView stationNameLine3 = ViewBindings.findChildViewById(rootView, id);
      if (stationNameLine3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout whose root is another type throws
      // ClassCastException here even when all 24 views were found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, actionButtonsRow,
          actionFacebookButton, actionInstagramButton, actionWebsiteButton, actionWhatsappButton,
          actionYoutubeButton, hostsRecyclerView, hostsSection, layerMainBackground, liveBadge,
          liveDot, liveTvButton, logoImage, menuButton, notificationBellButton, nowPlayingArt,
          nowPlayingArtist, nowPlayingCard, nowPlayingTitle, playPauseButton, sloganText,
          stationNameLine1, stationNameLine2, stationNameLine3);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
