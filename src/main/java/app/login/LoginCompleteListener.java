/*
 * Reacts to a finished sign-in task in one of two ways, chosen by the mode given at construction.
 * Mode 0 writes either a success flag or an error message into the view model's state flows. Every
 * other mode passes the task to the view model's processLoginTask with a null second argument. In
 * the click handler, a cached pending result is completed with mode 2 and a fresh provider sign-in
 * with mode 4.
 */
package app.login;

import com.pridevex.android.presentation.common.model.DisposableValueKt;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;

public final class LoginCompleteListener implements OnCompleteListener {
    /**
     * Any value outside 0 to 5 falls to the default branch, which does the same as modes 1 to 5.
     */
    public final int mode;
    public final LoginViewModel viewModel;

    public LoginCompleteListener(LoginViewModel loginViewModel, int mode) {
        this.mode = mode;
        this.viewModel = loginViewModel;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0: {
                LoginViewModel loginViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    // On success, loginSuccessState gets TRUE wrapped by
                    // DisposableValueKt.disposable. The value read first only serves as the
                    // expected value for compareAndSet.
                    MutableStateFlow loginSuccessState = loginViewModel.loginSuccessState;
                    Object current;
                    // retried until the state was not changed concurrently
                    do {
                        current = loginSuccessState.getValue();
                    } while (!loginSuccessState.compareAndSet(current, DisposableValueKt.disposable(Boolean.TRUE)));
                } else {
                    MutableStateFlow messageState = loginViewModel.messageState;
                    Object current;
                    Exception exception;
                    // Failures use the same compare-and-set loop. The stored message is the task's
                    // exception message, or null when the task carries no exception. For example,
                    // a failed task whose exception says "Network error" stores
                    // disposable("Network error").
                    do {
                        current = messageState.getValue();
                        exception = task.getException();
                    } while (!messageState.compareAndSet(current, DisposableValueKt.disposable(exception == null ? null : exception.getMessage())));
                }
                return;
            }
            case 1: {
                LoginViewModel loginViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                loginViewModel.processLoginTask(task, null);
                return;
            }
            case 2: {
                LoginViewModel loginViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                loginViewModel.processLoginTask(task, null);
                return;
            }
            case 3: {
                LoginViewModel loginViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                loginViewModel.processLoginTask(task, null);
                return;
            }
            case 4: {
                LoginViewModel loginViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                loginViewModel.processLoginTask(task, null);
                return;
            }
            case 5: {
                LoginViewModel loginViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                loginViewModel.processLoginTask(task, null);
                return;
            }
            // Unlike modes 1 to 5, this branch checks only that the task is not null and does not
            // check the view model.
            default: {
                LoginViewModel loginViewModel = this.viewModel;
                Intrinsics.checkNotNullExpressionValue(task, "task");
                loginViewModel.processLoginTask(task, null);
                return;
            }
        }
    }
}
