/*
 * Binds the FAQ list screen: a ConstraintLayout root holding a back image and a RecyclerView.
 * inflate builds the tree from fragment_faq_list and passes it to bind. bind checks both ids under
 * the root, back image first, and throws naming the first one that is absent.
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

/** View binding of layout fragment_faq_list.xml, as the Android build generates it. */
public final class FragmentFaqListBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView backImageView;

  /**
   * Returned without an adapter or layout manager; the RecyclerView shows no items until the
   * caller sets both.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView faqsRecyclerView;

  public FragmentFaqListBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView backImageView, @NonNull androidx.recyclerview.widget.RecyclerView faqsRecyclerView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.faqsRecyclerView = faqsRecyclerView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_faq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backImageView;
      android.widget.ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      // A view with this id that is not a RecyclerView throws ClassCastException here rather than
      // the missing-id error.
      id = R.id.faqsRecyclerView;
      androidx.recyclerview.widget.RecyclerView faqsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (faqsRecyclerView == null) {
        break missingId;
      }

      return new FragmentFaqListBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backImageView, faqsRecyclerView);
    }
    // id still holds the id whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
