/*
 * Wraps an inflated view tree rooted at a ConstraintLayout and exposes nine of its views as typed
 * fields: two LottieAnimationViews, two LinearLayouts, three TextViews, a ProgressBar and an
 * ImageView. The constructor is private, so instances come only from bind, which both inflate
 * overloads call with the freshly inflated root. bind walks the children in a fixed order and
 * returns only when all of them are found.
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

/** View binding of layout fragment_today_completion.xml, as the Android build generates it. */
public final class FragmentTodayCompletionBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView backLottieAnimationView;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView checkLottieAnimationView;

  @NonNull
  public final android.widget.TextView doneTextView;

  /**
   * The container and newBreathsCountTextView are separate required lookups, so each needs its own
   * ID in the layout.
   */
  @NonNull
  public final android.widget.LinearLayout newBreathsContainer;

  @NonNull
  public final android.widget.TextView newBreathsCountTextView;

  @NonNull
  public final android.widget.LinearLayout nextRankContainer;

  @NonNull
  public final android.widget.TextView nextRankCountTextView;

  @NonNull
  public final android.widget.ProgressBar nextRankProgressBar;

  @NonNull
  public final android.widget.ImageView plusImageView;

  /**
   * Private, so the only way to obtain a binding is through bind, which has already found every
   * argument under the root.
   */
  private FragmentTodayCompletionBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.airbnb.lottie.LottieAnimationView backLottieAnimationView, @NonNull com.airbnb.lottie.LottieAnimationView checkLottieAnimationView, @NonNull android.widget.TextView doneTextView, @NonNull android.widget.LinearLayout newBreathsContainer, @NonNull android.widget.TextView newBreathsCountTextView, @NonNull android.widget.LinearLayout nextRankContainer, @NonNull android.widget.TextView nextRankCountTextView, @NonNull android.widget.ProgressBar nextRankProgressBar, @NonNull android.widget.ImageView plusImageView) {
    this.rootView = rootView;
    this.backLottieAnimationView = backLottieAnimationView;
    this.checkLottieAnimationView = checkLottieAnimationView;
    this.doneTextView = doneTextView;
    this.newBreathsContainer = newBreathsContainer;
    this.newBreathsCountTextView = newBreathsCountTextView;
    this.nextRankContainer = nextRankContainer;
    this.nextRankCountTextView = nextRankCountTextView;
    this.nextRankProgressBar = nextRankProgressBar;
    this.plusImageView = plusImageView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayCompletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching stays under this method's control; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_today_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayCompletionBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup so that the code after the labeled block can name
    // whichever view was missing.
    int id;
    missingId: {
    // Lookups follow field order; for example, if checkLottieAnimationView and plusImageView are
    // both absent, id is left at checkLottieAnimationView's ID, and that is the name reported.
    id = R.id.backLottieAnimationView;
    com.airbnb.lottie.LottieAnimationView backLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
    if (backLottieAnimationView == null) break missingId;
    id = R.id.checkLottieAnimationView;
    com.airbnb.lottie.LottieAnimationView checkLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
    if (checkLottieAnimationView == null) break missingId;
    id = R.id.doneTextView;
    android.widget.TextView doneTextView = ViewBindings.findChildViewById(rootView, id);
    if (doneTextView == null) break missingId;
    id = R.id.newBreathsContainer;
    android.widget.LinearLayout newBreathsContainer = ViewBindings.findChildViewById(rootView, id);
    if (newBreathsContainer == null) break missingId;
    id = R.id.newBreathsCountTextView;
    android.widget.TextView newBreathsCountTextView = ViewBindings.findChildViewById(rootView, id);
    if (newBreathsCountTextView == null) break missingId;
    // nextRankContainer, nextRankCountTextView and nextRankProgressBar are three independent
    // lookups, each searched for under rootView rather than inside one another.
    id = R.id.nextRankContainer;
    android.widget.LinearLayout nextRankContainer = ViewBindings.findChildViewById(rootView, id);
    if (nextRankContainer == null) break missingId;
    id = R.id.nextRankCountTextView;
    android.widget.TextView nextRankCountTextView = ViewBindings.findChildViewById(rootView, id);
    if (nextRankCountTextView == null) break missingId;
    id = R.id.nextRankProgressBar;
    android.widget.ProgressBar nextRankProgressBar = ViewBindings.findChildViewById(rootView, id);
    if (nextRankProgressBar == null) break missingId;
    id = R.id.plusImageView;
    android.widget.ImageView plusImageView = ViewBindings.findChildViewById(rootView, id);
    if (plusImageView == null) break missingId;
      // Reached only when all nine lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentTodayCompletionBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backLottieAnimationView, checkLottieAnimationView, doneTextView, newBreathsContainer, newBreathsCountTextView, nextRankContainer, nextRankCountTextView, nextRankProgressBar, plusImageView);
    }
    // Converts the ID left in id into its full resource name, which the NullPointerException
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
