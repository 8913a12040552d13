/*
 * Observes values for the habit detail screen and applies each one to the fragment's view binding;
 * kind picks both the value's type and how it is handled. The cases set the follow button label,
 * mark selected days, show a follow confirmation dialog, reload the habit when premium status
 * changes, paint the habit's colors, text and image, and press back on a true flag. Every case
 * reads the fragment and binding when the value arrives and casts the value without checking. So
 * each registration must pair a kind with its matching data.
 */
package app.habit.detail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.pridevex.android.R;
import com.pridevex.android.domain.model.legacy.WeekDay;
import com.pridevex.android.presentation.common.model.UiHabitItemData;
import com.pridevex.android.presentation.common.model.UserSubscription;
import com.pridevex.android.presentation.common.view.ViewBindingFragment;
import com.pridevex.android.presentation.habits.HabitDetailFragment;
import com.pridevex.android.presentation.habits.model.HabitUiState;

import com.pridevex.android.databinding.FragmentHabitDetailBinding;

import app.coroutines.CoroutineLaunchersKt;

import androidx.lifecycle.ViewModelKt;

import app.logging.CrashlyticsLogger;
import app.logging.Logger;
import app.logging.LoggerProvider;

import reminder.util.ReminderUtils;

import app.util.AppUtilsKt;
import app.util.ViewUtils;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class HabitDetailObserver implements Observer {
  // Selects which value of the habit detail screen this observer handles.
  public final int kind;
  public final HabitDetailFragment fragment;

  public HabitDetailObserver(HabitDetailFragment habitDetailFragment, int kind) {
    this.kind = kind;
    this.fragment = habitDetailFragment;
  }

  @Override
  public final void onChanged(Object obj) {
    int kind = this.kind;
    // Shared scratch flag. In the day loop it marks a match and is reset to true after each child;
    // in the subscription case it becomes whether the user is premium.
    boolean flag = true;
    switch (kind) {
      case 0: {
        HabitDetailFragment habitDetailFragment = this.fragment;
        HabitUiState habitUiState = (HabitUiState) obj;
        ViewBinding binding = habitDetailFragment.getBinding();
        ((FragmentHabitDetailBinding) binding).followButton.setText(habitDetailFragment.getString(habitUiState.getResValue()));
        break;
      }
      case 1: {
        ViewBindingFragment viewBindingFragment = this.fragment;
        List<WeekDay> list = (List) obj;
        ViewBinding binding = viewBindingFragment.getBinding();
        RadioGroup daysRadioGroup = ((FragmentHabitDetailBinding) binding).daysRadioGroup;
        // A child counts as selected when its tag equals a day's lower-cased enum name; for
        // example, a MONDAY entry matches the tag "monday".
        Iterator<View> children = ViewGroupKt.getChildren(daysRadioGroup).iterator();
        while (children.hasNext()) {
          View child = children.next();
          // A day view is selected when its tag matches one of the habit's days.
          boolean selected = false;
          // An empty list leaves selected false, so every day is cleared. Otherwise the inner loop
          // stops at the first match with flag still true, or sets flag false once the days run
          // out.
          if (!list.isEmpty()) {
            Iterator<WeekDay> days = list.iterator();
            while (true) {
              if (!days.hasNext()) {
                flag = false;
                break;
              }
              // Lower-casing with Locale.ROOT gives the same tag text whatever the device
              // language, so the comparison holds in every locale.
              if (Intrinsics.areEqual(child.getTag(), ((WeekDay) days.next()).name().toLowerCase(Locale.ROOT))) {
                break;
              }
            }
            selected = flag;
          }
          child.setSelected(selected);
          // A miss left the flag false, so it is restored before the next child is checked.
          flag = true;
        }
        break;
      }
      case 2: {
        HabitDetailFragment habitDetailFragment = this.fragment;
        Pair pair = (Pair) obj;
        // The first element is a string resource id, passed to getString for the description. The
        // second is a time string, formatted compactly for the default locale.
        int intValue = ((Number) pair.getFirst()).intValue();
        String time = (String) pair.getSecond();
        FragmentActivity activity = habitDetailFragment.getActivity();
        // Without an attached activity there is nothing to inflate into, so the value is dropped
        // and no dialog appears.
        if (activity != null) {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View dialogView = layoutInflater.inflate(R.layout.dialog_habit_follow, (ViewGroup) null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(dialogView);
            // Any dismissal, including through the OK label, clicks the screen's back button. So
            // the screen closes once the confirmation goes away.
            builder.setOnDismissListener(new DialogDismissListener(habitDetailFragment));
            AlertDialog dialog = builder.create();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            TextView titleTextView = (TextView) dialogView.findViewById(R.id.titleTextView);
            ImageView kikoImageView = (ImageView) dialogView.findViewById(R.id.kikoImageView);
            TextView descTextView = (TextView) dialogView.findViewById(R.id.descTextView);
            TextView okTextView = (TextView) dialogView.findViewById(R.id.okTextView);
            Glide.get(activity).getRequestManagerRetriever().get(activity).asDrawable()
                    .load(Integer.valueOf(R.drawable.ic_animated_kiko_onboarding)).into(kikoImageView);
            String string = habitDetailFragment.getString(R.string.now_following);
            Object[] titleArgs = new Object[1];
            // The name comes from the habit LiveData's current value. If no habit is loaded yet,
            // null is passed to the title format.
            UiHabitItemData habit = (UiHabitItemData) habitDetailFragment.getHabitViewModel().getHabitLiveData().getValue();
            titleArgs[0] = habit == null ? null : habit.getName();
            String title = String.format(string, Arrays.copyOf(titleArgs, 1));
            titleTextView.setText(title);
            String string2 = habitDetailFragment.getString(R.string.next_breath);
            String description = String.format(string2,
                    Arrays.copyOf(new Object[]{habitDetailFragment.getString(intValue), ReminderUtils.formatTimeCompact(time, Locale.getDefault())}, 2));
            descTextView.setText(description);
            // Clicking OK dismisses the dialog, which in turn fires the dismiss listener set on
            // the builder above.
            okTextView.setOnClickListener(new DismissClickListener(dialog, 0));
            dialog.show();
        }
        break;
      }
      case 3: {
        HabitDetailFragment habitDetailFragment = this.fragment;
        UserSubscription userSubscription = (UserSubscription) obj;
        // A null subscription is ignored, so nothing reloads until a real status arrives.
        if (userSubscription != null) {
          HabitDetailViewModel habitDetailViewModel = habitDetailFragment.getHabitViewModel();
          if (userSubscription != UserSubscription.PREMIUM) {
            flag = false;
          }
          // Reload only when the premium state changed.
          if (flag != habitDetailViewModel.getInitialized()) {
            // Launched in the view model's scope, so the reload belongs to the view model rather
            // than to the fragment's view.
            CoroutineLaunchersKt.launch(ViewModelKt.getViewModelScope(habitDetailViewModel),
                    new ReloadHabitCoroutine(habitDetailViewModel, flag, null));
          }
        }
        break;
      }
      case 4: {
        HabitDetailFragment habitDetailFragment = this.fragment;
        UiHabitItemData uiHabitItemData = (UiHabitItemData) obj;
        // A missing habit is logged with the id from the navigation args, and the screen is
        // popped. If no NavController is found, the screen stays open.
        if (uiHabitItemData == null) {
          Logger logger = LoggerProvider.logger;
          ((CrashlyticsLogger) logger).logError(new Throwable("habit is missing " + habitDetailFragment.getArgs().getHabitId()));
          NavController navController = AppUtilsKt.findNavControllerOrNull(habitDetailFragment);
          if (navController != null) {
            navController.popBackStack();
          }
        } else {
          // The first entry colors labels in the listed state with the habit's foreground color;
          // the empty entry is the black fallback for every other state. ColorStateList uses the
          // first entry that matches, so this order matters.
          int[][] states = {new int[]{16842913}, new int[0]};
          int[] colors = new int[2];
          colors[0] = AppUtilsKt.parseColorOrDefault(uiHabitItemData.getForegroundColor(), null, 1);
          Context requiredContext = habitDetailFragment.requireContext();
          colors[1] = ContextCompat.getColor(requiredContext, R.color.black);
          ViewBinding daysBinding = habitDetailFragment.getBinding();
          ViewGroup daysRadioGroup = ((FragmentHabitDetailBinding) daysBinding).daysRadioGroup;
          int childCount = daysRadioGroup.getChildCount();
          // Visits indices 0 to childCount - 1 and casts each child to RadioButton, so the group
          // must hold only radio buttons. Each child gets its own ColorStateList.
          if (childCount > 0) {
            int index = 0;
            while (true) {
              int nextIndex = index + 1;
              View childAt = daysRadioGroup.getChildAt(index);
              ((RadioButton) childAt).setTextColor(new ColorStateList(states, colors));
              if (nextIndex >= childCount) {
                  break;
              }
              index = nextIndex;
            }
          }
          ViewBinding buttonBinding = habitDetailFragment.getBinding();
          ((FragmentHabitDetailBinding) buttonBinding).followButton.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{AppUtilsKt.parseColorOrDefault(uiHabitItemData.getForegroundColor(), null, 1)}));
          ViewBinding nameBinding = habitDetailFragment.getBinding();
          ((FragmentHabitDetailBinding) nameBinding).nameTextView.setText(uiHabitItemData.getName());
          ViewBinding descriptionBinding = habitDetailFragment.getBinding();
          ((FragmentHabitDetailBinding) descriptionBinding).descriptionTextView.setText(uiHabitItemData.getImageDescription());
          ViewBinding tintBinding = habitDetailFragment.getBinding();
          ((FragmentHabitDetailBinding) tintBinding).followButton.getBackgroundTintList();
          Context context = habitDetailFragment.getContext();
          // The image loads through the application context only while the fragment still has a
          // context. A detached fragment skips the image.
          if (context != null) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
              String imageUrl = uiHabitItemData.getImageUrl();
              ViewBinding imageBinding = habitDetailFragment.getBinding();
              ImageView topImageView = ((FragmentHabitDetailBinding) imageBinding).topImageView;
              ViewUtils.loadImage(applicationContext, imageUrl, null, null, topImageView, false, false, false, false, null);
            }
          }
        }
        break;
      }
      // Any kind above 4 lands here and expects a Boolean value.
      default: {
        ViewBindingFragment viewBindingFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        // Only true presses the back button; false leaves the screen as it is.
        if (bool.booleanValue()) {
          ViewBinding binding = viewBindingFragment.getBinding();
          ((FragmentHabitDetailBinding) binding).backButton.callOnClick();
        }
        break;
      }
    }
  }
}
