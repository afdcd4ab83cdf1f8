/*
 * Binds the popup_dropdown_menu view tree, a LinearLayout root, to eleven views: six ImageButtons
 * whose ids start with dropdown and five LinearLayouts whose ids start with nav. bind resolves
 * them in the order the fields are declared, buttons first and then the nav containers, and stops
 * at the first id it cannot find. Both inflate overloads produce the tree and route it through
 * bind, so every path to an instance goes through the same checks. The fields are final and
 * public, so the bound views cannot be replaced after construction.
 */
package com.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasarel.app.R;

public final class PopupDropdownMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton dropdownFacebookButton;

  @NonNull
  public final ImageButton dropdownInstagramButton;

  @NonNull
  public final ImageButton dropdownTiktokButton;

  @NonNull
  public final ImageButton dropdownTwitterButton;

  @NonNull
  public final ImageButton dropdownWhatsappButton;

  @NonNull
  public final ImageButton dropdownYoutubeButton;

  /**
   * The five nav fields are typed LinearLayout. The views with these ids must therefore be
   * LinearLayouts; a different view type fails with a ClassCastException when the lookup result is
   * assigned in bind.
   */
  @NonNull
  public final LinearLayout navEventos;

  @NonNull
  public final LinearLayout navInicio;

  @NonNull
  public final LinearLayout navMas;

  @NonNull
  public final LinearLayout navPaginaWeb;

  @NonNull
  public final LinearLayout navPodcast;

  /**
   * Eleven parameters, six of them ImageButton and five LinearLayout, so a swapped argument in
   * bind would compile and quietly bind the wrong view. Keep this order identical to the call in
   * bind.
   */
  private PopupDropdownMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton dropdownFacebookButton, @NonNull ImageButton dropdownInstagramButton,
      @NonNull ImageButton dropdownTiktokButton, @NonNull ImageButton dropdownTwitterButton,
      @NonNull ImageButton dropdownWhatsappButton, @NonNull ImageButton dropdownYoutubeButton,
      @NonNull LinearLayout navEventos, @NonNull LinearLayout navInicio,
      @NonNull LinearLayout navMas, @NonNull LinearLayout navPaginaWeb,
      @NonNull LinearLayout navPodcast) {
    this.rootView = rootView;
    this.dropdownFacebookButton = dropdownFacebookButton;
    this.dropdownInstagramButton = dropdownInstagramButton;
    this.dropdownTiktokButton = dropdownTiktokButton;
    this.dropdownTwitterButton = dropdownTwitterButton;
    this.dropdownWhatsappButton = dropdownWhatsappButton;
    this.dropdownYoutubeButton = dropdownYoutubeButton;
    this.navEventos = navEventos;
    this.navInicio = navInicio;
    this.navMas = navMas;
    this.navPaginaWeb = navPaginaWeb;
    this.navPodcast = navPodcast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDropdownMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDropdownMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the popup's own root. Inflating with true would
    // return parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.popup_dropdown_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDropdownMenuBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Each step reassigns id before its lookup, so when a break happens id names the view that
      // was not found. For example, a layout missing both navMas and navPodcast reports navMas.
      id = R.id.dropdownFacebookButton;
      ImageButton dropdownFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (dropdownFacebookButton == null) {
        break missingId;
      }

      id = R.id.dropdownInstagramButton;
      ImageButton dropdownInstagramButton = ViewBindings.findChildViewById(rootView, id);
      if (dropdownInstagramButton == null) {
        break missingId;
      }

      id = R.id.dropdownTiktokButton;
      ImageButton dropdownTiktokButton = ViewBindings.findChildViewById(rootView, id);
      if (dropdownTiktokButton == null) {
        break missingId;
      }

      id = R.id.dropdownTwitterButton;
      ImageButton dropdownTwitterButton = ViewBindings.findChildViewById(rootView, id);
      if (dropdownTwitterButton == null) {
        break missingId;
      }

      id = R.id.dropdownWhatsappButton;
      ImageButton dropdownWhatsappButton = ViewBindings.findChildViewById(rootView, id);
      if (dropdownWhatsappButton == null) {
        break missingId;
      }

      id = R.id.dropdownYoutubeButton;
      ImageButton dropdownYoutubeButton = ViewBindings.findChildViewById(rootView, id);
      if (dropdownYoutubeButton == null) {
        break missingId;
      }

      // From here the lookups switch to LinearLayout targets; all six buttons were found to reach
      // this point.
      id = R.id.navEventos;
      LinearLayout navEventos = ViewBindings.findChildViewById(rootView, id);
      if (navEventos == null) {
        break missingId;
      }

      id = R.id.navInicio;
      LinearLayout navInicio = ViewBindings.findChildViewById(rootView, id);
      if (navInicio == null) {
        break missingId;
      }

      id = R.id.navMas;
      LinearLayout navMas = ViewBindings.findChildViewById(rootView, id);
      if (navMas == null) {
        break missingId;
      }

      id = R.id.navPaginaWeb;
      LinearLayout navPaginaWeb = ViewBindings.findChildViewById(rootView, id);
      if (navPaginaWeb == null) {
        break missingId;
      }

      id = R.id.navPodcast;
      LinearLayout navPodcast = ViewBindings.findChildViewById(rootView, id);
      if (navPodcast == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. A root of another type throws a
      // ClassCastException even though all eleven children resolved.
      return new PopupDropdownMenuBinding((LinearLayout) rootView, dropdownFacebookButton,
          dropdownInstagramButton, dropdownTiktokButton, dropdownTwitterButton,
          dropdownWhatsappButton, dropdownYoutubeButton, navEventos, navInicio, navMas,
          navPaginaWeb, navPodcast);
    }
    // This yields a qualified name, for example "com.brasarel.app:id/navPodcast", which goes
    // into the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
