/*
 * Maps the seven required views of the activity_welcome layout, among them a Lottie animation
 * view, a Material button and two Material text views, to typed final fields. Inflation always
 * ends in bind, which looks the ids up in field order and throws on the first one missing, so
 * callers get either a complete binding or an exception.
 */
package com.renvavio.javavpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renvavio.javavpn.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here base is typed RelativeLayout, so the view with this id in this layout must be one or the
   * assignment in bind fails with a cast error.
   */
  @NonNull
  public final RelativeLayout base;

  @NonNull
  public final LinearLayout innerImage;

  @NonNull
  public final LinearLayout innerText;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final MaterialButton mbStart;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ActivityWelcomeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout base,
      @NonNull LinearLayout innerImage, @NonNull LinearLayout innerText,
      @NonNull LottieAnimationView lottie, @NonNull MaterialButton mbStart,
      @NonNull MaterialTextView message, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.base = base;
    this.innerImage = innerImage;
    this.innerText = innerText;
    this.lottie = lottie;
    this.mbStart = mbStart;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so the layout root comes back; if attachToParent is true it
    // is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup for the error message.
    int id;
    // Each failed check breaks to the code after this block; the return is reached only when all
    // seven views exist.
    missingId: {
      id = R.id.base;
      RelativeLayout base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.inner_image;
      LinearLayout innerImage = ViewBindings.findChildViewById(rootView, id);
      if (innerImage == null) {
        break missingId;
      }

      id = R.id.inner_text;
      LinearLayout innerText = ViewBindings.findChildViewById(rootView, id);
      if (innerText == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.mb_start;
      MaterialButton mbStart = ViewBindings.findChildViewById(rootView, id);
      if (mbStart == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which the layout's top element must be.
      return new ActivityWelcomeBinding((LinearLayout) rootView, base, innerImage, innerText,
          lottie, mbStart, message, title);
    }
    // For a missing mb_start view the message ends in :id/mb_start, the full resource name of the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
