/*
 * Gives typed references to the views of the fragment_me layout, so callers need no findViewById
 * calls of their own. An instance comes from inflate or from bind. inflate builds
 * R.layout.fragment_me, optionally adds it to a parent and passes the new root to bind, while bind
 * can also be called directly on a tree built elsewhere. bind looks up each required descendant by
 * R.id in a fixed order, stops at the first one that is absent and throws a NullPointerException
 * naming that id. All fields are final and set once in the constructor, so a binding never changes
 * after it is made.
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

/** View binding of layout fragment_me.xml, as the Android build generates it. */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot(). It is the very view bind received,
   * cast to ConstraintLayout, so a layout whose top element is another class fails in bind rather
   * than here.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Each public field is final and refers to a descendant of rootView found under the R.id of the
   * same name. bind throws before construction if any of them is absent, so none is null in an
   * instance made by bind.
   */
  @NonNull
  public final android.widget.TextView aboutMe;

  @NonNull
  public final android.widget.TextView actionButton;

  @NonNull
  public final android.widget.TextView allAchievements;

  @NonNull
  public final android.widget.TextView allTimeTab;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.TextView bookLesson;

  @NonNull
  public final android.widget.TextView breathHoldText;

  /**
   * chartComposeView and leaderboard are ComposeView hosts: they have no XML children and show
   * only what is given to them through setContent.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView chartComposeView;

  @NonNull
  public final android.widget.FrameLayout chartContainer;

  @NonNull
  public final android.widget.TextView currentStreakText;

  @NonNull
  public final android.widget.ImageView editButton;

  @NonNull
  public final android.widget.TextView freeText;

  @NonNull
  public final android.widget.TextView inviteButton;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView leaderboard;

  @NonNull
  public final android.widget.TextView leaderboardTab;

  @NonNull
  public final android.widget.TextView leaderboardposition;

  /**
   * A plain ProgressBar whose range and current value come from the layout or from later setMax
   * and setProgress calls; this class keeps no numbers of its own.
   */
  @NonNull
  public final android.widget.ProgressBar levelProgress;

  @NonNull
  public final android.widget.TextView levelText;

  @NonNull
  public final android.widget.TextView logsControl;

  /**
   * Typed as MotionLayout, a ConstraintLayout subclass, so callers can drive its transitions
   * directly through this field, for example with transitionToEnd or setProgress.
   */
  @NonNull
  public final androidx.constraintlayout.motion.widget.MotionLayout mainToolbar;

  @NonNull
  public final android.widget.TextView maxExhaleText;

  /**
   * me and scrollView are both NestedScrollView fields bound under different ids. bind resolves
   * each one separately, so renaming either id in the layout breaks only its own lookup.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView me;

  @NonNull
  public final android.widget.TextView meControl;

  @NonNull
  public final android.widget.TextView mindfulMinutesText;

  @NonNull
  public final android.widget.TextView pointscount;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.ImageView shareExercise;

  @NonNull
  public final android.widget.TextView statsLabel;

  @NonNull
  public final android.widget.TextView statsTab;

  @NonNull
  public final android.widget.TextView topStreakText;

  @NonNull
  public final android.widget.TextView totalBreathsText;

  @NonNull
  public final android.widget.TextView weeklyCount;

  @NonNull
  public final android.widget.TextView weeklyTab;

  public FragmentMeBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView aboutMe, @NonNull android.widget.TextView actionButton, @NonNull android.widget.TextView allAchievements, @NonNull android.widget.TextView allTimeTab, @NonNull android.widget.ImageView backButton, @NonNull android.widget.TextView bookLesson, @NonNull android.widget.TextView breathHoldText, @NonNull androidx.compose.ui.platform.ComposeView chartComposeView, @NonNull android.widget.FrameLayout chartContainer, @NonNull android.widget.TextView currentStreakText, @NonNull android.widget.ImageView editButton, @NonNull android.widget.TextView freeText, @NonNull android.widget.TextView inviteButton, @NonNull androidx.compose.ui.platform.ComposeView leaderboard, @NonNull android.widget.TextView leaderboardTab, @NonNull android.widget.TextView leaderboardposition, @NonNull android.widget.ProgressBar levelProgress, @NonNull android.widget.TextView levelText, @NonNull android.widget.TextView logsControl, @NonNull androidx.constraintlayout.motion.widget.MotionLayout mainToolbar, @NonNull android.widget.TextView maxExhaleText, @NonNull androidx.core.widget.NestedScrollView me, @NonNull android.widget.TextView meControl, @NonNull android.widget.TextView mindfulMinutesText, @NonNull android.widget.TextView pointscount, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull android.widget.ImageView shareExercise, @NonNull android.widget.TextView statsLabel, @NonNull android.widget.TextView statsTab, @NonNull android.widget.TextView topStreakText, @NonNull android.widget.TextView totalBreathsText, @NonNull android.widget.TextView weeklyCount, @NonNull android.widget.TextView weeklyTab) {
    this.rootView = rootView;
    this.aboutMe = aboutMe;
    this.actionButton = actionButton;
    this.allAchievements = allAchievements;
    this.allTimeTab = allTimeTab;
    this.backButton = backButton;
    this.bookLesson = bookLesson;
    this.breathHoldText = breathHoldText;
    this.chartComposeView = chartComposeView;
    this.chartContainer = chartContainer;
    this.currentStreakText = currentStreakText;
    this.editButton = editButton;
    this.freeText = freeText;
    this.inviteButton = inviteButton;
    this.leaderboard = leaderboard;
    this.leaderboardTab = leaderboardTab;
    this.leaderboardposition = leaderboardposition;
    this.levelProgress = levelProgress;
    this.levelText = levelText;
    this.logsControl = logsControl;
    this.mainToolbar = mainToolbar;
    this.maxExhaleText = maxExhaleText;
    this.me = me;
    this.meControl = meControl;
    this.mindfulMinutesText = mindfulMinutesText;
    this.pointscount = pointscount;
    this.scrollView = scrollView;
    this.shareExercise = shareExercise;
    this.statsLabel = statsLabel;
    this.statsTab = statsTab;
    this.topStreakText = topStreakText;
    this.totalBreathsText = totalBreathsText;
    this.weeklyCount = weeklyCount;
    this.weeklyTab = weeklyTab;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the same object on every call: the top of the inflated tree, which is the view a
    // caller attaches or hands back as the fragment's content.
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root's layout_ attributes
   * are not turned into layout params and the view is left unattached.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the inflater returns
    // the layout root itself rather than the parent. The parent is passed only so the root gets
    // layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // attachToParent may be true only with a non-null parent, since addView is called on parent
    // without a check and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes before binding, so if bind throws for a missing view, the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // id always holds the R.id of the lookup in progress, so after a break it still names the view
    // that was not found and the message below can report it.
    int id;
    // Labelled block: any failed lookup breaks out to the throw after the block, and only the
    // final return leaves with a binding. For example, if R.id.backButton is absent, aboutMe
    // through allTimeTab are found and the backButton lookup returns null. The exception then
    // names backButton, and later ids are never searched.
    missingId: {
      id = R.id.aboutMe;
      // findChildViewById searches the descendants of rootView and yields null when nothing
      // matches. Its result is cast to the declared type on assignment, so a view of another class
      // under this id fails with ClassCastException instead of null.
      android.widget.TextView aboutMe = ViewBindings.findChildViewById(rootView, id);
      if (aboutMe == null) {
        break missingId;
      }

      id = R.id.actionButton;
      android.widget.TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.allAchievements;
      android.widget.TextView allAchievements = ViewBindings.findChildViewById(rootView, id);
      if (allAchievements == null) {
        break missingId;
      }

      id = R.id.allTimeTab;
      android.widget.TextView allTimeTab = ViewBindings.findChildViewById(rootView, id);
      if (allTimeTab == null) {
        break missingId;
      }

      id = R.id.backButton;
      android.widget.ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bookLesson;
      android.widget.TextView bookLesson = ViewBindings.findChildViewById(rootView, id);
      if (bookLesson == null) {
        break missingId;
      }

      id = R.id.breathHoldText;
      android.widget.TextView breathHoldText = ViewBindings.findChildViewById(rootView, id);
      if (breathHoldText == null) {
        break missingId;
      }

      // The lookup order differs from the constructor's here, with chartContainer before
      // chartComposeView. When both are absent, only this order decides which id the exception
      // names.
      id = R.id.chartContainer;
      android.widget.FrameLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.chartComposeView;
      androidx.compose.ui.platform.ComposeView chartComposeView = ViewBindings.findChildViewById(rootView, id);
      if (chartComposeView == null) {
        break missingId;
      }

      id = R.id.currentStreakText;
      android.widget.TextView currentStreakText = ViewBindings.findChildViewById(rootView, id);
      if (currentStreakText == null) {
        break missingId;
      }

      id = R.id.editButton;
      android.widget.ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.freeText;
      android.widget.TextView freeText = ViewBindings.findChildViewById(rootView, id);
      if (freeText == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      android.widget.TextView inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.leaderboard;
      androidx.compose.ui.platform.ComposeView leaderboard = ViewBindings.findChildViewById(rootView, id);
      if (leaderboard == null) {
        break missingId;
      }

      id = R.id.leaderboardTab;
      android.widget.TextView leaderboardTab = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardTab == null) {
        break missingId;
      }

      id = R.id.leaderboardposition;
      android.widget.TextView leaderboardposition = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardposition == null) {
        break missingId;
      }

      id = R.id.levelProgress;
      android.widget.ProgressBar levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.levelText;
      android.widget.TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.logsControl;
      android.widget.TextView logsControl = ViewBindings.findChildViewById(rootView, id);
      if (logsControl == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      androidx.constraintlayout.motion.widget.MotionLayout mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.maxExhaleText;
      android.widget.TextView maxExhaleText = ViewBindings.findChildViewById(rootView, id);
      if (maxExhaleText == null) {
        break missingId;
      }

      id = R.id.me;
      androidx.core.widget.NestedScrollView me = ViewBindings.findChildViewById(rootView, id);
      if (me == null) {
        break missingId;
      }

      id = R.id.meControl;
      android.widget.TextView meControl = ViewBindings.findChildViewById(rootView, id);
      if (meControl == null) {
        break missingId;
      }

      id = R.id.mindfulMinutesText;
      android.widget.TextView mindfulMinutesText = ViewBindings.findChildViewById(rootView, id);
      if (mindfulMinutesText == null) {
        break missingId;
      }

      id = R.id.pointscount;
      android.widget.TextView pointscount = ViewBindings.findChildViewById(rootView, id);
      if (pointscount == null) {
        break missingId;
      }

      id = R.id.scrollView;
      androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareExercise;
      android.widget.ImageView shareExercise = ViewBindings.findChildViewById(rootView, id);
      if (shareExercise == null) {
        break missingId;
      }

      id = R.id.statsLabel;
      android.widget.TextView statsLabel = ViewBindings.findChildViewById(rootView, id);
      if (statsLabel == null) {
        break missingId;
      }

      id = R.id.statsTab;
      android.widget.TextView statsTab = ViewBindings.findChildViewById(rootView, id);
      if (statsTab == null) {
        break missingId;
      }

      id = R.id.topStreakText;
      android.widget.TextView topStreakText = ViewBindings.findChildViewById(rootView, id);
      if (topStreakText == null) {
        break missingId;
      }

      id = R.id.totalBreathsText;
      android.widget.TextView totalBreathsText = ViewBindings.findChildViewById(rootView, id);
      if (totalBreathsText == null) {
        break missingId;
      }

      id = R.id.weeklyCount;
      android.widget.TextView weeklyCount = ViewBindings.findChildViewById(rootView, id);
      if (weeklyCount == null) {
        break missingId;
      }

      id = R.id.weeklyTab;
      android.widget.TextView weeklyTab = ViewBindings.findChildViewById(rootView, id);
      if (weeklyTab == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. Casting rootView throws ClassCastException
      // if the layout root is not a ConstraintLayout, and the arguments follow the constructor's
      // parameter order rather than the lookup order.
      return new FragmentMeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, aboutMe, actionButton, allAchievements, allTimeTab, backButton, bookLesson, breathHoldText, chartComposeView, chartContainer, currentStreakText, editButton, freeText, inviteButton, leaderboard, leaderboardTab, leaderboardposition, levelProgress, levelText, logsControl, mainToolbar, maxExhaleText, me, meControl, mindfulMinutesText, pointscount, scrollView, shareExercise, statsLabel, statsTab, topStreakText, totalBreathsText, weeklyCount, weeklyTab);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, and since both inflate overloads return
    // bind's result, their callers see it too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
