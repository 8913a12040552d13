// Stands in for the Firebase SDK (firebase-auth: FirebaseUser), which no registry here serves.
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** An account of the in-memory auth service. */
public class FirebaseUser {
    final String uid;
    final String providerId;
    String email;
    String password;
    String displayName;
    Uri photoUrl;

    FirebaseUser(String uid, String providerId, String email, String password) {
        this.uid = uid;
        this.providerId = providerId;
        this.email = email;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    /** The provider the account signed in with: "password", "google.com", "facebook.com", "apple.com" or "custom". */
    public String getProviderId() {
        return providerId;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Null when the account has no photo, as in the SDK. */
    @Nullable
    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public boolean isAnonymous() {
        return false;
    }

    /** Only this account's own password credential passes, as the service checks it. */
    public Task<Void> reauthenticate(AuthCredential credential) {
        if (password == null || !EmailAuthProvider.PROVIDER_ID.equals(credential.provider) || !password.equals(credential.token)) {
            return Tasks.forException(FirebaseAuth.wrongPassword());
        }
        return Tasks.forResult(null);
    }

    public Task<Void> updatePassword(String newPassword) {
        if (newPassword == null || newPassword.length() < 6) {
            return Tasks.forException(FirebaseAuth.weakPassword());
        }
        password = newPassword;
        return Tasks.forResult(null);
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        request.applyTo(this);
        return Tasks.forResult(null);
    }
}
