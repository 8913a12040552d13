/*
 * Drives a max-exhale screen from two androidx Observer sources, with the constructor id deciding
 * which one an instance handles. Id 0 shows each elapsed-time value as formatted text, and any
 * other id responds to RunningState changes. A state change updates the label, the visibility of
 * hideWhileRunningView, the MotionLayout state, the animation and the start/stop text. States past
 * the first two also report a completed exhale, with the current time, to the session registry
 * and, when an application context exists, to AppsFlyer. Both ids fetch the view binding from the
 * fragment, so it must be present whenever a value is delivered.
 */
package app.challenge.listeners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.pridevex.android.databinding.FragmentMaxExhaleBinding;
import app.logging.CrashlyticsLogger;
import app.logging.Logger2;
import app.logging.LoggerProvider;
import app.premium.AppContextHolder;
import app.state.SessionRegistry;

import com.appsflyer.AppsFlyerLib;
import com.pridevex.android.R;
import com.pridevex.android.presentation.challenge.MaxExhaleFragment;
import com.pridevex.android.presentation.challenge.model.RunningState;
import com.pridevex.android.presentation.common.view.ViewBindingFragment;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import reminder.util.ReminderUtils;

import androidx.viewbinding.ViewBinding;

public final class MaxExhaleStateObserver implements Observer {
    // 0 observes the elapsed time, any other value observes the running state
    public final int id;
    /**
     * Fragment providing the view binding and the view model; each callback reads them from it
     * when it runs.
     */
    public final MaxExhaleFragment fragment;

    public MaxExhaleStateObserver(MaxExhaleFragment maxExhaleFragment, int i) {
        this.id = i;
        this.fragment = maxExhaleFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            switch (id) {
                case 0: {
                    ViewBindingFragment viewBindingFragment = this.fragment;
                    // The cast expects an id 0 instance to be registered only on an Integer
                    // source; another value type throws ClassCastException.
                    Integer num = (Integer) obj;
                    Intrinsics.checkNotNullParameter(viewBindingFragment, "this$0");
                    ViewBinding binding = viewBindingFragment.getBinding();
                    // If the fragment holds no binding when a value arrives, this throws instead
                    // of skipping the update.
                    Intrinsics.checkNotNull(binding);
                    TextView timeText = ((FragmentMaxExhaleBinding) binding).timerTextView;
                    // A null time throws here, before intValue would unbox it.
                    Intrinsics.checkNotNullExpressionValue(num, "it");
                    timeText.setText(ReminderUtils.formatDuration(num.intValue()));
                    return;
                }
                default: {
                    MaxExhaleFragment maxExhaleFragment = this.fragment;
                    // The cast expects instances with a nonzero id to be registered only on a
                    // RunningState source.
                    RunningState runningState = (RunningState) obj;
                    Intrinsics.checkNotNullParameter(maxExhaleFragment, "this$0");
                    ViewBinding binding = maxExhaleFragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    FragmentMaxExhaleBinding fragmentMaxExhaleBinding = (FragmentMaxExhaleBinding) binding;
                    // Position of the state in the fragment's state mapping, -1 when there is no state
                    int stateIndex;
                    // A null state becomes -1 and therefore takes the last-exhale branch, like any
                    // constant after the second.
                    if (runningState == null) {
                        stateIndex = -1;
                    } else {
                        // For example, ordinal 0 gives 1 (personal-best branch), ordinal 1 gives 2
                        // (running branch), and ordinal 2 gives 3, which falls to the last-exhale
                        // branch.
                        stateIndex = runningState.ordinal() + 1;
                    }
                    // State 1 shows the personal best, state 2 the running screen, and any other
                    // value, null included, shows the last exhale and logs a completion.
                    if (stateIndex != 1) {
                        if (stateIndex != 2) {
                            fragmentMaxExhaleBinding.hideWhileRunningView.setVisibility(View.VISIBLE);
                            fragmentMaxExhaleBinding.labelText.setText(R.string.last_exhale);
                            ViewBinding currentBinding = maxExhaleFragment.getBinding();
                            Intrinsics.checkNotNull(currentBinding);
                            ((FragmentMaxExhaleBinding) currentBinding).motionLayout.transitionToState(R.id.exhale_not_running);
                            // Pausing without rewinding leaves the animation on the frame where
                            // the exhale ended.
                            fragmentMaxExhaleBinding.animationView.pauseAnimation();
                            fragmentMaxExhaleBinding.startTextView.setText(R.string.start);
                            // The time is taken from the view model when this state arrives; a
                            // null value is removed from the JSON by put yet remains in the
                            // AppsFlyer map.
                            Map properties = MapsKt.mapOf(new Pair<>("time", maxExhaleFragment.getViewModel().getTime().getValue()), new Pair<>("context", "Me"));
                            JSONObject jsonObject = new JSONObject();
                            for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
                                jsonObject.put((String) entry.getKey(), entry.getValue());
                            }
                            SessionRegistry.getInstance().logEvent("Completed max exhale", jsonObject);
                            Context context = AppContextHolder.appContext;
                            // With no application context only the session registry records the
                            // completion.
                            if (context != null) {
                                AppsFlyerLib.getInstance().logEvent(context, "Completed max exhale", properties);
                            }
                            Logger2 logger2 = LoggerProvider.logger;
                            String message = "Completed max exhale:" + properties;
                            Objects.requireNonNull((CrashlyticsLogger) logger2);
                            Intrinsics.checkNotNullParameter(message, "msg");
                        } else {
                            // INVISIBLE keeps the view's layout space, so nothing around it moves
                            // while the exhale runs.
                            fragmentMaxExhaleBinding.hideWhileRunningView.setVisibility(View.INVISIBLE);
                            fragmentMaxExhaleBinding.labelText.setText(R.string.stop_if_headed);
                            ViewBinding currentBinding = maxExhaleFragment.getBinding();
                            Intrinsics.checkNotNull(currentBinding);
                            ((FragmentMaxExhaleBinding) currentBinding).motionLayout.transitionToState(R.id.exhaleRunning);
                            // Setting progress to 0 before playAnimation makes each run begin at
                            // the first frame instead of where the last run stopped.
                            fragmentMaxExhaleBinding.animationView.setProgress(0.0F);
                            fragmentMaxExhaleBinding.animationView.playAnimation();
                            fragmentMaxExhaleBinding.startTextView.setText(R.string.stop);
                        }
                    } else {
                        fragmentMaxExhaleBinding.labelText.setText(R.string.personal_best);
                        fragmentMaxExhaleBinding.hideWhileRunningView.setVisibility(View.VISIBLE);
                        ViewBinding currentBinding = maxExhaleFragment.getBinding();
                        Intrinsics.checkNotNull(currentBinding);
                        ((FragmentMaxExhaleBinding) currentBinding).motionLayout.transitionToState(R.id.exhale_not_running);
                        fragmentMaxExhaleBinding.animationView.pauseAnimation();
                        // This branch, unlike the last-exhale one, rewinds the animation to its
                        // start, and it logs no event.
                        fragmentMaxExhaleBinding.animationView.setProgress(0.0F);
                        fragmentMaxExhaleBinding.startTextView.setText(R.string.start);
                    }
                    return;
                }
            }
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw keyword only closes the catch block, so a
            // JSONException from put reaches the caller of onChanged unwrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked, erased cast lets the original Throwable propagate with its own type and
        // stack trace.
        throw (T) thrown;
    }
}
