/*
 * Binds the five required views of the activity_splash layout to typed final fields. The inflate
 * overloads build the tree and pass its root to bind, which checks base, baseFront, baseImage,
 * startedIco and titleSplash in that order and throws on the first absent one, so a returned
 * binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvavio.javavpn.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout base;

  @NonNull
  public final LinearLayout baseFront;

  @NonNull
  public final LinearLayout baseImage;

  @NonNull
  public final ImageView startedIco;

  @NonNull
  public final TextView titleSplash;

  /**
   * Reachable only from bind, which has already confirmed every argument.
   */
  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout base,
      @NonNull LinearLayout baseFront, @NonNull LinearLayout baseImage,
      @NonNull ImageView startedIco, @NonNull TextView titleSplash) {
    this.rootView = rootView;
    this.base = base;
    this.baseFront = baseFront;
    this.baseImage = baseImage;
    this.startedIco = startedIco;
    this.titleSplash = titleSplash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root; attaching afterwards by hand
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Updated before each lookup so a failure reports the id that was just tried.
    int id;
    // Any failed lookup breaks out of this block to the throw below; falling through to the return
    // means all five were found.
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

      id = R.id.started_ico;
      ImageView startedIco = ViewBindings.findChildViewById(rootView, id);
      if (startedIco == null) {
        break missingId;
      }

      id = R.id.title_splash;
      TextView titleSplash = ViewBindings.findChildViewById(rootView, id);
      if (titleSplash == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivitySplashBinding((LinearLayout) rootView, base, baseFront, baseImage,
          startedIco, titleSplash);
    }
    // A missing titleSplash, for example, produces a message ending in :id/title_splash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
