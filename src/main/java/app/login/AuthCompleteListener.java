package app.login;



import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;

import com.google.firebase.auth.FirebaseAuth;


import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Runs when the sign-in or sign-up task finishes. The owner and name fields hold the login view
 * model and the entered name.
 */
public final class AuthCompleteListener implements OnCompleteListener<AuthResult> {
    public final LoginViewModel owner;

    public final String name;

    public AuthCompleteListener(LoginViewModel loginViewModel, String name) {
        this.owner = loginViewModel;
        this.name = name;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        LoginViewModel loginViewModel = this.owner;
        String name = this.name;
        Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
        Intrinsics.checkNotNullParameter(name, "$name");
        Intrinsics.checkNotNullParameter(task, "task");
        // The name is pushed only for a successful task with a non-null user. The profile request
        // is submitted and not awaited.
        if (task.isSuccessful()) {
            FirebaseUser user = ((AuthResult) task.getResult()).getUser();
            if (user != null) {
                // Push the entered name to the signed-in user's profile
/* Out of the build: R8 inlined Firebase Auth's internal profile call here; the public call below does the same.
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
*/
                user.updateProfile(new UserProfileChangeRequest.Builder().setDisplayName(name).build());
            }
        }
        // This runs on every outcome, failed tasks included. It may start before the profile
        // update completes, so the continuation cannot rely on the new name.
        loginViewModel.processLoginTask(task, name);
    }
}
