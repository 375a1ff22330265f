/*
 * Holds typed references to the views of the activity_main layout so callers can reach them
 * without findViewById. Every path to an instance goes through bind: the inflate overloads build
 * the view tree and hand its root to bind, which looks each required id up in a fixed order and
 * either returns a fully populated binding or throws naming the first id it could not find. The
 * fields are final and set once, so a binding stays tied to the tree it was built from.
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

import com.airbnb.lottie.LottieAnimationView;
import com.renvavio.javavpn.R;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to LinearLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null by construction, because bind refuses to build an instance
   * when any of them is missing.
   */
  @NonNull
  public final MaterialButton actionConnectVpn;

  @NonNull
  public final LinearLayout actionSelectCountry;

  @NonNull
  public final FrameLayout base;

  @NonNull
  public final LinearLayout baseFront;

  @NonNull
  public final LinearLayout baseImage;

  @NonNull
  public final TextView countryNow;

  @NonNull
  public final TextView fillBitNow;

  @NonNull
  public final TextView fillStatusIpVpn;

  @NonNull
  public final TextView fillStatusNetDuration;

  @NonNull
  public final CircleImageView flags;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final TextView titleStatusNet;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final LinearLayout viewConnectedSpeed;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final LinearLayout viewOption;

  /**
   * Private so instances only come from bind, which guarantees each argument was found in the
   * tree.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionConnectVpn, @NonNull LinearLayout actionSelectCountry,
      @NonNull FrameLayout base, @NonNull LinearLayout baseFront, @NonNull LinearLayout baseImage,
      @NonNull TextView countryNow, @NonNull TextView fillBitNow, @NonNull TextView fillStatusIpVpn,
      @NonNull TextView fillStatusNetDuration, @NonNull CircleImageView flags,
      @NonNull ImageView imgSelected, @NonNull LinearLayout line1,
      @NonNull LottieAnimationView lottie, @NonNull TextView titleBar,
      @NonNull TextView titleStatusNet, @NonNull LinearLayout toolbar,
      @NonNull LinearLayout viewConnectedSpeed, @NonNull LinearLayout viewContent,
      @NonNull LinearLayout viewOption) {
    this.rootView = rootView;
    this.actionConnectVpn = actionConnectVpn;
    this.actionSelectCountry = actionSelectCountry;
    this.base = base;
    this.baseFront = baseFront;
    this.baseImage = baseImage;
    this.countryNow = countryNow;
    this.fillBitNow = fillBitNow;
    this.fillStatusIpVpn = fillStatusIpVpn;
    this.fillStatusNetDuration = fillStatusNetDuration;
    this.flags = flags;
    this.imgSelected = imgSelected;
    this.line1 = line1;
    this.lottie = lottie;
    this.titleBar = titleBar;
    this.titleStatusNet = titleStatusNet;
    this.toolbar = toolbar;
    this.viewConnectedSpeed = viewConnectedSpeed;
    this.viewContent = viewContent;
    this.viewOption = viewOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent; the caller attaches getRoot itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; the parent, when given, still supplies matching layout params. Attaching is then
    // done by hand below, which needs a non-null parent whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a failed step it names exactly the view
    // that was missing.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path below; reaching the return means all nineteen views were found.
    missingId: {
      id = R.id.action_connect_vpn;
      // Searches the views below the root, not the root itself; the lookups run in a fixed order
      // and stop at the first null, so only one missing id is ever reported even if several are
      // absent.
      MaterialButton actionConnectVpn = ViewBindings.findChildViewById(rootView, id);
      if (actionConnectVpn == null) {
        break missingId;
      }

      id = R.id.action_select_country;
      LinearLayout actionSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectCountry == null) {
        break missingId;
      }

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

      id = R.id.country_now;
      TextView countryNow = ViewBindings.findChildViewById(rootView, id);
      if (countryNow == null) {
        break missingId;
      }

      id = R.id.fill_bit_now;
      TextView fillBitNow = ViewBindings.findChildViewById(rootView, id);
      if (fillBitNow == null) {
        break missingId;
      }

      id = R.id.fill_status_ip_vpn;
      TextView fillStatusIpVpn = ViewBindings.findChildViewById(rootView, id);
      if (fillStatusIpVpn == null) {
        break missingId;
      }

      id = R.id.fill_status_net_duration;
      TextView fillStatusNetDuration = ViewBindings.findChildViewById(rootView, id);
      if (fillStatusNetDuration == null) {
        break missingId;
      }

      id = R.id.flags;
      CircleImageView flags = ViewBindings.findChildViewById(rootView, id);
      if (flags == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_status_net;
      TextView titleStatusNet = ViewBindings.findChildViewById(rootView, id);
      if (titleStatusNet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_connected_speed;
      LinearLayout viewConnectedSpeed = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectedSpeed == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_option;
      LinearLayout viewOption = ViewBindings.findChildViewById(rootView, id);
      if (viewOption == null) {
        break missingId;
      }

      // The cast throws ClassCastException instead of the missing-view error if the root is not a
      // LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, actionConnectVpn,
          actionSelectCountry, base, baseFront, baseImage, countryNow, fillBitNow, fillStatusIpVpn,
          fillStatusNetDuration, flags, imgSelected, line1, lottie, titleBar, titleStatusNet,
          toolbar, viewConnectedSpeed, viewContent, viewOption);
    }
    // getResourceName gives the full package:type/entry form, so a missing lottie view yields a
    // name ending in :id/lottie, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
