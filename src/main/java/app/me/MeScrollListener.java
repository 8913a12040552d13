/*
 * Keeps the view model's visibility flag in step with the scroll position: true once the scroll
 * view is scrolled down from the top, false when it is back at the top.
 */
package app.me;

import android.view.ViewTreeObserver;

import com.pridevex.android.presentation.me.MeFragment;

import com.pridevex.android.databinding.FragmentMeBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MeScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final MeFragment fragment;
    public final FragmentMeBinding binding;

    public MeScrollListener(MeFragment fragment, FragmentMeBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onScrollChanged() {
        var viewModel = fragment.getViewModel();
        if (binding.scrollView.getScrollY() > 0) {
            // Writes only on a change, so continuous scrolling does not re-emit the same value; a
            // flag that was never set (null) is written by neither branch.
            if (Intrinsics.areEqual(viewModel.getVisibility().getValue(), false)) {
                viewModel.getVisibility().setValue(true);
            }
        } else {
            if (Intrinsics.areEqual(viewModel.getVisibility().getValue(), true)) {
                viewModel.getVisibility().setValue(false);
            }
        }
    }
}
