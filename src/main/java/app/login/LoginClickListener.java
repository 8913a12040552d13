package app.login;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.pridevex.android.presentation.login.LoginFragment;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi;
import com.bytedance.sdk.open.tiktok.ui.TikTokWebAuthorizeActivity;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;


import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;




import androidx.navigation.NavController;
import app.navigation.AppNavDirections;
import com.google.firebase.FirebaseApp;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import app.util.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import app.logging.CrashlyticsLogger;
import app.logging.LoggerProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
/**
 * One click handler shared by the login buttons. Mode picks the action by its case, and any value
 * above 4 falls to the default, which is Facebook login with the email read permission.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int mode) {
        this.mode = mode;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment loginFragment = this.fragment;
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // If no nav controller is found, the click does nothing.
                NavController navController = AppUtilsKt.findNavControllerOrNull(loginFragment);
                if (navController != null) {
                    navController.navigateUp();
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                NavController navController = AppUtilsKt.findNavControllerOrNull(loginFragment);
                if (navController != null) {
                    boolean isSignUp = loginFragment.getLoginConfig().getIsSignUp();
                    // The fragment's current sign-up flag is passed on, so the next screen opens
                    // in the same mode.
                    AppUtilsKt.navigateSafely(navController, new AppNavDirections.ToSignInUpDirections(null, isSignUp), null, 2);
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                ActivityResultLauncher<Intent> signInLauncher = loginFragment.signInLauncher;
/* Out of the build: R8 inlined the sign-in SDKs' internals here; the public call below does the same.
                GoogleCredentialProvider googleCredentialProvider = (GoogleCredentialProvider) loginFragment.googleSignInClient.getValue();
                Context context = googleCredentialProvider.context;
                // signInMode counts from 1, so modeIndex 2 means mode 3 and modeIndex 3 means mode
                // 4.
                int signInMode = googleCredentialProvider.getSignInMode();
                int modeIndex = signInMode - 1;
                if (signInMode == 0) {
                    throw null;
                }
                Intent intent;
                // Mode 3 gets the fallback action and mode 4 the plain intent. Every other mode
                // gets the NO_IMPL action, and all of them use the same sign-in options.
                if (modeIndex != 2) {
                    if (modeIndex != 3) {
                        GoogleSignInOptions googleSignInOptions = googleCredentialProvider.signInOptions;
                        GoogleSignInIntents.logger.debug("getNoImplementationSignInIntent()");
                        intent = GoogleSignInIntents.createSignInIntent(context, googleSignInOptions);
                        intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    } else {
                        intent = GoogleSignInIntents.createSignInIntent(context, googleCredentialProvider.signInOptions);
                    }
                } else {
                    GoogleSignInOptions googleSignInOptions = googleCredentialProvider.signInOptions;
                    GoogleSignInIntents.logger.debug("getFallbackSignInIntent()");
                    intent = GoogleSignInIntents.createSignInIntent(context, googleSignInOptions);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                }
*/
                Intent intent = loginFragment.getGoogleSignInClient().getSignInIntent();
                // The result returns through signInLauncher, not through this listener.
                signInLauncher.launch(intent, null);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                LoginViewModel loginViewModel = loginFragment.getLoginViewModel();
                Activity requireActivity = loginFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                Objects.requireNonNull(loginViewModel);
                Objects.requireNonNull((CrashlyticsLogger) LoggerProvider.logger);
                Intrinsics.checkNotNullParameter("loginWithApple", "msg");
                // A sign-in result already held for this FirebaseAuth is resumed instead of
                // starting a second flow.
/* Out of the build: R8 inlined the sign-in SDKs' internals here; the public call below does the same.
                CachedResult cachedResult = loginViewModel.getFirebaseAuth().k.cachedResult;
                Objects.requireNonNull(cachedResult);
                Task cachedTask;
                // a pending result is reused only while it is less than an hour old
                if (System.currentTimeMillis() - cachedResult.timestamp < 3600000L) {
                    cachedTask = cachedResult.task;
                } else {
                    cachedTask = null;
                }
*/
                Task cachedTask = loginViewModel.getFirebaseAuth().getPendingAuthResult();
                // A reused task completes through listener mode 2 and a fresh one through mode 4.
                // Both modes call handleAuthResult the same way.
                if (cachedTask != null) {
                    cachedTask.addOnCompleteListener(requireActivity, new LoginCompleteListener(loginViewModel, 2));
                } else {
                    FirebaseAuth firebaseAuth = loginViewModel.getFirebaseAuth();
/* Out of the build: R8 inlined the sign-in SDKs' internals here; the public call below does the same.
                    AppleProvider appleProvider = (AppleProvider) loginViewModel.appleAuthLazy.getValue();
                    Objects.requireNonNull(firebaseAuth);
                    Objects.requireNonNull(appleProvider, "null reference");
                    TaskCompletionSource resultHolder = new TaskCompletionSource<>();
                    AuthIntentState intentState = firebaseAuth.k.intentState;
                    int started;
                    // Only one receiver may be registered per intent state. A second tap while one
                    // is registered fails at once with status 17057 and launches nothing.
                    if (!intentState.registered) {
                        AuthIntentReceiver receiver = (AuthIntentReceiver) (intentState.receiver = new AuthIntentReceiver(intentState, requireActivity, resultHolder, firebaseAuth, null));
                        // The receiver is registered before the provider launches, so a broadcast
                        // sent during the flow has a listener. The receiver is handed
                        // resultHolder, whose task is the one returned below.
                        LocalBroadcastManager.getInstance(requireActivity)
                                .registerReceiver(receiver,
                                new IntentFilter("com.google.firebase.auth.ACTION_RECEIVE_FIREBASE_AUTH_INTENT"));
                        started = 1;
                        intentState.registered = true;
                    } else {
                        started = 0;
                    }
                    Task task;
                    if (started == 0) {
                        task = Tasks.forException(TaskFailures.toException(new Status(17057, (String) null)));
                    } else {
                        AuthHelper authHelper = firebaseAuth.k;
                        Context applicationContext = requireActivity.getApplicationContext();
                        Objects.requireNonNull(authHelper);
                        Objects.requireNonNull(applicationContext, "null reference");
                        // commit() writes synchronously, so the app name is stored before launch()
                        // hands control to another activity.
                        SharedPreferences.Editor edit = applicationContext.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0).edit();
                        FirebaseApp appInfo = firebaseAuth.a;
                        appInfo.checkNotDeleted();
                        edit.putString("firebaseAppName", appInfo.name);
                        edit.commit();
                        appleProvider.launch(requireActivity);
                        task = resultHolder.a;
                    }
*/
                    Task task = firebaseAuth.startActivityForSignInWithProvider(requireActivity, loginViewModel.getAppleAuth());
                    task.addOnCompleteListener(requireActivity, new LoginCompleteListener(loginViewModel, 4));
                }
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                LoginViewModel loginViewModel = loginFragment.getLoginViewModel();
                Objects.requireNonNull(loginViewModel);
                Objects.requireNonNull((CrashlyticsLogger) LoggerProvider.logger);
                Intrinsics.checkNotNullParameter("loginWithTikTok", "msg");
                // Without TikTok state, the click does nothing.
/* Out of the build: R8 inlined the sign-in SDKs' internals here; the public call below does the same.
                TikTokAuthState tikTokAuthState = loginViewModel.tikTokAuthState;
                if (tikTokAuthState != null) {
                    Objects.requireNonNull(loginViewModel.getRepository());
                    TikTokAppInfo[] tikTokAppInfoArr = tikTokAuthState.apps;
                    int length = tikTokAppInfoArr.length;
                    int index = 0;
                    TikTokAppInfo tikTokAppInfo;
                    // first installed app that supports the authorize activity and has a known signature
                    while (true) {
                        if (index >= length) {
                            tikTokAppInfo = null;
                            break;
                        }
                        tikTokAppInfo = tikTokAppInfoArr[index];
                        TikTokAppHandler handler = (TikTokAppHandler) tikTokAppInfo;
                        int usable;
                        // An app counts only when it supports the authorize activity at its API
                        // version and one of its installed signatures equals the expected one,
                        // ignoring case. An empty package name or signature, a null context or an
                        // empty signature list all count as no match.
                        if (handler.isApiSupported(handler.getPackageName(), "openauthorize.AwemeAuthorizedActivity", handler.getApiVersion())) {
                            Context context = handler.context;
                            String packageName = handler.getPackageName();
                            String signature = handler.getSignature();
                            int signatureMatches;
                            checked: {
                                noMatch: {
                                    if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(signature) && context != null) {
                                        List<String> signatures = SignatureUtils.getSignatures(context, packageName);
                                        if (signatures != null && signatures.size() > 0) {
                                            Iterator<String> iterator = signatures.iterator();
                                            do {
                                                if (!iterator.hasNext()) {
                                                    break noMatch;
                                                }
                                            } while (!signature.equalsIgnoreCase(iterator.next()));
                                            signatureMatches = 1;
                                            break checked;
                                        }
                                    }
                                }
                                signatureMatches = 0;
                            }
                            if (signatureMatches != 0) {
                                usable = 1;
                            } else {
                                usable = 0;
                            }
                        } else {
                            usable = 0;
                        }
                        if (usable != 0) {
                            break;
                        }
                        index++;
                    }
                    // With a matching app installed, its authorize activity is opened directly.
                    // Otherwise the in-app web authorization activity is used.
                    if (tikTokAppInfo != null) {
                        TikTokAuthRequest request = tikTokAuthState.request;
                        String packageName = tikTokAppInfo.getPackageName();
                        Objects.requireNonNull(request);
                        // An empty package name or a missing activity ends the click silently.
                        if (TextUtils.isEmpty(packageName)) {
                            return;
                        }
                        if ((Activity) request.activity == null) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // Both branches build the same parameter bundle. The later client key put
                        // replaces the null written here.
                        bundle.putInt("_bytedance_params_type", 1);
                        bundle.putBundle("_bytedance_params_extra", null);
                        bundle.putString("_bytedance_params_from_entry", null);
                        bundle.putString("_aweme_params_caller_open_sdk_common_name", "opensdk-oversea-external");
                        bundle.putString("_aweme_params_caller_open_sdk_common_version", "0.2.0.2");
                        bundle.putString("_bytedance_params_state", "northwind");
                        bundle.putString("_bytedance_params_client_key", null);
                        bundle.putString("_bytedance_params_redirect_uri", null);
                        bundle.putString("_bytedance_params_scope", "user.info.basic");
                        bundle.putString("_bytedance_params_optional_scope0", null);
                        bundle.putString("_bytedance_params_optional_scope1", null);
                        bundle.putString("_bytedance_params_client_key", (String) request.clientKey);
                        bundle.putString("_bytedance_params_type_caller_package",
                                ((Activity) request.activity).getPackageName());
                        if (TextUtils.isEmpty(null)) {
                            bundle.putString("_bytedance_params_from_entry",
                                    ComponentUtils.fullClassName(((Activity) request.activity).getPackageName(), "tiktokapi.TikTokEntryActivity"));
                        }
                        bundle.putString("_aweme_params_caller_open_sdk_name", "opensdk-oversea-external");
                        bundle.putString("_aweme_params_caller_open_sdk_version", "0.2.0.2");
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(packageName,
                                ComponentUtils.fullClassName(packageName, "openauthorize.AwemeAuthorizedActivity")));
                        intent.putExtras(bundle);
                        try {
                            ((Activity) request.activity).startActivityForResult(intent, 100);
                            return;
                        } catch (Exception ignored) {
                            // a failed launch is ignored
                        }
                    } else {
                        TikTokAuthRequest request = tikTokAuthState.request;
                        Objects.requireNonNull(request);
                        if ((Activity) request.activity == null) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("_bytedance_params_type", 1);
                        bundle.putBundle("_bytedance_params_extra", null);
                        bundle.putString("_bytedance_params_from_entry", null);
                        bundle.putString("_aweme_params_caller_open_sdk_common_name", "opensdk-oversea-external");
                        bundle.putString("_aweme_params_caller_open_sdk_common_version", "0.2.0.2");
                        bundle.putString("_bytedance_params_state", "northwind");
                        bundle.putString("_bytedance_params_client_key", null);
                        bundle.putString("_bytedance_params_redirect_uri", null);
                        bundle.putString("_bytedance_params_scope", "user.info.basic");
                        bundle.putString("_bytedance_params_optional_scope0", null);
                        bundle.putString("_bytedance_params_optional_scope1", null);
                        bundle.putString("_bytedance_params_client_key", (String) request.clientKey);
                        bundle.putString("_bytedance_params_type_caller_package",
                                ((Activity) request.activity).getPackageName());
                        Intent intent = new Intent((Activity) request.activity, TikTokWebAuthorizeActivity.class);
                        intent.putExtras(bundle);
                        try {
                            ((Activity) request.activity).startActivity(intent);
                            return;
                        } catch (Exception ignored) {
                            // a failed launch is ignored
                        }
                    }
                    return;
                }
*/
                TikTokOpenApi tikTokOpenApi = loginViewModel.getEventTracker();
                if (tikTokOpenApi != null) {
                    Authorization.Request request = new Authorization.Request();
                    request.scope = "user.info.basic";
                    request.state = "northwind";
                    tikTokOpenApi.authorize(request);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                LoginManager.getInstance().logInWithReadPermissions(loginFragment, Collections.singletonList("email"));
                return;
            }
        }
    }
}
