/*
 * Gives typed access to the fragment_mas layout: four LinearLayout rows, menuNoticias,
 * menuPrivacidad, menuReiniciar and menuSalir, inside a ScrollView root. inflate builds the view
 * tree from the layout, and bind finds the four rows by ID in that order and stores them in final
 * fields. A binding is only returned once all four were found, so none of its fields is ever null.
 */
package com.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasarel.app.R;

public final class FragmentMasBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout menuNoticias;

  @NonNull
  public final LinearLayout menuPrivacidad;

  @NonNull
  public final LinearLayout menuReiniciar;

  @NonNull
  public final LinearLayout menuSalir;

  /**
   * Private; bind is the only way to build one, and it calls this only after every lookup
   * succeeded.
   */
  private FragmentMasBinding(@NonNull ScrollView rootView, @NonNull LinearLayout menuNoticias,
      @NonNull LinearLayout menuPrivacidad, @NonNull LinearLayout menuReiniciar,
      @NonNull LinearLayout menuSalir) {
    this.rootView = rootView;
    this.menuNoticias = menuNoticias;
    this.menuPrivacidad = menuPrivacidad;
    this.menuReiniciar = menuReiniciar;
    this.menuSalir = menuSalir;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because LayoutInflater.inflate returns the parent, not the inflated
    // view, when it attaches; bind needs the ScrollView root itself.
    View root = inflater.inflate(R.layout.fragment_mas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the first row not found. With menuPrivacidad and menuSalir both absent,
    // the message names menuPrivacidad.
    missingId: {
      id = R.id.menuNoticias;
      LinearLayout menuNoticias = ViewBindings.findChildViewById(rootView, id);
      if (menuNoticias == null) {
        break missingId;
      }

      id = R.id.menuPrivacidad;
      LinearLayout menuPrivacidad = ViewBindings.findChildViewById(rootView, id);
      if (menuPrivacidad == null) {
        break missingId;
      }

      id = R.id.menuReiniciar;
      LinearLayout menuReiniciar = ViewBindings.findChildViewById(rootView, id);
      if (menuReiniciar == null) {
        break missingId;
      }

      id = R.id.menuSalir;
      LinearLayout menuSalir = ViewBindings.findChildViewById(rootView, id);
      if (menuSalir == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentMasBinding((ScrollView) rootView, menuNoticias, menuPrivacidad,
          menuReiniciar, menuSalir);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
