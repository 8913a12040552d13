/*
 * Builds the NavDirections values that pair a navigation action id with the Bundle of arguments
 * its destination receives. Each nested class keeps its arguments in a HashMap keyed by argument
 * name. The map is filled in the constructor or, for the web view, through chained setters, and is
 * copied into a new Bundle whenever getArguments is called. Required arguments are checked for
 * null when the object is built, so a bad call fails where the directions are created. Object
 * arguments are stored as Parcelable or Serializable according to their declared type, and equals,
 * hashCode and toString read the same map plus the action id.
 */
package app.navigation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.pridevex.android.R;
import com.pridevex.android.presentation.common.model.CompletedPractice.Clazz;
import com.pridevex.android.presentation.common.model.CompletedPractice.Exercise;
import com.pridevex.android.presentation.common.model.UiExerciseData;
import com.pridevex.android.presentation.common.model.UiExerciseReminder;
import com.pridevex.android.presentation.me.model.UiFaq;
import com.pridevex.android.presentation.onboarding.model.OnboardingInfo;

import java.io.Serializable;
import java.util.HashMap;

// Navigation actions and the arguments each one passes to its destination.
public class AppNavDirections {

  /**
   * No arguments are needed, so this returns the library's ActionOnlyNavDirections, whose argument
   * Bundle is empty; only the action id toContactUsFragment reaches the NavController.
   */
  public static NavDirections toContactUsDirections() {
    return new ActionOnlyNavDirections(R.id.toContactUsFragment);
  }

  /**
   * Thin factory over the constructor, taking the arguments in the same order. Only context is
   * required: a null there throws IllegalArgumentException. A null exerciseId, classId or
   * identifier is stored and later written to the Bundle as a null String. For example,
   * toCreateReminderDirections("home", false, null, "c1", null) yields a Bundle with five keys,
   * two of them holding null.
   */
  public static ToCreateReminderDirections toCreateReminderDirections(String context,boolean isFromAddMore,String exerciseId,String classId,String identifier) {
    return new ToCreateReminderDirections(context,isFromAddMore,exerciseId,classId,identifier);
  }

  /**
   * Directions to the create-reminder destination with five arguments: a required context string,
   * the isFromAddMore flag and three optional string ids. Two instances built from equal arguments
   * compare equal and hash alike, so they behave as value objects.
   */
  @SuppressLint("ValidFragment")
  @SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression"})
  public static class ToCreateReminderDirections implements NavDirections {
    // Maps each argument name to its value, with booleans boxed. The constructor puts all five
    // keys, so every containsKey test in this class is true for an instance built through it.
    // Because the field is public, entries added or removed from outside change what getArguments,
    // the getters and equals report.
    public final HashMap arguments = new HashMap();

    public ToCreateReminderDirections(@NonNull String context,
                                      boolean isFromAddMore,
                                      String exerciseId,
                                      String classId,
                                      String identifier) {
      // The @NonNull annotation is not checked by the Java runtime. This explicit test is what
      // turns a null context into an immediate IllegalArgumentException instead of a null reaching
      // getContext, which is declared non-null.
      if (context == null) {
        throw new IllegalArgumentException("Argument \"context\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("context", context);
      // The primitive is autoboxed to Boolean here. getIsFromAddMore and getArguments unbox it
      // with a cast, which relies on the key holding a non-null Boolean, as it does after this
      // line.
      this.arguments.put("isFromAddMore", isFromAddMore);
      // The three ids get no null check. A null is stored under its key rather than left out, so
      // containsKey stays true and getArguments still writes the key, with a null value, into the
      // Bundle.
      this.arguments.put("exerciseId", exerciseId);
      this.arguments.put("classId", classId);
      this.arguments.put("identifier", identifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // Resource id of the navigation action. NavController resolves it against the current
      // destination, so the action has to be defined there or in an enclosing graph for navigation
      // with these directions to succeed.
      return R.id.toCreateReminderFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is made on each call, so a caller that edits the returned Bundle does not
      // change this object's map. Each key is copied only when the map contains it, which for a
      // constructed instance means all five.
      Bundle __result = new Bundle();
      if (arguments.containsKey("context")) {
        String context = (String) arguments.get("context");
        __result.putString("context", context);
      }
      if (arguments.containsKey("isFromAddMore")) {
        // The cast unboxes the stored Boolean into a primitive. A null stored under this key would
        // make it throw NullPointerException; the constructor always stores a real boolean, which
        // rules that out for constructed instances.
        boolean isFromAddMore = (boolean) arguments.get("isFromAddMore");
        __result.putBoolean("isFromAddMore", isFromAddMore);
      }
      if (arguments.containsKey("exerciseId")) {
        String exerciseId = (String) arguments.get("exerciseId");
        __result.putString("exerciseId", exerciseId);
      }
      if (arguments.containsKey("classId")) {
        String classId = (String) arguments.get("classId");
        __result.putString("classId", classId);
      }
      if (arguments.containsKey("identifier")) {
        String identifier = (String) arguments.get("identifier");
        __result.putString("identifier", identifier);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getContext() {
      // Non-null holds for constructed instances because the constructor rejects a null context.
      // The value is returned straight from the map.
      return (String) arguments.get("context");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromAddMore() {
      // Unboxes the stored Boolean, so it depends on the key being present; every instance built
      // by the constructor has it.
      return (boolean) arguments.get("isFromAddMore");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getExerciseId() {
      // May return null, since the constructor stores whatever id it was given, including null.
      return (String) arguments.get("exerciseId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getClassId() {
      return (String) arguments.get("classId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getIdentifier() {
      return (String) arguments.get("identifier");
    }

    @Override
    public boolean equals(Object object) {
      // Same-object shortcut first, then an exact class match via getClass. A subclass instance
      // therefore never equals a ToCreateReminderDirections, even with identical arguments.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCreateReminderDirections that = (ToCreateReminderDirections) object;
      // Checking key presence before values separates an absent key from a key mapped to null,
      // which get alone cannot tell apart. When both sides were built by the constructor they hold
      // all five keys, so only the value tests can fail.
      if (arguments.containsKey("context") != that.arguments.containsKey("context")) {
        return false;
      }
      // Null-safe string comparison: two null values count as equal, a null and a non-null do not,
      // and otherwise String.equals decides.
      if (getContext() != null ? !getContext().equals(that.getContext()) : that.getContext() != null) {
        return false;
      }
      if (arguments.containsKey("isFromAddMore") != that.arguments.containsKey("isFromAddMore")) {
        return false;
      }
      // The flags are compared as unboxed primitives; true on one side and false on the other ends
      // the comparison here.
      if (getIsFromAddMore() != that.getIsFromAddMore()) {
        return false;
      }
      if (arguments.containsKey("exerciseId") != that.arguments.containsKey("exerciseId")) {
        return false;
      }
      if (getExerciseId() != null ? !getExerciseId().equals(that.getExerciseId()) : that.getExerciseId() != null) {
        return false;
      }
      if (arguments.containsKey("classId") != that.arguments.containsKey("classId")) {
        return false;
      }
      if (getClassId() != null ? !getClassId().equals(that.getClassId()) : that.getClassId() != null) {
        return false;
      }
      if (arguments.containsKey("identifier") != that.arguments.containsKey("identifier")) {
        return false;
      }
      if (getIdentifier() != null ? !getIdentifier().equals(that.getIdentifier()) : that.getIdentifier() != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Standard 31-based accumulation in field order. With every string null and isFromAddMore
      // true, the running value goes 31, 962, 29822, 924482, 28658942, and the last step gives
      // 888427202 plus the action id. Larger string hashes make the int arithmetic wrap, which is
      // harmless for a hash.
      result = 31 * result + (getContext() != null ? getContext().hashCode() : 0);
      result = 31 * result + (getIsFromAddMore() ? 1 : 0);
      result = 31 * result + (getExerciseId() != null ? getExerciseId().hashCode() : 0);
      result = 31 * result + (getClassId() != null ? getClassId().hashCode() : 0);
      result = 31 * result + (getIdentifier() != null ? getIdentifier().hashCode() : 0);
      // Mixing in the action id separates these hashes from other directions whose argument values
      // happen to match. equals does not compare the id, because the getClass test already fixes
      // it.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text with the label ToCreateReminderFragment, the numeric action id and each
      // argument in constructor order; null ids print as the word null.
      return "ToCreateReminderFragment(actionId=" + getActionId() + "){"
          + "context=" + getContext()
          + ", isFromAddMore=" + getIsFromAddMore()
          + ", exerciseId=" + getExerciseId()
          + ", classId=" + getClassId()
          + ", identifier=" + getIdentifier()
          + "}";
    }
  }

  @SuppressLint("ValidFragment")
  @SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression"})
  public static class ToClassOverviewDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToClassOverviewDirections(@NonNull String context,
                                     @NonNull String classId,
                                     boolean darkTheme) {
      // Each check runs just before its put. A null classId therefore throws after context is
      // already in the map, but the half-filled object is lost with the failed constructor and
      // never reaches a caller.
      if (context == null) {
        throw new IllegalArgumentException("Argument \"context\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("context", context);
      if (classId == null) {
        throw new IllegalArgumentException("Argument \"classId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("classId", classId);
      this.arguments.put("darkTheme", darkTheme);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.toClassOverviewFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // For a constructed instance all three keys exist, so the Bundle receives context, classId
      // and darkTheme; the flag goes in with putBoolean and the strings with putString.
      Bundle __result = new Bundle();
      if (arguments.containsKey("context")) {
        String context = (String) arguments.get("context");
        __result.putString("context", context);
      }
      if (arguments.containsKey("classId")) {
        String classId = (String) arguments.get("classId");
        __result.putString("classId", classId);
      }
      if (arguments.containsKey("darkTheme")) {
        boolean darkTheme = (boolean) arguments.get("darkTheme");
        __result.putBoolean("darkTheme", darkTheme);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getContext() {
      return (String) arguments.get("context");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getClassId() {
      return (String) arguments.get("classId");
    }

    @SuppressWarnings("unchecked")
    public boolean getDarkTheme() {
      return (boolean) arguments.get("darkTheme");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToClassOverviewDirections that = (ToClassOverviewDirections) object;
      // Same key-then-value pattern as in ToCreateReminderDirections, applied in order to context,
      // classId and darkTheme; the first mismatch returns false.
      if (arguments.containsKey("context") != that.arguments.containsKey("context")) {
        return false;
      }
      if (getContext() != null ? !getContext().equals(that.getContext()) : that.getContext() != null) {
        return false;
      }
      if (arguments.containsKey("classId") != that.arguments.containsKey("classId")) {
        return false;
      }
      if (getClassId() != null ? !getClassId().equals(that.getClassId()) : that.getClassId() != null) {
        return false;
      }
      if (arguments.containsKey("darkTheme") != that.arguments.containsKey("darkTheme")) {
        return false;
      }
      if (getDarkTheme() != that.getDarkTheme()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: context "a" and classId "b" with darkTheme false gives 31 + 97 = 128, then
      // 31 * 128 + 98 = 4066, then 31 * 4066 + 0 = 126046, and finally 31 * 126046 = 3907426 plus
      // the action id.
      result = 31 * result + (getContext() != null ? getContext().hashCode() : 0);
      result = 31 * result + (getClassId() != null ? getClassId().hashCode() : 0);
      result = 31 * result + (getDarkTheme() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text labelled ToClassOverviewFragment, listing context, classId and darkTheme after
      // the numeric action id.
      return "ToClassOverviewFragment(actionId=" + getActionId() + "){"
          + "context=" + getContext()
          + ", classId=" + getClassId()
          + ", darkTheme=" + getDarkTheme()
          + "}";
    }
  }

  /**
   * Directions to the FAQ destination carrying one required UiFaq object. Unlike the string-only
   * directions, getArguments here has to pick a Bundle storage form for the object, and that
   * choice can throw.
   */
  @SuppressLint("ValidFragment")
  @SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression"})
  public static class ToFaqDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToFaqDirections(@NonNull UiFaq faq) {
      // A null faq is rejected at construction, so getFaq's non-null promise holds for constructed
      // instances.
      if (faq == null) {
        throw new IllegalArgumentException("Argument \"faq\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("faq", faq);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.toFaqFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("faq")) {
        UiFaq faq = (UiFaq) arguments.get("faq");
        // The test looks at the declared class UiFaq, not the runtime class of faq, so the same
        // branch is taken on every call. A null value also takes the Parcelable branch and writes
        // a null entry under the key.
        if (Parcelable.class.isAssignableFrom(UiFaq.class) || faq == null) {
          __result.putParcelable("faq", (Parcelable) Parcelable.class.cast(faq));
        } else if (Serializable.class.isAssignableFrom(UiFaq.class)) {
          __result.putSerializable("faq", (Serializable) Serializable.class.cast(faq));
        } else {
          // When the type implements neither interface, the failure surfaces only when
          // getArguments runs, not in the constructor.
          throw new UnsupportedOperationException(UiFaq.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UiFaq getFaq() {
      return (UiFaq) arguments.get("faq");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToFaqDirections that = (ToFaqDirections) object;
      if (arguments.containsKey("faq") != that.arguments.containsKey("faq")) {
        return false;
      }
      // The comparison goes through UiFaq.equals, so whether two directions holding different
      // UiFaq instances are equal depends on how UiFaq defines equality.
      if (getFaq() != null ? !getFaq().equals(that.getFaq()) : that.getFaq() != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The result is 31 * (31 + faq hash) plus the action id, where the faq hash comes from
      // UiFaq.hashCode and should agree with its equals for this class's equals and hashCode to
      // stay consistent.
      result = 31 * result + (getFaq() != null ? getFaq().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToFaqFragment(actionId=" + getActionId() + "){"
          + "faq=" + getFaq()
          + "}";
    }
  }

  /**
   * Directions to the BelriTo destination with a required context and classId and two flags,
   * isFromOverview and darkTheme. Argument handling follows ToClassOverviewDirections, with
   * isFromOverview placed before darkTheme in the map, the Bundle, equals, hashCode and toString.
   */
  @SuppressLint("ValidFragment")
  @SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression"})
  public static class ToBelriToDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToBelriToDirections(@NonNull String context,
                                   @NonNull String classId,
                                   boolean isFromOverview,
                                   boolean darkTheme) {
      // context and classId are checked in turn, each just before its put, so the first null found
      // decides which message the IllegalArgumentException carries.
      if (context == null) {
        throw new IllegalArgumentException("Argument \"context\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("context", context);
      if (classId == null) {
        throw new IllegalArgumentException("Argument \"classId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("classId", classId);
      this.arguments.put("isFromOverview", isFromOverview);
      this.arguments.put("darkTheme", darkTheme);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.toBelriToFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies four keys. The two booleans go in with putBoolean, so they are stored as primitive
      // booleans rather than boxed objects.
      Bundle __result = new Bundle();
      if (arguments.containsKey("context")) {
        String context = (String) arguments.get("context");
        __result.putString("context", context);
      }
      if (arguments.containsKey("classId")) {
        String classId = (String) arguments.get("classId");
        __result.putString("classId", classId);
      }
      if (arguments.containsKey("isFromOverview")) {
        boolean isFromOverview = (boolean) arguments.get("isFromOverview");
        __result.putBoolean("isFromOverview", isFromOverview);
      }
      if (arguments.containsKey("darkTheme")) {
        boolean darkTheme = (boolean) arguments.get("darkTheme");
        __result.putBoolean("darkTheme", darkTheme);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getContext() {
      return (String) arguments.get("context");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getClassId() {
      return (String) arguments.get("classId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromOverview() {
      return (boolean) arguments.get("isFromOverview");
    }

    @SuppressWarnings("unchecked")
    public boolean getDarkTheme() {
      return (boolean) arguments.get("darkTheme");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToBelriToDirections that = (ToBelriToDirections) object;
      if (arguments.containsKey("context") != that.arguments.containsKey("context")) {
        return false;
      }
      if (getContext() != null ? !getContext().equals(that.getContext()) : that.getContext() != null) {
        return false;
      }
      if (arguments.containsKey("classId") != that.arguments.containsKey("classId")) {
        return false;
      }
      if (getClassId() != null ? !getClassId().equals(that.getClassId()) : that.getClassId() != null) {
        return false;
      }
      if (arguments.containsKey("isFromOverview") != that.arguments.containsKey("isFromOverview")) {
        return false;
      }
      // The flags are compared independently, so directions that differ only in isFromOverview are
      // unequal.
      if (getIsFromOverview() != that.getIsFromOverview()) {
        return false;
      }
      if (arguments.containsKey("darkTheme") != that.arguments.containsKey("darkTheme")) {
        return false;
      }
      if (getDarkTheme() != that.getDarkTheme()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getContext() != null ? getContext().hashCode() : 0);
      result = 31 * result + (getClassId() != null ? getClassId().hashCode() : 0);
      // Field order matters. From a running value r, flags isFromOverview a and darkTheme b give
      // 961r + 31a + b. So true/false yields 961r + 31, while false/true yields 961r + 1, and the
      // two never collide.
      result = 31 * result + (getIsFromOverview() ? 1 : 0);
      result = 31 * result + (getDarkTheme() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text labelled ToBelriToFragment, listing both strings and then the two flags in
      // field order.
      return "ToBelriToFragment(actionId=" + getActionId() + "){"
          + "context=" + getContext()
          + ", classId=" + getClassId()
          + ", isFromOverview=" + getIsFromOverview()
          + ", darkTheme=" + getDarkTheme()
          + "}";
    }
  }

  /**
   * Directions to the exercise player with a required context and exerciseId plus darkTheme; the
   * layout matches ToClassOverviewDirections with exerciseId in place of classId.
   */
  @SuppressLint("ValidFragment")
  @SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression"})
  public static class ToExercisePlayerDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToExercisePlayerDirections(@NonNull String context,
                                      @NonNull String exerciseId,
                                      boolean darkTheme) {
      if (context == null) {
        throw new IllegalArgumentException("Argument \"context\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("context", context);
      // exerciseId is required here, unlike in ToCreateReminderDirections, where the same key may
      // hold null.
      if (exerciseId == null) {
        throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("exerciseId", exerciseId);
      this.arguments.put("darkTheme", darkTheme);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.toExercisePlayerFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // For a constructed instance the Bundle gets all three keys, and the strings it holds are
      // never null because the constructor rejected nulls.
      Bundle __result = new Bundle();
      if (arguments.containsKey("context")) {
        String context = (String) arguments.get("context");
        __result.putString("context", context);
      }
      if (arguments.containsKey("exerciseId")) {
        String exerciseId = (String) arguments.get("exerciseId");
        __result.putString("exerciseId", exerciseId);
      }
      if (arguments.containsKey("darkTheme")) {
        boolean darkTheme = (boolean) arguments.get("darkTheme");
        __result.putBoolean("darkTheme", darkTheme);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getContext() {
      return (String) arguments.get("context");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getExerciseId() {
      return (String) arguments.get("exerciseId");
    }

    @SuppressWarnings("unchecked")
    public boolean getDarkTheme() {
      return (boolean) arguments.get("darkTheme");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToExercisePlayerDirections that = (ToExercisePlayerDirections) object;
      if (arguments.containsKey("context") != that.arguments.containsKey("context")) {
        return false;
      }
      if (getContext() != null ? !getContext().equals(that.getContext()) : that.getContext() != null) {
        return false;
      }
      if (arguments.containsKey("exerciseId") != that.arguments.containsKey("exerciseId")) {
        return false;
      }
      if (getExerciseId() != null ? !getExerciseId().equals(that.getExerciseId()) : that.getExerciseId() != null) {
        return false;
      }
      if (arguments.containsKey("darkTheme") != that.arguments.containsKey("darkTheme")) {
        return false;
      }
      if (getDarkTheme() != that.getDarkTheme()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same 31-based order as the other directions: context, exerciseId, then darkTheme as 1 or
      // 0, then the action id.
      result = 31 * result + (getContext() != null ? getContext().hashCode() : 0);
      result = 31 * result + (getExerciseId() != null ? getExerciseId().hashCode() : 0);
      result = 31 * result + (getDarkTheme() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToExercisePlayerFragment(actionId=" + getActionId() + "){"
          + "context=" + getContext()
          + ", exerciseId=" + getExerciseId()
          + ", darkTheme=" + getDarkTheme()
          + "}";
    }
  }

  /**
   * Directions to the habit detail destination carrying one required habitId string.
   */
  @SuppressLint("ValidFragment")
  @SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression"})
  public static class ToHabitDetailDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToHabitDetailDirections(@NonNull String habitId) {
      // A null habitId stops construction, so every constructed instance writes a non-null habitId
      // into its Bundle.
      if (habitId == null) {
        throw new IllegalArgumentException("Argument \"habitId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("habitId", habitId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.toHabitDetailFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("habitId")) {
        String habitId = (String) arguments.get("habitId");
        __result.putString("habitId", habitId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHabitId() {
      return (String) arguments.get("habitId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToHabitDetailDirections that = (ToHabitDetailDirections) object;
      if (arguments.containsKey("habitId") != that.arguments.containsKey("habitId")) {
        return false;
      }
      if (getHabitId() != null ? !getHabitId().equals(that.getHabitId()) : that.getHabitId() != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a single argument the hash is 31 * (31 + habitId hash) plus the action id; for
      // habitId "a" that is 31 * 128 = 3968 plus the action id.
      result = 31 * result + (getHabitId() != null ? getHabitId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToHabitDetailFragment(actionId=" + getActionId() + "){"
          + "habitId=" + getHabitId()
          + "}";
    }
  }

  /**
   * Directions to the practice completion destination with an optional completed Clazz, an
   * optional completed Exercise and darkTheme. The constructor accepts null for either object,
   * including both at once, and stores the keys either way.
   */
  @SuppressLint("ValidFragment")
  @SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression"})
  public static class ToPracticeCompletionDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToPracticeCompletionDirections(@Nullable Clazz completedClass,
                                          @Nullable Exercise completedExercise,
                                          boolean darkTheme) {
      // No null checks: null values are stored under their keys, so getArguments still writes
      // completedClass and completedExercise, as null entries.
      this.arguments.put("completedClass", completedClass);
      this.arguments.put("completedExercise", completedExercise);
      this.arguments.put("darkTheme", darkTheme);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.toPracticeCompletionFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("completedClass")) {
        Clazz completedClass = (Clazz) arguments.get("completedClass");
        // The storage form is chosen per declared type, as in ToFaqDirections. With completedClass
        // null and completedExercise set, this block writes a null Parcelable entry. The next
        // block then stores the Exercise according to whichever interface Exercise implements.
        if (Parcelable.class.isAssignableFrom(Clazz.class) || completedClass == null) {
          __result.putParcelable("completedClass", (Parcelable) Parcelable.class.cast(completedClass));
        } else if (Serializable.class.isAssignableFrom(Clazz.class)) {
          __result.putSerializable("completedClass", (Serializable) Serializable.class.cast(completedClass));
        } else {
          // An exception from either block abandons the whole Bundle, so no partial Bundle is ever
          // returned.
          throw new UnsupportedOperationException(Clazz.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("completedExercise")) {
        Exercise completedExercise = (Exercise) arguments.get("completedExercise");
        if (Parcelable.class.isAssignableFrom(Exercise.class) || completedExercise == null) {
          __result.putParcelable("completedExercise", (Parcelable) Parcelable.class.cast(completedExercise));
        } else if (Serializable.class.isAssignableFrom(Exercise.class)) {
          __result.putSerializable("completedExercise", (Serializable) Serializable.class.cast(completedExercise));
        } else {
          throw new UnsupportedOperationException(Exercise.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("darkTheme")) {
        boolean darkTheme = (boolean) arguments.get("darkTheme");
        __result.putBoolean("darkTheme", darkTheme);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Clazz getCompletedClass() {
      return (Clazz) arguments.get("completedClass");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Exercise getCompletedExercise() {
      return (Exercise) arguments.get("completedExercise");
    }

    @SuppressWarnings("unchecked")
    public boolean getDarkTheme() {
      return (boolean) arguments.get("darkTheme");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPracticeCompletionDirections that = (ToPracticeCompletionDirections) object;
      if (arguments.containsKey("completedClass") != that.arguments.containsKey("completedClass")) {
        return false;
      }
      // Objects compare through their own equals; two directions that both hold null for the same
      // argument count as equal on that argument.
      if (getCompletedClass() != null ? !getCompletedClass().equals(that.getCompletedClass()) : that.getCompletedClass() != null) {
        return false;
      }
      if (arguments.containsKey("completedExercise") != that.arguments.containsKey("completedExercise")) {
        return false;
      }
      if (getCompletedExercise() != null ? !getCompletedExercise().equals(that.getCompletedExercise()) : that.getCompletedExercise() != null) {
        return false;
      }
      if (arguments.containsKey("darkTheme") != that.arguments.containsKey("darkTheme")) {
        return false;
      }
      if (getDarkTheme() != that.getDarkTheme()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Null objects add 0. With both objects null and darkTheme false the running value goes 31,
      // 961, 29791, and the result is 923521 plus the action id.
      result = 31 * result + (getCompletedClass() != null ? getCompletedClass().hashCode() : 0);
      result = 31 * result + (getCompletedExercise() != null ? getCompletedExercise().hashCode() : 0);
      result = 31 * result + (getDarkTheme() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPracticeCompletionFragment(actionId=" + getActionId() + "){"
          + "completedClass=" + getCompletedClass()
          + ", completedExercise=" + getCompletedExercise()
          + ", darkTheme=" + getDarkTheme()
          + "}";
    }
  }

  /**
   * Directions to the edit timer destination with a darkTheme flag and a required UiExerciseData.
   */
  @SuppressLint("ValidFragment")
  @SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression"})
  public static class ToEditTimerDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToEditTimerDirections(boolean darkTheme,
                                 @NonNull UiExerciseData exercise) {
      // darkTheme is stored before exercise is checked. A null exercise still throws, and the
      // partly filled map is lost with the failed constructor.
      this.arguments.put("darkTheme", darkTheme);
      if (exercise == null) {
        throw new IllegalArgumentException("Argument \"exercise\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("exercise", exercise);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.toEditTimerFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("darkTheme")) {
        boolean darkTheme = (boolean) arguments.get("darkTheme");
        __result.putBoolean("darkTheme", darkTheme);
      }
      if (arguments.containsKey("exercise")) {
        UiExerciseData exercise = (UiExerciseData) arguments.get("exercise");
        // Same declared-type test as elsewhere; because the constructor rejects null, this branch
        // is chosen only by UiExerciseData's type, never by a null value.
        if (Parcelable.class.isAssignableFrom(UiExerciseData.class) || exercise == null) {
          __result.putParcelable("exercise", (Parcelable) Parcelable.class.cast(exercise));
        } else if (Serializable.class.isAssignableFrom(UiExerciseData.class)) {
          __result.putSerializable("exercise", (Serializable) Serializable.class.cast(exercise));
        } else {
          throw new UnsupportedOperationException(UiExerciseData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getDarkTheme() {
      return (boolean) arguments.get("darkTheme");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UiExerciseData getExercise() {
      return (UiExerciseData) arguments.get("exercise");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToEditTimerDirections that = (ToEditTimerDirections) object;
      if (arguments.containsKey("darkTheme") != that.arguments.containsKey("darkTheme")) {
        return false;
      }
      if (getDarkTheme() != that.getDarkTheme()) {
        return false;
      }
      if (arguments.containsKey("exercise") != that.arguments.containsKey("exercise")) {
        return false;
      }
      // The exercise is compared through UiExerciseData.equals after darkTheme has already
      // matched.
      if (getExercise() != null ? !getExercise().equals(that.getExercise()) : that.getExercise() != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Here darkTheme comes first in the hash, mirroring its position as the first constructor
      // parameter.
      result = 31 * result + (getDarkTheme() ? 1 : 0);
      result = 31 * result + (getExercise() != null ? getExercise().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToEditTimerFragment(actionId=" + getActionId() + "){"
          + "darkTheme=" + getDarkTheme()
          + ", exercise=" + getExercise()
          + "}";
    }
  }

  /**
   * Directions to the make-habit destination with darkTheme, an optional UiExerciseReminder and a
   * required UiExerciseData. The layout matches ToEditTimerDirections, with the reminder added
   * between the flag and the exercise.
   */
  @SuppressLint("ValidFragment")
  @SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression"})
  public static class ToMakeHabitDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToMakeHabitDirections(boolean darkTheme,
                                 @Nullable UiExerciseReminder reminder,
                                 @NonNull UiExerciseData exercise) {
      this.arguments.put("darkTheme", darkTheme);
      // A null reminder is stored under its key, so getArguments still emits a reminder entry and
      // equals can match two directions that both lack a reminder.
      this.arguments.put("reminder", reminder);
      if (exercise == null) {
        throw new IllegalArgumentException("Argument \"exercise\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("exercise", exercise);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.toMakeHabitFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("darkTheme")) {
        boolean darkTheme = (boolean) arguments.get("darkTheme");
        __result.putBoolean("darkTheme", darkTheme);
      }
      if (arguments.containsKey("reminder")) {
        UiExerciseReminder reminder = (UiExerciseReminder) arguments.get("reminder");
        // A null reminder always takes this branch, so a reminder type lacking both interfaces
        // only throws once a non-null reminder is passed.
        if (Parcelable.class.isAssignableFrom(UiExerciseReminder.class) || reminder == null) {
          __result.putParcelable("reminder", (Parcelable) Parcelable.class.cast(reminder));
        } else if (Serializable.class.isAssignableFrom(UiExerciseReminder.class)) {
          __result.putSerializable("reminder", (Serializable) Serializable.class.cast(reminder));
        } else {
          throw new UnsupportedOperationException(UiExerciseReminder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("exercise")) {
        UiExerciseData exercise = (UiExerciseData) arguments.get("exercise");
        // The exercise is handled after the reminder, so a reminder failure throws before the
        // exercise is examined.
        if (Parcelable.class.isAssignableFrom(UiExerciseData.class) || exercise == null) {
          __result.putParcelable("exercise", (Parcelable) Parcelable.class.cast(exercise));
        } else if (Serializable.class.isAssignableFrom(UiExerciseData.class)) {
          __result.putSerializable("exercise", (Serializable) Serializable.class.cast(exercise));
        } else {
          throw new UnsupportedOperationException(UiExerciseData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getDarkTheme() {
      return (boolean) arguments.get("darkTheme");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public UiExerciseReminder getReminder() {
      return (UiExerciseReminder) arguments.get("reminder");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UiExerciseData getExercise() {
      return (UiExerciseData) arguments.get("exercise");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMakeHabitDirections that = (ToMakeHabitDirections) object;
      if (arguments.containsKey("darkTheme") != that.arguments.containsKey("darkTheme")) {
        return false;
      }
      if (getDarkTheme() != that.getDarkTheme()) {
        return false;
      }
      if (arguments.containsKey("reminder") != that.arguments.containsKey("reminder")) {
        return false;
      }
      // Null-safe comparison of the optional reminder, delegating to UiExerciseReminder.equals
      // when this side is non-null.
      if (getReminder() != null ? !getReminder().equals(that.getReminder()) : that.getReminder() != null) {
        return false;
      }
      if (arguments.containsKey("exercise") != that.arguments.containsKey("exercise")) {
        return false;
      }
      if (getExercise() != null ? !getExercise().equals(that.getExercise()) : that.getExercise() != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDarkTheme() ? 1 : 0);
      // A null reminder adds 0, leaving the hash to the flag, the exercise and the action id.
      result = 31 * result + (getReminder() != null ? getReminder().hashCode() : 0);
      result = 31 * result + (getExercise() != null ? getExercise().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMakeHabitFragment(actionId=" + getActionId() + "){"
          + "darkTheme=" + getDarkTheme()
          + ", reminder=" + getReminder()
          + ", exercise=" + getExercise()
          + "}";
    }
  }

  /**
   * Directions to the sign-in/up destination with an optional OnboardingInfo and the isSignUp
   * flag.
   */
  @SuppressLint("ValidFragment")
  @SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression"})
  public static class ToSignInUpDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToSignInUpDirections(@Nullable OnboardingInfo info,
                                boolean isSignUp) {
      // info is stored even when null, so the Bundle always gets an info entry from a constructed
      // instance.
      this.arguments.put("info", info);
      this.arguments.put("isSignUp", isSignUp);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.toSignInUpFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("info")) {
        OnboardingInfo info = (OnboardingInfo) arguments.get("info");
        // Storage form follows the declared OnboardingInfo type, with null taking the Parcelable
        // branch as in the other object-carrying directions.
        if (Parcelable.class.isAssignableFrom(OnboardingInfo.class) || info == null) {
          __result.putParcelable("info", (Parcelable) Parcelable.class.cast(info));
        } else if (Serializable.class.isAssignableFrom(OnboardingInfo.class)) {
          __result.putSerializable("info", (Serializable) Serializable.class.cast(info));
        } else {
          throw new UnsupportedOperationException(OnboardingInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isSignUp")) {
        boolean isSignUp = (boolean) arguments.get("isSignUp");
        __result.putBoolean("isSignUp", isSignUp);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public OnboardingInfo getInfo() {
      return (OnboardingInfo) arguments.get("info");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSignUp() {
      return (boolean) arguments.get("isSignUp");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Because equals requires the exact same class, a ToSignInUpDirections never equals a
      // ToLoginDirections, even with identical info and isSignUp.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSignInUpDirections that = (ToSignInUpDirections) object;
      if (arguments.containsKey("info") != that.arguments.containsKey("info")) {
        return false;
      }
      if (getInfo() != null ? !getInfo().equals(that.getInfo()) : that.getInfo() != null) {
        return false;
      }
      if (arguments.containsKey("isSignUp") != that.arguments.containsKey("isSignUp")) {
        return false;
      }
      if (getIsSignUp() != that.getIsSignUp()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: info null and isSignUp true gives 31, then 962, then 29822 plus the action
      // id.
      result = 31 * result + (getInfo() != null ? getInfo().hashCode() : 0);
      result = 31 * result + (getIsSignUp() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSignInUpFragment(actionId=" + getActionId() + "){"
          + "info=" + getInfo()
          + ", isSignUp=" + getIsSignUp()
          + "}";
    }
  }

  /**
   * Same arguments, types and handling as ToSignInUpDirections. The two differ only in the action
   * id, toLoginFragment, and the toString label.
   */
  @SuppressLint("ValidFragment")
  @SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression"})
  public static class ToLoginDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToLoginDirections(@Nullable OnboardingInfo info,
                             boolean isSignUp) {
      this.arguments.put("info", info);
      this.arguments.put("isSignUp", isSignUp);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.toLoginFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("info")) {
        OnboardingInfo info = (OnboardingInfo) arguments.get("info");
        if (Parcelable.class.isAssignableFrom(OnboardingInfo.class) || info == null) {
          __result.putParcelable("info", (Parcelable) Parcelable.class.cast(info));
        } else if (Serializable.class.isAssignableFrom(OnboardingInfo.class)) {
          __result.putSerializable("info", (Serializable) Serializable.class.cast(info));
        } else {
          throw new UnsupportedOperationException(OnboardingInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isSignUp")) {
        boolean isSignUp = (boolean) arguments.get("isSignUp");
        __result.putBoolean("isSignUp", isSignUp);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public OnboardingInfo getInfo() {
      return (OnboardingInfo) arguments.get("info");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSignUp() {
      return (boolean) arguments.get("isSignUp");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToLoginDirections that = (ToLoginDirections) object;
      if (arguments.containsKey("info") != that.arguments.containsKey("info")) {
        return false;
      }
      if (getInfo() != null ? !getInfo().equals(that.getInfo()) : that.getInfo() != null) {
        return false;
      }
      if (arguments.containsKey("isSignUp") != that.arguments.containsKey("isSignUp")) {
        return false;
      }
      if (getIsSignUp() != that.getIsSignUp()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getInfo() != null ? getInfo().hashCode() : 0);
      result = 31 * result + (getIsSignUp() ? 1 : 0);
      // With equal info and isSignUp the earlier terms come out identical to a
      // ToSignInUpDirections, so this term alone separates the two hashes.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToLoginFragment(actionId=" + getActionId() + "){"
          + "info=" + getInfo()
          + ", isSignUp=" + getIsSignUp()
          + "}";
    }
  }

  /**
   * Directions to the web view destination. url and title are set through chained setters rather
   * than the constructor, both may be left unset at build time, and each defaults to an empty
   * string in the Bundle.
   */
  @SuppressLint("ValidFragment")
  @SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression"})
  public static class ToPrideVexWebViewDirections implements NavDirections {
    // Starts empty; a key appears only after its setter has been called.
    public final HashMap arguments = new HashMap();

    public ToPrideVexWebViewDirections(){}

    @SuppressWarnings("unchecked")
    @NonNull
    public ToPrideVexWebViewDirections setUrl(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToPrideVexWebViewDirections setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.toPrideVexWebViewFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Unlike the other directions, a missing key is not skipped. url and title are written as
      // empty strings when their setters were never called, so the Bundle always holds both keys.
      Bundle __result = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      } else {
        __result.putString("url", "");
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      } else {
        __result.putString("title", "");
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      // Reads the map directly; the empty-string default is applied only in getArguments.
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPrideVexWebViewDirections that = (ToPrideVexWebViewDirections) object;
      // Here the presence checks matter. Directions with no url set and directions given the empty
      // string through setUrl produce the same Bundle but compare unequal, because containsKey
      // differs.
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // An unset url or title contributes 0, as getUrl and getTitle then return the absent map
      // value.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text labelled ToPrideVexWebViewFragment; an unset url or title prints as null, not
      // as the empty-string default the Bundle uses.
      return "ToPrideVexWebViewFragment(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", title=" + getTitle()
          + "}";
    }
  }

}
