// Stands in for the Firebase SDK (firebase-auth: FirebaseAuth), which no registry here serves.
// Accounts live in memory: email/password sign-up and sign-in with the service's error cases,
// password reset, custom tokens (as the backend stand-in mints them) and provider credentials
// (Google, Facebook, Apple) accepted as the sign-in service would.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** Accounts by email (password accounts) or by "provider:token" / uid (the others). */
    private final Map<String, FirebaseUser> accounts = new LinkedHashMap<>();
    private final List<AuthStateListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FirebaseUser currentUser;

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** The listener hears the current state once now (on the main thread) and every change after. */
    public void addAuthStateListener(AuthStateListener listener) {
        synchronized (this) {
            listeners.add(listener);
        }
        mainHandler.post(() -> listener.onAuthStateChanged(this));
    }

    public synchronized void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || !EMAIL.matcher(email.trim()).matches()) return Tasks.forException(invalidEmail());
        if (password == null || password.length() < 6) return Tasks.forException(weakPassword());
        String key = email.trim().toLowerCase();
        if (accounts.containsKey(key)) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(newUid(), "password", email.trim(), password);
        accounts.put(key, user);
        // The returned task is already complete when this returns, whereas the SDK completes it
        // only after the auth service replies.
        return signedIn(user, true, null);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (email == null || !EMAIL.matcher(email.trim()).matches()) return Tasks.forException(invalidEmail());
        FirebaseUser user = accounts.get(email.trim().toLowerCase());
        if (user == null) return Tasks.forException(userNotFound());
        if (!user.password.equals(password)) return Tasks.forException(wrongPassword());
        return signedIn(user, false, null);
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (email == null || !EMAIL.matcher(email.trim()).matches()) return Tasks.forException(invalidEmail());
        // No email is sent in this stub; the SDK asks the auth service to send the reset message.
        if (!accounts.containsKey(email.trim().toLowerCase())) return Tasks.forException(userNotFound());
        return Tasks.forResult(null);
    }

    /** A custom token is either a JWT whose payload holds "uid" (unsigned, as the emulator accepts) or the uid itself. */
    public synchronized Task<AuthResult> signInWithCustomToken(String token) {
        String uid = token;
        try {
            String[] parts = token.split("\\.");
            // The JWT signature is never checked, and a token without three dot-separated parts is
            // taken as the uid itself, unlike the SDK, where the service rejects malformed or
            // wrongly signed custom tokens.
            if (parts.length == 3) {
                uid = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8")).getString("uid");
            }
        } catch (Exception e) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CUSTOM_TOKEN",
                    "The custom token format is incorrect. Please check the documentation."));
        }
        return signInAccount(uid, "custom", null, null);
    }

    /** Any token from Google, Facebook or Apple is accepted; one account per provider and token. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // The token is never verified with the provider, and each distinct token string gets its
        // own account with no email, whereas the SDK has the service check the token and match
        // accounts by the provider's user id.
        return signInAccount(credential.provider + ":" + credential.token, credential.provider, credential, null);
    }

    public synchronized Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        // No sign-in screen is started in this stub, and the account is keyed by provider and app
        // package, so each app gets one account per provider.
        return signInAccount(provider.getProviderId() + ":" + activity.getPackageName(), provider.getProviderId(), null, null);
    }

    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public void signOut() {
        synchronized (this) {
            currentUser = null;
        }
        mainHandler.post(this::notifyListeners);
    }

    private Task<AuthResult> signInAccount(String key, String providerId, AuthCredential credential, String email) {
        FirebaseUser user = accounts.get(key);
        boolean isNew = user == null;
        if (isNew) {
            user = new FirebaseUser(key.contains(":") ? newUid() : key, providerId, email, null);
            accounts.put(key, user);
        }
        return signedIn(user, isNew, credential);
    }

    private Task<AuthResult> signedIn(FirebaseUser user, boolean isNew, AuthCredential credential) {
        currentUser = user;
        mainHandler.post(this::notifyListeners);
        return Tasks.forResult(new AuthResult(user, new AdditionalUserInfo(user.providerId, isNew), credential));
    }

    private void notifyListeners() {
        List<AuthStateListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (AuthStateListener listener : copy) listener.onAuthStateChanged(this);
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }

    static FirebaseAuthWeakPasswordException weakPassword() {
        return new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
                "The given password is invalid. [ Password should be at least 6 characters ]",
                "Password should be at least 6 characters");
    }

    static FirebaseAuthInvalidCredentialsException wrongPassword() {
        return new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                "The password is invalid or the user does not have a password.");
    }

    private static FirebaseAuthInvalidCredentialsException invalidEmail() {
        return new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
    }

    private static FirebaseAuthInvalidUserException userNotFound() {
        return new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                "There is no user record corresponding to this identifier. The user may have been deleted.");
    }
}
