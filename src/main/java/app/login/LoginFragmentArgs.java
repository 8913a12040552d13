/*
 * Holds the login screen's two navigation arguments, isSignUp and info, in a map that fromBundle
 * fills from a Bundle. The getters read from that map, and equals, hashCode and toString are all
 * built from the same two values.
 */
package app.login;

import android.os.Bundle;
import android.os.Parcelable;

import com.pridevex.android.presentation.onboarding.model.OnboardingInfo;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class LoginFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap<>();

    public static LoginFragmentArgs fromBundle(Bundle bundle) {
        LoginFragmentArgs loginFragmentArgs = new LoginFragmentArgs();
        // The class loader is set before reading so the Bundle can unpack the app's own Parcelable
        // info object.
        bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
        // Both keys are required and are checked in order, so a missing isSignUp throws before
        // info is looked at. A present info key may still hold null.
        if (bundle.containsKey("isSignUp")) {
            boolean isSignUp = bundle.getBoolean("isSignUp");
            HashMap hashMap = loginFragmentArgs.arguments;
            hashMap.put("isSignUp", Boolean.valueOf(isSignUp));
            if (bundle.containsKey("info")) {
                // Guards the cast: when OnboardingInfo is neither Parcelable nor Serializable, the
                // read is refused with UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(OnboardingInfo.class) || Serializable.class.isAssignableFrom(OnboardingInfo.class)) {
                    OnboardingInfo onboardingInfo = (OnboardingInfo) bundle.get("info");
                    HashMap hashMap2 = loginFragmentArgs.arguments;
                    hashMap2.put("info", onboardingInfo);
                    return loginFragmentArgs;
                }
                throw new UnsupportedOperationException((OnboardingInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum."));
            }
            throw new IllegalArgumentException("Required argument \"info\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"isSignUp\" is missing and does not have an android:defaultValue");
    }

    public OnboardingInfo getInfo() {
        return (OnboardingInfo) this.arguments.get("info");
    }

    public boolean getIsSignUp() {
        // Unboxing throws NullPointerException when isSignUp was never put, as on an instance made
        // with the public constructor instead of fromBundle. Both equals and hashCode rely on this
        // getter.
        return ((Boolean) this.arguments.get("isSignUp")).booleanValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LoginFragmentArgs.class != obj.getClass()) {
            return false;
        }
        LoginFragmentArgs loginFragmentArgs = (LoginFragmentArgs) obj;
        if (this.arguments.containsKey("isSignUp") != loginFragmentArgs.arguments.containsKey("isSignUp") || getIsSignUp() != loginFragmentArgs.getIsSignUp() || this.arguments.containsKey("info") != loginFragmentArgs.arguments.containsKey("info")) {
            return false;
        }
        // Two null infos count as equal; otherwise info's own equals method decides.
        if (getInfo() != null) {
            if (!getInfo().equals(loginFragmentArgs.getInfo())) {
                return false;
            }
        } else if (loginFragmentArgs.getInfo() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, isSignUp true and info null give (1 + 31) * 31 + 0 = 992.
        return ((getIsSignUp() ? 1 : 0) + 31) * 31 + (getInfo() != null ? getInfo().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Produces text such as LoginFragmentArgs{isSignUp=true, info=null}.
        StringBuilder builder = new StringBuilder("LoginFragmentArgs{isSignUp=");
        builder.append(getIsSignUp());
        builder.append(", info=");
        builder.append(getInfo());
        builder.append("}");
        return builder.toString();
    }
}
