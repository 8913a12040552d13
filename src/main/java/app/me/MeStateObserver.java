/*
 * Pushes LiveData updates into the profile screen's views, with the constructor's type code
 * choosing how each value is handled. Code 0 treats the value as a subscription and attaches a
 * layout listener to the root view that receives it; any other code treats it as profile data and
 * fills the statistics, level bar and chart. The value is cast without a check, so each instance
 * must observe a source of the matching type.
 */
package app.me;

import kotlin.jvm.functions.Function2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.pridevex.android.R;
import com.pridevex.android.presentation.common.model.UiMeData;
import com.pridevex.android.presentation.common.model.UserSubscription;
import com.pridevex.android.presentation.me.MeFragment;

import com.pridevex.android.databinding.FragmentMeBinding;

import reminder.util.ReminderUtils;
import androidx.viewbinding.ViewBinding;

public final class MeStateObserver implements Observer<Object> {
    public final int type;
    public final MeFragment fragment;

    public MeStateObserver(MeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        switch (type) {
            case 0:
                handleSubscription(fragment, (UserSubscription) o);
                return;
            default:
                // A null profile value passes the cast and is ignored by handleUserState.
                handleUserState(fragment, (UiMeData) o);
                return;
        }
    }

    private void handleSubscription(MeFragment fragment, UserSubscription subscription) {
        final ViewBinding binding = fragment.getBinding();
        final View root = ((FragmentMeBinding) binding).getRoot();
        // Work on the subscription is handed to SubscriptionLayoutListener, which runs when the
        // root view's layout changes rather than at once.
        root.addOnLayoutChangeListener(new SubscriptionLayoutListener(subscription, fragment));
    }

    private void handleUserState(MeFragment fragment, UiMeData data) {
        if (data == null) return;
        final ViewBinding binding = fragment.getBinding();
        final FragmentMeBinding meBinding = (FragmentMeBinding) binding;
        // Current streak
        meBinding.currentStreakText.setText(String.valueOf(data.getCurrentStreak()));
        // Top streak
        meBinding.topStreakText.setText(String.valueOf(data.getTopStreak()));
        // Mindful minutes
        meBinding.mindfulMinutesText.setText(String.valueOf(data.getMindfulMinutes()));
        // Total breaths
        meBinding.totalBreathsText.setText(String.valueOf(data.getTotalBreaths()));
        // Max exhale
        if (data.getMaxExhale() > 0) {
            // A positive duration is formatted and inserted into the template string; zero or a
            // negative value shows a prompt to take the test instead.
            meBinding.maxExhaleText.setText(String.format(
                fragment.getString(R.string.max_exhale_time),
                ReminderUtils.formatDuration(data.getMaxExhale())
            ));
        } else {
            meBinding.maxExhaleText.setText(R.string.test_exhale);
        }
        // Breath hold
        if (data.getBreathHold() > 0) {
            // Same rule as max exhale, using the breath-hold strings.
            meBinding.breathHoldText.setText(String.format(
                fragment.getString(R.string.max_breath_hold),
                ReminderUtils.formatDuration(data.getBreathHold())
            ));
        } else {
            meBinding.breathHoldText.setText(R.string.test_breath);
        }

        // Level
        var level = data.getLevel();
        ((FragmentMeBinding) fragment.getBinding()).levelText.setText(String.valueOf(level.getLevelId()));
        ((FragmentMeBinding) fragment.getBinding()).levelProgress.setMax(level.getXpNextLevel());
        ((FragmentMeBinding) fragment.getBinding()).levelProgress.setProgress(level.getXpFromPrevious());
        // Chart
        var chart = data.getTopBreathsChart();
        // An empty chart hides both the container and the compose view; otherwise both are shown
        // and the compose content is rebuilt from the new chart on each update.
        if (chart.getItems().isEmpty()) {
            ((FragmentMeBinding) fragment.getBinding()).chartComposeView.setVisibility(View.GONE);
            ((FragmentMeBinding) fragment.getBinding()).chartContainer.setVisibility(View.GONE);
        } else {
            ((FragmentMeBinding) fragment.getBinding()).chartComposeView.setVisibility(View.VISIBLE);
            ((FragmentMeBinding) fragment.getBinding()).chartContainer.setVisibility(View.VISIBLE);
            ((FragmentMeBinding) fragment.getBinding()).chartComposeView.setContent(
                    (Function2) ChartScreenKt.getChartScreen().invoke(chart)
            );
        }
        // This runs the first leaderboard tab's click handler on every data update, so the leaderboard shows untapped.
        meBinding.meControl.callOnClick();
    }
}
