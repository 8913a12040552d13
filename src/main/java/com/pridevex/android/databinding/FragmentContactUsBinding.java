/*
 * Binds the fragment_contact_us layout: a ConstraintLayout root holding two EditTexts, two
 * TextViews and an ImageView. inflate builds the tree and calls bind. bind finds those five
 * children by id and wraps them in an immutable binding, throwing NullPointerException on the
 * first missing id. contactUsLayout is not a child: bind fills it with the root itself.
 */
package com.pridevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pridevex.android.R;

/** View binding of layout fragment_contact_us.xml, as the Android build generates it. */
public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView backButton;

  @NonNull
  public final android.widget.ImageView backImageView;

  /**
   * Never looked up. bind supplies the cast root here, so this field and getRoot() refer to the
   * same view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contactUsLayout;

  @NonNull
  public final android.widget.EditText emailInput;

  @NonNull
  public final android.widget.EditText messageInput;

  @NonNull
  public final android.widget.TextView sendTextView;

  /**
   * Seven arguments stored as given. The two EditTexts share a type, so exchanging emailInput and
   * messageInput would compile and bind the wrong fields.
   */
  public FragmentContactUsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView backButton, @NonNull android.widget.ImageView backImageView, @NonNull androidx.constraintlayout.widget.ConstraintLayout contactUsLayout, @NonNull android.widget.EditText emailInput, @NonNull android.widget.EditText messageInput, @NonNull android.widget.TextView sendTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backImageView = backImageView;
    this.contactUsLayout = contactUsLayout;
    this.emailInput = emailInput;
    this.messageInput = messageInput;
    this.sendTextView = sendTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout parameters. The view is attached later, only if
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order backButton, backImageView, emailInput, messageInput,
      // sendTextView. id always holds the one last tried, which is what the error path reports.
      id = R.id.backButton;
      android.widget.TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backImageView;
      android.widget.ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.emailInput;
      android.widget.EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.messageInput;
      android.widget.EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.sendTextView;
      android.widget.TextView sendTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendTextView == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as contactUsLayout. If the root is not a
      // ConstraintLayout, the cast throws ClassCastException instead of the NullPointerException
      // used for missing views.
      return new FragmentContactUsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backButton, backImageView, (androidx.constraintlayout.widget.ConstraintLayout) rootView, emailInput, messageInput, sendTextView);
    }
    // Reached only when a lookup returned null. Maps that id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
