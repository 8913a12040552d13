/*
 * Holds the paywall screen's navigation arguments, a required context string and a required
 * isFromOnboarding flag, in a map keyed by name. fromBundle reads and checks them from a Bundle,
 * and toBundle writes back only the keys present. equals, hashCode and toString compare or print
 * both values.
 */
package app.paywall;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class PaywallFragmentArgs implements NavArgs {
    /**
     * Uses the same names as the Bundle keys: "context" maps to a String and "isFromOnboarding" to
     * a Boolean.
     */
    public final HashMap arguments;

    public PaywallFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static PaywallFragmentArgs fromBundle(Bundle bundle) {
        PaywallFragmentArgs paywallFragmentArgs = new PaywallFragmentArgs();
        // Makes the bundle unparcel its values with this app's class loader.
        bundle.setClassLoader(PaywallFragmentArgs.class.getClassLoader());
        // The checks run in this order: missing context, then null context, then missing flag, and
        // each throws IllegalArgumentException. A bundle that has both keys yields a fully filled
        // object.
        if (bundle.containsKey("context")) {
            String string = bundle.getString("context");
            if (string != null) {
                paywallFragmentArgs.arguments.put("context", string);
                if (bundle.containsKey("isFromOnboarding")) {
                    paywallFragmentArgs.arguments.put("isFromOnboarding", Boolean.valueOf(bundle.getBoolean("isFromOnboarding")));
                    return paywallFragmentArgs;
                }
                throw new IllegalArgumentException("Required argument \"isFromOnboarding\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"context\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"context\" is missing and does not have an android:defaultValue");
    }

    public String getContext() {
        return (String) this.arguments.get("context");
    }

    public boolean isFromOnboarding() {
        // Unboxes the stored Boolean, so the key must be present; without it this throws
        // NullPointerException, as do hashCode and toString, which call it.
        return ((Boolean) this.arguments.get("isFromOnboarding")).booleanValue();
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("context")) {
            bundle.putString("context", (String) this.arguments.get("context"));
        }
        // Keys absent from the map are left out of the bundle rather than written with defaults.
        if (this.arguments.containsKey("isFromOnboarding")) {
            bundle.putBoolean("isFromOnboarding", ((Boolean) this.arguments.get("isFromOnboarding")).booleanValue());
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PaywallFragmentArgs.class != obj.getClass()) {
            return false;
        }
        PaywallFragmentArgs paywallFragmentArgs = (PaywallFragmentArgs) obj;
        if (this.arguments.containsKey("context") != paywallFragmentArgs.arguments.containsKey("context")) {
            return false;
        }
        if (getContext() == null ? paywallFragmentArgs.getContext() != null : !getContext().equals(paywallFragmentArgs.getContext())) {
            return false;
        }
        // Both the presence of the flag key and its value must match.
        if (this.arguments.containsKey("isFromOnboarding") == paywallFragmentArgs.arguments.containsKey("isFromOnboarding") && isFromOnboarding() == paywallFragmentArgs.isFromOnboarding()) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i;
        // For context "a" (hash 97): (97 + 31) * 31 = 3968, plus 1 if from onboarding, giving
        // 3969. A null context starts from 31 * 31 = 961.
        int hashCode = ((getContext() != null ? getContext().hashCode() : 0) + 31) * 31;
        if (isFromOnboarding()) {
            i = 1;
        } else {
            i = 0;
        }
        return hashCode + i;
    }

    public String toString() {
        return "PaywallFragmentArgs{context=" + getContext() + ", isFromOnboarding=" + isFromOnboarding() + "}";
    }

    public PaywallFragmentArgs(HashMap hashMap) {
        // Copies the given entries into a new map, so later changes to the caller's map do not
        // reach these args.
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }
}
