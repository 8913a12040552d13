/*
 * Observes MainFragment data and applies it to the screen. With kind 0, a ProfileState decides
 * whether the shortcuts layout and panel should show, and they fade in or out only when that
 * differs from what is on screen. With any other kind, a pair of lists feeds the practice adapter
 * and, by a DiffUtil diff, the extra item adapter. The two stored YoYo handles let a show request
 * stop a hide that is still running.
 */
package app.main;

import android.content.res.Resources;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import com.pridevex.android.databinding.FragmentMainBinding;
import app.extensions.ResourceUtils;
import app.extras.ExtraItemAdapter;
import app.extras.ExtraItemDiffCallback;
import app.practice.ui.PracticeItemAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.pridevex.android.presentation.main.MainFragment;
import com.pridevex.android.presentation.profile.model.ProfileState;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import kotlin.Pair;

import androidx.viewbinding.ViewBinding;

import java.util.List;

public final class MainObserver implements Observer {
    /**
     * 0 routes values to the ProfileState branch; any other value routes them to the pair-of-lists
     * branch.
     */
    public final int kind;
    public final MainFragment fragment;
    /**
     * Both handles are set only together, when a hide starts, so layoutFadeOut is non-null
     * whenever panelFadeOut is.
     */
    private YoYo.YoYoString layoutFadeOut;
    private YoYo.YoYoString panelFadeOut;

    public MainObserver(final MainFragment fragment, final int n) {
        this.kind = n;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final int kind = this.kind;
        switch (kind) {
            default: {
                final MainFragment fragment = this.fragment;
                final Pair pair = (Pair)o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final PracticeItemAdapter practiceAdapter = fragment.practiceAdapter;
                if (practiceAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("practiceAdapter");
                    throw null;
                }
                // The first list replaces the practice items through the adapter's own
                // updateItems, with no diffing done here.
                practiceAdapter.updateItems((List)pair.getFirst());
                final ExtraItemAdapter extraItemAdapter = fragment.extraItemAdapter;
                if (extraItemAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("extraItemAdapter");
                    throw null;
                }
                final List newItems = (List)pair.getSecond();
                Intrinsics.checkNotNullParameter(newItems, "newItems");
                // The diff must be computed while items still holds the old list; assigning first
                // would compare the new list with itself and dispatch no changes.
                final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ExtraItemDiffCallback(extraItemAdapter.items, newItems));
                extraItemAdapter.items = newItems;
                // Dispatching after the assignment means the adapter already serves the new list
                // when it is told which positions changed.
                diffResult.dispatchUpdatesTo(extraItemAdapter);
                return;
            }
            case 0: {
                final MainFragment fragment2 = this.fragment;
                final ProfileState profileState = (ProfileState)o;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Shortcuts are shown only for the shortcuts and avatar states
                int n;
                // For example, AVATAR gives n = 1, while any other state, including null, gives 0.
                if (profileState != ProfileState.SHORTCUTS && profileState != ProfileState.AVATAR) {
                    n = 0;
                }
                else {
                    n = 1;
                }
                final ViewBinding binding = fragment2.getBinding();
                Intrinsics.checkNotNull(binding);
                final View shortcutsLayout = ((FragmentMainBinding)binding).shortcutsContainer.shortcutsLayout;
                Intrinsics.checkNotNullExpressionValue(shortcutsLayout, "binding.shortcutsContainer.shortcutsLayout");
                // n2 is 1 only if the layout is VISIBLE and no hide animation is still running.
                int n2 = 1;
                // INVISIBLE and GONE both count as hidden, and so does a layout still fading out.
                if (shortcutsLayout.getVisibility() != View.VISIBLE || (this.panelFadeOut != null && this.panelFadeOut.isRunning())) {
                    n2 = 0;
                }
                // Nothing changes when the wanted state matches the current one. For example, a
                // second hide while a fade-out is running returns here and does not restart it.
                if (n2 == n) {
                    return;
                }
                final Resources resources = fragment2.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                // Both animations in each branch use this one duration, so the layout and the
                // panel finish together.
                final long defaultAnimationDuration = ResourceUtils.getDefaultAnimationDuration(resources);
                if (n != 0) {
                    final ViewBinding binding2 = fragment2.getBinding();
                    Intrinsics.checkNotNull(binding2);
                    final View shortcutsLayout2 = ((FragmentMainBinding)binding2).shortcutsContainer.shortcutsLayout;
                    Intrinsics.checkNotNullExpressionValue(shortcutsLayout2, "binding.shortcutsContainer.shortcutsLayout");
                    // The running hide is stopped before VISIBLE is set below, so the visibility
                    // set in this branch is the last one applied.
                    if (this.panelFadeOut != null && this.panelFadeOut.isRunning()) {
                        this.layoutFadeOut.stop(true);
                        this.panelFadeOut.stop(true);
                    }
                    // The layout becomes VISIBLE first, because fading in a view that is still
                    // GONE would show nothing.
                    shortcutsLayout2.setVisibility(View.VISIBLE);
                    final YoYo.AnimationComposer fadeIn = YoYo.with(Techniques.FadeIn).duration(defaultAnimationDuration);
                    final ViewBinding binding3 = fragment2.getBinding();
                    Intrinsics.checkNotNull(binding3);
                    fadeIn.playOn((View)((FragmentMainBinding)binding3).shortcutsContainer.shortcutsLayout);
                    final YoYo.AnimationComposer duration = YoYo.with(Techniques.FadeInUp).duration(defaultAnimationDuration);
                    final ViewBinding binding4 = fragment2.getBinding();
                    Intrinsics.checkNotNull(binding4);
                    duration.playOn((View)((FragmentMainBinding)binding4).shortcutsContainer.shortcutsPanel);
                }
                else {
                    // Only the panel's fade-out has the end callback that sets the layout GONE.
                    // Until that callback runs, the layout stays VISIBLE, so the running check
                    // above is what marks it as hidden.
                    final YoYo.AnimationComposer fadeOut = YoYo.with(Techniques.FadeOut).duration(defaultAnimationDuration);
                    final ViewBinding binding5 = fragment2.getBinding();
                    Intrinsics.checkNotNull(binding5);
                    this.layoutFadeOut = fadeOut.playOn((View)((FragmentMainBinding)binding5).shortcutsContainer.shortcutsLayout);
                    final YoYo.AnimationComposer onEnd = YoYo.with(Techniques.FadeOutDown).duration(defaultAnimationDuration).onEnd(new MainNavListener(fragment2, 2));
                    final ViewBinding binding6 = fragment2.getBinding();
                    Intrinsics.checkNotNull(binding6);
                    this.panelFadeOut = onEnd.playOn((View)((FragmentMainBinding)binding6).shortcutsContainer.shortcutsPanel);
                }
            }
        }
    }
}
