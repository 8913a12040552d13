/*
 * Holds the sign-in/sign-up screen's navigation arguments in a map keyed by argument name.
 * fromBundle builds it and requires both isSignUp and info to be present. The getters read back
 * from that map, and equals, hashCode and toString all use those two values.
 */
package app.login;

import android.os.Bundle;
import android.os.Parcelable;


import com.pridevex.android.presentation.onboarding.model.OnboardingInfo;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class SignInUpArgs implements NavArgs {
    public final HashMap values = new HashMap();

    /**
     * isSignUp is checked before info, so a Bundle missing both keys reports isSignUp. The class
     * loader is set before any read so that the stored info object can be unpacked with the app's
     * classes.
     */
    public static SignInUpArgs fromBundle(Bundle bundle) {
        SignInUpArgs signInUpArgs = new SignInUpArgs();
        bundle.setClassLoader(SignInUpArgs.class.getClassLoader());
        if (bundle.containsKey("isSignUp")) {
            signInUpArgs.values.put("isSignUp", Boolean.valueOf(bundle.getBoolean("isSignUp")));
            if (bundle.containsKey("info")) {
                Class<OnboardingInfo> cls = OnboardingInfo.class;
                // OnboardingInfo is a fixed type, so this check gives the same result on every
                // call; it only throws if that type implements neither interface.
                if (Parcelable.class.isAssignableFrom(cls) || Serializable.class.isAssignableFrom(cls)) {
                    signInUpArgs.values.put("info", (OnboardingInfo) bundle.get("info"));
                    return signInUpArgs;
                }
                throw new UnsupportedOperationException((OnboardingInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum."));
            }
            throw new IllegalArgumentException("Required argument \"info\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"isSignUp\" is missing and does not have an android:defaultValue");
    }

    public OnboardingInfo getInfo() {
        return (OnboardingInfo) this.values.get("info");
    }

    public boolean isSignUp() {
        // Unboxes the stored Boolean; on an instance not filled by fromBundle the key is absent
        // and the unboxing throws NullPointerException.
        return ((Boolean) this.values.get("isSignUp")).booleanValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SignInUpArgs.class != obj.getClass()) {
            return false;
        }
        SignInUpArgs signInUpArgs = (SignInUpArgs) obj;
        // Two instances are equal only with the same key presence, the same isSignUp flag, and
        // info values that are equal or both null.
        if (this.values.containsKey("isSignUp") != signInUpArgs.values.containsKey("isSignUp")) {
            return false;
        }
        if (isSignUp() != signInUpArgs.isSignUp() || this.values.containsKey("info") != signInUpArgs.values.containsKey("info")) {
            return false;
        }
        if (getInfo() == null ? signInUpArgs.getInfo() == null : getInfo().equals(signInUpArgs.getInfo())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: isSignUp true with null info gives (1 + 31) * 31 + 0 = 992; false with null
        // info gives 31 * 31 = 961.
        int result = (((isSignUp() ? 1 : 0) + 31) * 31) + (getInfo() != null ? getInfo().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SignInUpFragmentArgs{isSignUp=" + isSignUp() + ", info=" + getInfo() + "}";
    }
}
