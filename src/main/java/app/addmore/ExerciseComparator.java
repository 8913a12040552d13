/*
 * Orders ExerciseData items in one of two modes, set by the constructor used. With a search
 * string, it orders by lowercase name only those pairs where at least one name contains the query,
 * and treats every other pair as equal. With a ToIntFunction, it orders items by descending
 * computed int.
 */
package app.addmore;

import kotlin.text.StringsKt;

import com.pridevex.android.domain.model.exercise.ExerciseData;
import java.util.function.ToIntFunction;

import java.util.Comparator;
import java.util.Locale;
import java.util.regex.Pattern;

public final class ExerciseComparator implements Comparator {
    /**
     * 0 for the search-string mode and 1 for the int-function mode; value holds the String or the
     * ToIntFunction to match.
     */
    public final int type;
    public final Object value;

    public ExerciseComparator(ToIntFunction provider) {
        this.type = 1;
        this.value = provider;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                String str = (String) this.value;
                ExerciseData exerciseData = (ExerciseData) obj;
                ExerciseData exerciseData2 = (ExerciseData) obj2;
                // A null or blank query makes every pair compare as 0.
                if (!(str == null || StringsKt.isBlank(str))) {
                    Locale locale = Locale.ROOT;
                    String lowerCase = str.toLowerCase(locale);
                    String lowerCase2 = exerciseData.getName().toLowerCase(locale);
                    String lowerCase3 = exerciseData2.getName().toLowerCase(locale);
                    // Example with query "pu": "Push-up" vs "Squat" compares "push-up" to "squat"
                    // and gives a negative result, while "Squat" vs "Lunge" returns 0.
                    if (StringsKt.contains(lowerCase2, lowerCase, false) || StringsKt.contains(lowerCase3, lowerCase, false)) {
                        return lowerCase2.compareTo(lowerCase3);
                    }
                }
                return 0;
            default:
                ToIntFunction provider = (ToIntFunction) this.value;
                // The arguments are swapped so larger values come first: values 3 and 7 give 7 - 3
                // = 4, which places the second item ahead.
                return provider.applyAsInt(obj2) - provider.applyAsInt(obj);
        }
    }

    public ExerciseComparator(String str) {
        this.type = 0;
        this.value = str;
    }
}
