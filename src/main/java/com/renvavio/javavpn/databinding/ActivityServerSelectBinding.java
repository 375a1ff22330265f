/*
 * Gives typed access to the nine required views of the activity_server_select layout, including
 * the RecyclerView and the btnBack and btnSync image views. Both inflate overloads end in bind,
 * which resolves each id in field order and either returns a binding whose fields are all non-null
 * or throws on the first id it cannot find.
 */
package com.renvavio.javavpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvavio.javavpn.R;

public final class ActivityServerSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout base;

  @NonNull
  public final LinearLayout baseFront;

  @NonNull
  public final LinearLayout baseImage;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSync;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Private so the only way to get an instance is bind, after every view has been found.
   */
  private ActivityServerSelectBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout base,
      @NonNull LinearLayout baseFront, @NonNull LinearLayout baseImage, @NonNull ImageView btnBack,
      @NonNull ImageView btnSync, @NonNull LinearLayout line1, @NonNull RecyclerView recyclerview,
      @NonNull TextView titleBar, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.base = base;
    this.baseFront = baseFront;
    this.baseImage = baseImage;
    this.btnBack = btnBack;
    this.btnSync = btnSync;
    this.line1 = line1;
    this.recyclerview = recyclerview;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root; when attachToParent is
    // true the root is added to parent by hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_server_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerSelectBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error path knows which view was absent.
    int id;
    // Breaking out of this block skips the constructor and lands on the throw; control reaches the
    // return only when all nine lookups succeed.
    missingId: {
      id = R.id.base;
      FrameLayout base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.base_front;
      LinearLayout baseFront = ViewBindings.findChildViewById(rootView, id);
      if (baseFront == null) {
        break missingId;
      }

      id = R.id.base_image;
      LinearLayout baseImage = ViewBindings.findChildViewById(rootView, id);
      if (baseImage == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_sync;
      ImageView btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // Like every lookup here, this searches the root's descendants; a layout without a
      // recyclerview id fails at this step and nothing after it is checked.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new ActivityServerSelectBinding((LinearLayout) rootView, base, baseFront, baseImage,
          btnBack, btnSync, line1, recyclerview, titleBar, toolbar);
    }
    // The id becomes its full resource name, for example one ending in :id/btn_sync, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
