package app.avatar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.appsflyer.AppsFlyerLib;
import com.pridevex.android.presentation.login.LoginFragment;
import com.pridevex.android.presentation.profile.SelectAvatarFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/* Out of the build: this class also served an older avatar screen (its view model, picker launcher and avatar file are not in this one's SelectAvatarFragment), and R8 inlined Google Sign-In internals; the public calls below do the same.
import analytics.AnalyticsEvents;

import app.login.LoginCompleteListener;
import app.login.LoginViewModel;
import app.logging.CrashlyticsLogger;
import app.logging.Logger;
import app.logging.LoggerProvider;

import app.premium.AppContextHolder;

import credentials.IdTokenCredential;

import errors.StatusExceptions;

import imaging.BitmapUtils;

import signin.SignInResult;

import tasks.TaskResults;
*/
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.GoogleAuthProvider;
import app.login.LoginCompleteListener;
import app.login.LoginViewModel;

import com.amplitude.api.Amplitude;

import java.io.File;
import java.io.FileOutputStream;

/**
 * kind selects both the type of obj and of target: kinds 0 to 2 need a SelectAvatarFragment,
 * anything else a LoginFragment.
 */
public final class AvatarResultListener implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    /**
     * Kind 3 is handled by the default branch.
     */
    public AvatarResultListener(LoginFragment loginFragment) {
        this.kind = 3;
        this.target = loginFragment;
    }

/* Out of the build: this class also served an older avatar screen (its view model, picker launcher and avatar file are not in this one's SelectAvatarFragment), and R8 inlined Google Sign-In internals; the public calls below do the same.
    public AvatarResultListener(SelectAvatarFragment selectAvatarFragment, int kind) {
        this.kind = kind;
        this.target = selectAvatarFragment;
    }
*/

    @Override
    public final void onActivityResult(ActivityResult obj) {
        // Checked exceptions from getBitmap, ExifInterface and the sign-in result are rethrown
        // unchanged through sneakyThrow.
        try {
            switch (this.kind) {
/* Out of the build: this class also served an older avatar screen (its view model, picker launcher and avatar file are not in this one's SelectAvatarFragment), and R8 inlined Google Sign-In internals; the public calls below do the same.
                case 0: {
                    SelectAvatarFragment fragment = (SelectAvatarFragment) this.target;
                    // Unboxing throws if the result is null.
                    Boolean isGranted = (Boolean) obj;
                    if (isGranted) {
                        // The picker only opens when permission was granted; a denial is logged as
                        // an error and nothing else happens.
                        fragment.imagePickerLauncher.launch("image/*", null);
                        Amplitude.getInstance().logEvent("Tapped Photo Library", null);
                        Context context = AppContextHolder.context;
                        // The AppsFlyer event needs a context; the EventTracker event is logged
                        // either way.
                        if (context != null) {
                            AppsFlyerLib.getInstance().logEvent(context, "Tapped Photo Library", AnalyticsEvents.noValues);
                        }
                    } else {
                        Logger logger = LoggerProvider.logger;
                        Exception e = new Exception("Gallery permission denied.");
                        ((CrashlyticsLogger) logger).logError(e);
                    }
                    return;
                }
                case 1: {
                    SelectAvatarFragment fragment = (SelectAvatarFragment) this.target;
                    Uri uri = (Uri) obj;
                    // A null uri means nothing was picked, and the result is ignored.
                    if (uri != null) {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(fragment.requireActivity().getContentResolver(),
                                uri);
                        boolean saved = false;
                        try {
                            File file = fragment.getAvatarFile();
                            FileOutputStream stream = new FileOutputStream(file);
                            // PNG is lossless, so the quality value 90 has no effect.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                            stream.close();
                            saved = true;
                        } catch (Exception e) {
                            ((CrashlyticsLogger) LoggerProvider.logger).logError(e);
                        }
                        // The view model only gets the bitmap when the file was written; a write
                        // failure is logged and the pick dropped.
                        if (saved) {
                            fragment.getViewModel().onBitmapSelected(bitmap);
                        }
                    }
                    return;
                }
                case 2: {
                    SelectAvatarFragment fragment = (SelectAvatarFragment) this.target;
                    boolean success = (Boolean) obj;
                    if (success) {
                        AvatarViewModel viewModel = fragment.getViewModel();
                        String absolutePath = fragment.getAvatarFile().getAbsolutePath();
                        // A missing tag reads as 0; any value other than 3, 6 or 8 leaves the
                        // bitmap unrotated.
                        int orientation = new ExifInterface(absolutePath).getAttributeInt("Orientation", 0);
                        Bitmap bitmap = BitmapFactory.decodeFile(absolutePath, new BitmapFactory.Options());
                        // rotate upright by the EXIF orientation: 3 = 180, 6 = 90, 8 = 270 degrees
                        if (orientation != 3) {
                            if (orientation != 6) {
                                if (orientation == 8) {
                                    bitmap = BitmapUtils.rotate(bitmap, 270.0F);
                                }
                            } else {
                                bitmap = BitmapUtils.rotate(bitmap, 90.0F);
                            }
                        } else {
                            bitmap = BitmapUtils.rotate(bitmap, 180.0F);
                        }
                        viewModel.onBitmapSelected(bitmap);
                    }
                    return;
                }
*/
                default: {
                    LoginFragment fragment = (LoginFragment) this.target;
                    ActivityResult result = (ActivityResult) obj;
                    // -1 is Activity.RESULT_OK; every other result code is ignored.
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
/* Out of the build: this class also served an older avatar screen (its view model, picker launcher and avatar file are not in this one's SelectAvatarFragment), and R8 inlined Google Sign-In internals; the public calls below do the same.
                        SignInResult signInResult;
                        // Without intent data the result has no account.
                        if (data == null) {
                            signInResult = new SignInResult(null, Status.i);
                        } else {
                            Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                            GoogleSignInAccount account = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                            if (account == null) {
                                signInResult = new SignInResult(null, status == null ? Status.i : status);
                            } else {
                                // When an account is present, the returned status is replaced by
                                // Status.g.
                                signInResult = new SignInResult(account, Status.g);
                            }
                        }
                        GoogleSignInAccount signedInAccount = signInResult.account;
                        // The account is used only when g0() holds and it is non-null; otherwise
                        // the value comes from forException built from the status.
                        String idToken = ((GoogleSignInAccount) (signInResult.status.g0() && signedInAccount != null
                                ? TaskResults.forResult(signedInAccount)
                                : TaskResults.forException(StatusExceptions.fromStatus(signInResult.status)))
                                .getResultOrThrow()).d;
*/
                        String idToken = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(com.google.android.gms.common.api.ApiException.class).getIdToken();
                        // With no token, sign-in is not attempted.
                        if (idToken != null) {
                            LoginViewModel viewModel = fragment.getLoginViewModel();
                            FragmentActivity activity = fragment.requireActivity();
/* Out of the build: this class also served an older avatar screen (its view model, picker launcher and avatar file are not in this one's SelectAvatarFragment), and R8 inlined Google Sign-In internals; the public calls below do the same.
                            viewModel.getAuth().signIn(new IdTokenCredential(idToken, null))
                                    .addCompletionListener(activity, new LoginCompleteListener(viewModel, 3));
*/
                            viewModel.getFirebaseAuth().signInWithCredential(GoogleAuthProvider.getCredential(idToken, null))
                                    .addOnCompleteListener(activity, new LoginCompleteListener(viewModel, 3));
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies flow analysis.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown with its own type
        // while T is inferred as unchecked at the call site.
        throw (T) thrown;
    }
}
