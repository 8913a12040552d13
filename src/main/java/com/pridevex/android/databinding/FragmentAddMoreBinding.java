/*
 * Binds the fragment_add_more tree. inflate builds it and calls bind, which finds backImageView,
 * categoriesScrollView, classesRadioButton, contentRecyclerView, exercisesRadioButton and
 * filterEditText by id and returns them in typed fields. A missing view stops bind with a
 * NullPointerException naming it. The root ConstraintLayout is cast rather than looked up.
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

/** View binding of layout fragment_add_more.xml, as the Android build generates it. */
public final class FragmentAddMoreBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView backImageView;

  @NonNull
  public final android.widget.HorizontalScrollView categoriesScrollView;

  @NonNull
  public final android.widget.RadioButton classesRadioButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView contentRecyclerView;

  @NonNull
  public final android.widget.RadioButton exercisesRadioButton;

  @NonNull
  public final android.widget.EditText filterEditText;

  public FragmentAddMoreBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView backImageView, @NonNull android.widget.HorizontalScrollView categoriesScrollView, @NonNull android.widget.RadioButton classesRadioButton, @NonNull androidx.recyclerview.widget.RecyclerView contentRecyclerView, @NonNull android.widget.RadioButton exercisesRadioButton, @NonNull android.widget.EditText filterEditText) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.categoriesScrollView = categoriesScrollView;
    this.classesRadioButton = classesRadioButton;
    this.contentRecyclerView = contentRecyclerView;
    this.exercisesRadioButton = exercisesRadioButton;
    this.filterEditText = filterEditText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the inflated root rather
    // than parent. The parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_add_more, parent, false);
    // An attachToParent of true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMoreBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out here with id still set to the missing view's id.
    missingId: {
      id = R.id.backImageView;
      android.widget.ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.categoriesScrollView;
      android.widget.HorizontalScrollView categoriesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesScrollView == null) {
        break missingId;
      }

      id = R.id.classesRadioButton;
      android.widget.RadioButton classesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (classesRadioButton == null) {
        break missingId;
      }

      id = R.id.contentRecyclerView;
      androidx.recyclerview.widget.RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.exercisesRadioButton;
      // exercisesRadioButton is looked up after contentRecyclerView, so if both are missing the
      // error names contentRecyclerView.
      android.widget.RadioButton exercisesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (exercisesRadioButton == null) {
        break missingId;
      }

      id = R.id.filterEditText;
      android.widget.EditText filterEditText = ViewBindings.findChildViewById(rootView, id);
      if (filterEditText == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout and throws ClassCastException otherwise.
      // It runs only after all six lookups succeed.
      return new FragmentAddMoreBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backImageView, categoriesScrollView, classesRadioButton, contentRecyclerView, exercisesRadioButton, filterEditText);
    }
    // id here is the first failing id in lookup order. getResourceName renders it as a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
