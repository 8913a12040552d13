/*
 * Handles clicks on the avatar screen, with the behaviour picked by the action code fixed at
 * construction. Action 0 takes the fragment's view model and launches an AvatarLaunchTask in that
 * view model's coroutine scope. Any other code looks up a navigator for the fragment and calls o()
 * on it.
 */
package app.avatar;

import android.view.View;

import b4.m_2;

import com.pridevex.android.presentation.profile.SelectAvatarFragment;

import launching.CoroutineLaunchersKt;

import navigation.NavigationLookup;

import androidx.lifecycle.ViewModelKt;

public final class AvatarClickListener implements View.OnClickListener {
    public final int action;
    public final SelectAvatarFragment fragment;

    public AvatarClickListener(SelectAvatarFragment selectAvatarFragment, int action) {
        this.action = action;
        this.fragment = selectAvatarFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                AvatarViewModel viewModel = this.fragment.getViewModel();
                // Running in viewModelScope ties the task to the view model's lifetime: clearing
                // the view model cancels it.
                CoroutineLaunchersKt.launch(ViewModelKt.getViewModelScope(viewModel), new AvatarLaunchTask(viewModel, null));
                return;
            }
            default: {
                m_2 navigator = NavigationLookup.find(this.fragment);
                // When the lookup finds nothing, the click does nothing.
                if (navigator != null) {
                    navigator.o();
                }
                return;
            }
        }
    }
}
