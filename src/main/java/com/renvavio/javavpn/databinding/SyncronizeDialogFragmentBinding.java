/*
 * Binds the syncronize_dialog_fragment layout to typed fields: a root LinearLayout, two inner
 * LinearLayouts, three TextViews and a LinearProgressIndicator. Both inflate overloads end in
 * bind, which looks up each child by ID under the root. It returns an instance only when all six
 * are found. Otherwise it throws a NullPointerException naming the first missing ID, so a layout
 * change that drops or renames one of these IDs fails at bind time.
 */
package com.renvavio.javavpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvavio.javavpn.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class SyncronizeDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseDialog;

  @NonNull
  public final LinearLayout baseProgress;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView title;

  private SyncronizeDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseDialog, @NonNull LinearLayout baseProgress,
      @NonNull TextView caption, @NonNull TextView message,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView title) {
    this.rootView = rootView;
    this.baseDialog = baseDialog;
    this.baseProgress = baseProgress;
    this.caption = caption;
    this.message = message;
    this.progressIndicator = progressIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncronizeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncronizeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach and addView below does the attaching, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.syncronize_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncronizeDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // holding the ID that was not found.
    missingId: {
      id = R.id.base_dialog;
      LinearLayout baseDialog = ViewBindings.findChildViewById(rootView, id);
      if (baseDialog == null) {
        break missingId;
      }

      id = R.id.base_progress;
      LinearLayout baseProgress = ViewBindings.findChildViewById(rootView, id);
      if (baseProgress == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws a ClassCastException if it is given a
      // view of another type.
      return new SyncronizeDialogFragmentBinding((LinearLayout) rootView, baseDialog, baseProgress,
          caption, message, progressIndicator, title);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
