/*
 * Exposes the five required views of the item_server row layout, arrow, flags, itemBase, title and
 * viewData, as typed final fields. Both inflate overloads hand the new root to bind, which finds
 * each id in that order and throws naming the first one that is absent.
 */
package com.renvavio.javavpn.databinding;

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

import com.renvavio.javavpn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CircleImageView flags;

  @NonNull
  public final LinearLayout itemBase;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout viewData;

  /**
   * Only bind calls this, after every view has been found.
   */
  private ItemServerBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull CircleImageView flags, @NonNull LinearLayout itemBase, @NonNull TextView title,
      @NonNull LinearLayout viewData) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.flags = flags;
    this.itemBase = itemBase;
    this.title = title;
    this.viewData = viewData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a row with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row's own root; a given parent also supplies the layout
    // params, and attachToParent then adds the row to it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below can name the view that failed.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.flags;
      CircleImageView flags = ViewBindings.findChildViewById(rootView, id);
      if (flags == null) {
        break missingId;
      }

      id = R.id.item_base;
      LinearLayout itemBase = ViewBindings.findChildViewById(rootView, id);
      if (itemBase == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_data;
      LinearLayout viewData = ViewBindings.findChildViewById(rootView, id);
      if (viewData == null) {
        break missingId;
      }

      // The row root must be a LinearLayout for this cast to succeed.
      return new ItemServerBinding((LinearLayout) rootView, arrow, flags, itemBase, title,
          viewData);
    }
    // A row layout lacking view_data, for instance, throws with a message ending in :id/view_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
