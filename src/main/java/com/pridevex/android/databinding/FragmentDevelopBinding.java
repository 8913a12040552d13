/*
 * Binds the fragment_develop layout: a ConstraintLayout root holding three TextViews and one
 * EditText. inflate produces the view tree and calls bind. bind finds each child by id and builds
 * an immutable binding, or throws NullPointerException naming the first id it could not find.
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

/** View binding of layout fragment_develop.xml, as the Android build generates it. */
public final class FragmentDevelopBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView resultText;

  @NonNull
  public final android.widget.TextView selectedLabel;

  @NonNull
  public final android.widget.TextView subscriptionButton;

  /**
   * An EditText, the only input field in this binding. The other three fields are TextViews.
   */
  @NonNull
  public final android.widget.EditText userIdInput;

  /**
   * Parameters are in alphabetical order. resultText, selectedLabel and subscriptionButton are all
   * TextViews, so their order must match the call in bind exactly.
   */
  public FragmentDevelopBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView resultText, @NonNull android.widget.TextView selectedLabel, @NonNull android.widget.TextView subscriptionButton, @NonNull android.widget.EditText userIdInput) {
    this.rootView = rootView;
    this.resultText = resultText;
    this.selectedLabel = selectedLabel;
    this.subscriptionButton = subscriptionButton;
    this.userIdInput = userIdInput;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevelopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevelopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches manually when asked. A null parent with
    // attachToParent true ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_develop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevelopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go resultText, selectedLabel, subscriptionButton, userIdInput. The break leaves id
    // at the first one missing.
    missingId: {
      id = R.id.resultText;
      android.widget.TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.selectedLabel;
      android.widget.TextView selectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedLabel == null) {
        break missingId;
      }

      id = R.id.subscriptionButton;
      android.widget.TextView subscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButton == null) {
        break missingId;
      }

      id = R.id.userIdInput;
      android.widget.EditText userIdInput = ViewBindings.findChildViewById(rootView, id);
      if (userIdInput == null) {
        break missingId;
      }

      return new FragmentDevelopBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, resultText, selectedLabel, subscriptionButton, userIdInput);
    }
    // Resolves the int id into its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
