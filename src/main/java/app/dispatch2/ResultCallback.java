/*
 * Completion listener for asynchronous results, bound at construction to one of three owners. Kind
 * 0 forwards the result to q1_2.a. Kind 1 stores a successful result in a ProfileViewModel's state
 * flow and ignores failures. Kind 2 updates a ChangePasswordViewModel, marking success or posting
 * the failure message.
 */
package app.dispatch2;

import androidx.lifecycle.e0_2;

import app.async.AsyncResult;
import app.async.CompletionListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.settings.ChangePasswordViewModel;
import app.avatar.ProfileViewModel;

import bo.app.q1_2;

import com.pridevex.android.presentation.common.model.DisposableValueKt;

public final class ResultCallback implements CompletionListener {
    public final int kind;
    public final Object owner;

    public ResultCallback(ProfileViewModel owner) {
        this.kind = 1;
        this.owner = owner;
    }

    public ResultCallback(ChangePasswordViewModel owner) {
        this.kind = 2;
        this.owner = owner;
    }

    public ResultCallback(q1_2 owner) {
        this.kind = 0;
        this.owner = owner;
    }

    @Override
    public final void onComplete(AsyncResult result) {
        switch (kind) {
            case 0: {
                q1_2.a(((q1_2)owner), result);
                break;
            }
            case 1: {
                ProfileViewModel viewModel = (ProfileViewModel)owner;
                if (result.isSuccessful()) {
                    MutableStateFlow<Object> latestResult = viewModel.latestResult;
                    // retry until the flow value is atomically replaced by the result
                    while (!latestResult.compareAndSet(latestResult.getValue(), result.getResult())) {
                    }
                }
                break;
            }
            case 2: {
                ChangePasswordViewModel vm = (ChangePasswordViewModel)owner;
                if (result.isSuccessful()) {
                    ((e0_2)vm.passwordChanged.getValue()).m(true);
                } else {
                    // On failure, the exception's message, or null when the result carries no
                    // exception, is wrapped by DisposableValueKt.disposable and passed to m of the
                    // messages value.
                    e0_2 messages = (e0_2)vm.messages.getValue();
                    Exception exception = result.getException();
                    messages.m(DisposableValueKt.disposable(exception == null ? null : exception.getMessage()));
                }
                break;
            }
        }
    }
}
