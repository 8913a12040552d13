/*
 * Holds the navigation arguments of the FAQ screen. fromBundle rebuilds them from a Bundle,
 * storing the single required "faq" entry in a map that getFaq, equals, hashCode and toString all
 * read.
 */
package app.settings;

import android.os.Bundle;
import android.os.Parcelable;

import com.pridevex.android.presentation.me.model.UiFaq;

import java.io.Serializable;
import java.util.HashMap;

public class FaqFragmentArgs
implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap();

    public static FaqFragmentArgs fromBundle(Bundle bundle) {
        UiFaq uiFaq;
        FaqFragmentArgs faqFragmentArgs = new FaqFragmentArgs();
        // Setting the class loader first lets the Bundle unparcel a UiFaq, an app class rather
        // than a framework one.
        bundle.setClassLoader(FaqFragmentArgs.class.getClassLoader());
        // Checks run in order: missing key, then UiFaq's type, then a null value, each with its
        // own exception; only a non-null UiFaq yields an instance.
        if (bundle.containsKey("faq")) {
            if (Parcelable.class.isAssignableFrom(UiFaq.class) || Serializable.class.isAssignableFrom(UiFaq.class)) {
                uiFaq = (UiFaq)bundle.get("faq");
                if (uiFaq != null) {
                    faqFragmentArgs.arguments.put("faq", uiFaq);
                    return faqFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"faq\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(UiFaq.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"faq\" is missing and does not have an android:defaultValue");
    }

    public UiFaq getFaq() {
        return (UiFaq)this.arguments.get("faq");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && FaqFragmentArgs.class == object.getClass()) {
            object = (FaqFragmentArgs)object;
            // Key presence is compared first, so an empty instance differs from one whose map
            // holds the key even if getFaq returns null for both.
            if (this.arguments.containsKey("faq") != ((FaqFragmentArgs)object).arguments.containsKey("faq")) {
                return false;
            }
            return this.getFaq() == null ? ((FaqFragmentArgs)object).getFaq() == null : this.getFaq().equals(((FaqFragmentArgs)object).getFaq());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null faq hashes to 31; otherwise the result is 31 plus the faq's own hash.
        return 31 + (this.getFaq() != null ? this.getFaq().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FaqFragmentArgs{faq=" + this.getFaq() + "}";
    }
}
