package app.login;

import appcore.CoreApp;

import authapi.ApiCall;
import authapi.AuthApiClient;
import authapi.UpdateProfileCall;

import authsupport.AuthCallback;
import authsupport.AuthOutcome;
import authsupport.AuthUser;
import authsupport.ProfileUpdate;

import com.google.firebase.auth.FirebaseAuth;

import concurrency.TaskLauncher;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.tasks.Task;
import tasks.TaskCompleteListener;

/**
 * Runs when the sign-in or sign-up task finishes. The owner and name fields hold the login view
 * model and the entered name.
 */
public final class AuthCompleteListener implements TaskCompleteListener {
    public final LoginViewModel owner;

    public final String name;

    public AuthCompleteListener(LoginViewModel loginViewModel, String name) {
        this.owner = loginViewModel;
        this.name = name;
    }

    @Override
    public final void onComplete(Task task) {
        LoginViewModel loginViewModel = this.owner;
        String name = this.name;
        Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
        Intrinsics.checkNotNullParameter(name, "$name");
        Intrinsics.checkNotNullParameter(task, "task");
        // The name is pushed only for a successful task with a non-null user. The profile request
        // is submitted and not awaited.
        if (task.isSuccessful()) {
            AuthUser user = ((AuthOutcome) task.getResult()).getUser();
            if (user != null) {
                // Push the entered name to the signed-in user's profile
                ProfileUpdate profileUpdate = new ProfileUpdate(name, null, false, false);
                FirebaseAuth instance = FirebaseAuth.getInstance(user.getApp());
                Objects.requireNonNull(instance);
                AuthApiClient apiClient = instance.e;
                CoreApp app = instance.a;
                AuthCallback callback = new AuthCallback(instance, 1);
                Objects.requireNonNull(apiClient);
                ApiCall call = new UpdateProfileCall(profileUpdate);
                call.setApp(app);
                call.setUser(user);
                call.setCallback(callback);
                // One callback object receives both the success and the failure of the profile
                // update.
                call.setFailureCallback(callback);
                apiClient.submit(call);
            }
        }
        // This runs on every outcome, failed tasks included. It may start before the profile
        // update completes, so the continuation cannot rely on the new name.
        TaskLauncher.launch(ViewModelKt.getViewModelScope(loginViewModel), new ProcessLoginTaskContinuation(task, loginViewModel, name, null));
    }
}
