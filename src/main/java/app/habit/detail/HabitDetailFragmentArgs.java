/*
 * Navigation arguments for the habit detail screen, holding one required string, habitId, in a
 * map. fromBundle checks that the value is present and non-null, then copies it from a Bundle.
 * getHabitId reads it back, and equals, hashCode and toString look only at that key. The second
 * constructor copies a caller's map; its marker parameter is not read.
 */
package app.habit.detail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HabitDetailFragmentArgs implements NavArgs {

  /**
   * Keys are argument names. Only "habitId" is ever read, and an absent key reads back as null.
   */
  public final HashMap arguments;

  public HabitDetailFragmentArgs() {
    this.arguments = new HashMap();
  }

  public static HabitDetailFragmentArgs fromBundle(Bundle bundle) {
      HabitDetailFragmentArgs habitDetailFragmentArgs = new HabitDetailFragmentArgs();
      // The class loader is set before reading, so any values the bundle unparcels are resolved
      // with this app's classes.
      bundle.setClassLoader(HabitDetailFragmentArgs.class.getClassLoader());
      // A missing key and a key mapped to null throw IllegalArgumentException with different
      // messages. So a returned instance always has a non-null habitId.
      if (bundle.containsKey("habitId")) {
          String string = bundle.getString("habitId");

          HashMap arguments = habitDetailFragmentArgs.arguments;
          if (string != null) {
              arguments.put("habitId", string);
              return habitDetailFragmentArgs;
          }
          throw new IllegalArgumentException("Argument \"habitId\" is marked as non-null but was passed a null value.");
      }
      throw new IllegalArgumentException("Required argument \"habitId\" is missing and does not have an android:defaultValue");
  }

  public String getHabitId() {
    return (String) this.arguments.get("habitId");
  }

  @Override
  public boolean equals(Object obj) {
      if (this == obj) {
          return true;
      }
      if (obj != null && HabitDetailFragmentArgs.class == obj.getClass()) {
          HabitDetailFragmentArgs other = (HabitDetailFragmentArgs) obj;
          // An instance without the key and one with the key mapped to null both return null from
          // getHabitId. Comparing key presence first keeps those two unequal.
          if (this.arguments.containsKey("habitId") != other.arguments.containsKey("habitId")) {
            return false;
          }
          if (getHabitId() != null) {
              return getHabitId().equals(other.getHabitId());
          }
          return other.getHabitId() == null;
      }
      return false;
  }

  @Override
  public int hashCode() {
      int habitIdHash = 0;
      // 31 is the seed 1 times the multiplier. For habitId "a" (hash 97) the result is 31 + 97 =
      // 128, and a null id gives 31.
      int result = 1 * 31;
      if (getHabitId() != null) {
          habitIdHash = getHabitId().hashCode();
      }
      return result + habitIdHash;
  }

  @Override
  public String toString() {
      StringBuilder builder = new StringBuilder("HabitDetailFragmentArgs{habitId=");
      builder.append(getHabitId());
      builder.append("}");
      return builder.toString();
  }

  /**
   * Copies the entries into a new map, so later changes to the caller's map do not reach these
   * arguments.
   */
  public HabitDetailFragmentArgs(HashMap map, ArgsMarker marker) {
      HashMap arguments = new HashMap();
      this.arguments = arguments;
      arguments.putAll(map);
  }
}
