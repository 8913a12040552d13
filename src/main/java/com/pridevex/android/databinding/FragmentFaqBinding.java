/*
 * Binds the FAQ detail screen: a ConstraintLayout root holding a question text, an answer text and
 * a back image. inflate builds the tree and hands it to bind. bind returns a binding only when all
 * three ids are found under the root; otherwise it throws, naming the first one missing.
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

/** View binding of layout fragment_faq.xml, as the Android build generates it. */
public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView answerTextView;

  @NonNull
  public final android.widget.ImageView backImageView;

  @NonNull
  public final android.widget.TextView questionTextView;

  /**
   * Public and unchecked; only bind verifies that the views come from the layout.
   */
  public FragmentFaqBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView answerTextView, @NonNull android.widget.ImageView backImageView, @NonNull android.widget.TextView questionTextView) {
    this.rootView = rootView;
    this.answerTextView = answerTextView;
    this.backImageView = backImageView;
    this.questionTextView = questionTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching is done by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order answer, back, question; the first absent id is the one reported.
      id = R.id.answerTextView;
      android.widget.TextView answerTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerTextView == null) {
        break missingId;
      }

      id = R.id.backImageView;
      android.widget.ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.questionTextView;
      android.widget.TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentFaqBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, answerTextView, backImageView, questionTextView);
    }
    // Example: a layout with answerTextView but no backImageView leaves id at R.id.backImageView,
    // and getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
