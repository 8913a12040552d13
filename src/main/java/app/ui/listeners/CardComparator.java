/*
 * Comparator whose kind picks one of four orderings: feed cards by the feed fragment's sort
 * method, b_2.c_2 entries by three fields, samples by value, and files by name in reverse. Each
 * constant wraps one kind, and the casts fail if the objects don't match it.
 */
package app.ui.listeners;

import com.appboy.models.cards.Card;
import com.appboy.ui.AppboyFeedFragment;
import com.google.android.exoplayer2.ui.b_2;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

import stats.SampleWindow;

import storage.ReportStore;

public final class CardComparator implements Comparator {

    public final int kind;

    public CardComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0:
                return AppboyFeedFragment._lambda$sortFeedCards$4((Card) o1, (Card) o2);
            case 1:
                b_2.c_2 firstEntry = (b_2.c_2) o1;
                b_2.c_2 secondEntry = (b_2.c_2) o2;
                // Arguments are swapped so a larger b sorts first, e.g. b values 5 and 3 give -1;
                // ties fall to c, then d, both ascending, and the result is 0 only when all three
                // match.
                int compareTo = Integer.compare(secondEntry.b, firstEntry.b);
                return compareTo != 0 ? compareTo : (((compareTo = firstEntry.c.compareTo(secondEntry.c)) != 0) || ((compareTo = firstEntry.d.compareTo(secondEntry.d)) != 0)) ? compareTo : compareTo;
            case 2:
                SampleWindow.Sample firstSample = (SampleWindow.Sample) o1;
                SampleWindow.Sample secondSample = (SampleWindow.Sample) o2;
                Comparator unused = SampleWindow.COMPARATOR;
                return Float.compare(firstSample.value, secondSample.value);
            default:
                File file1 = (File) o1;
                File file2 = (File) o2;
                Charset charset = ReportStore.CHARSET;
                // Descending by name, so "b.txt" sorts before "a.txt"; any kind above 2 lands
                // here.
                return file2.getName().compareTo(file1.getName());
        }
    }

    public static final CardComparator FEED_CARD_ORDER = new CardComparator(0);
    public static final CardComparator TIMED_ORDER = new CardComparator(1);
    public static final CardComparator SCORE_ORDER = new CardComparator(2);

    public static final CardComparator FILE_NAME_ORDER = new CardComparator(3);
}
