/*
 * Static helpers in four groups: date formatting and parsing with SimpleDateFormat, little-endian
 * binary I/O with zlib compression, Compose and View tree helpers, and small numeric and string
 * routines. The date helpers catch their own exceptions, send them to the Crashlytics logger from
 * LoggerProvider and return null, so callers must handle null instead of exceptions.
 * writeCompressed writes the lengths and bytes that readLittleEndian and inflateStream can read
 * back. The class holds no fields; apart from the logger, only resolveVariable reads outside
 * state, from PaywallConfig and remote config.
 */
package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.lifecycle.LifecycleOwner;

import app.logging.CrashlyticsLogger;
import app.logging.Logger2;
import app.logging.LoggerProvider;

import androidx.compose.ui.graphics.AndroidCanvas;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;


import androidx.lifecycle.runtime.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.unit.TextUnit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;

import kotlin.Triple;
import kotlin.Unit;


import androidx.compose.ui.input.pointer.PointerEvent;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.LayoutIdParentData;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


import config.PaywallConfig;


import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.Modifier;

/**
 * Several methods take an int flags or mask argument in which a set bit replaces the matching
 * argument with a default value, for example bit 1 giving zero padding.
 */
public class AppUtils {

    public static final String todayString() {
        // The time is formatted with the default locale; if formatting fails and returns null,
        // String.valueOf turns it into the text "null".
        return String.valueOf(AppUtils.formatIsoDate(new Date().getTime(), null, 1));
    }

    public static String formatIsoDate(Long millis, Locale locale, int flags) {
        // The locale argument is not read; every call in this class passes flags with bit 0 set,
        // which selects Locale.getDefault().
        Locale l = (flags & 1) != 0 ? Locale.getDefault() : null;
        Intrinsics.checkNotNullParameter(l, "locale");
        return formatMillis(millis, l, "yyyy-MM-dd");
    }

    public static String formatIsoDateTime(Long millis, Locale locale, int flags) {
        Locale l = (flags & 1) != 0 ? Locale.getDefault() : null;
        Intrinsics.checkNotNullParameter(l, "locale");
        // XXX writes the zone offset as +hh:mm, or Z when the offset is zero.
        return formatMillis(millis, l, "yyyy-MM-dd'T'HH:mm:ssXXX");
    }

    /**
     * Returns null for null millis, and also when the pattern or formatting throws, after logging
     * the exception.
     */
    public static final String formatMillis(Long millis, Locale locale, String pattern) {
        if (millis == null) {
            return null;
        }
        try {
            // A new SimpleDateFormat is built on every call, so no formatter instance is ever
            // shared between threads.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
            // Calendar.getInstance uses the default time zone, so the text shows local wall-clock
            // time.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millis.longValue());
            return sdf.format(calendar.getTime());
        } catch (Exception e) {
            ((CrashlyticsLogger) LoggerProvider.logger).logError(e);
            return null;
        }
    }

    /**
     * Returns null for null input or unparseable text. DateFormat.parse reads from the start and
     * ignores trailing text, so a date followed by a time part still parses as the date alone.
     */
    public static Calendar parseIsoDate(String input, Locale locale, int i) {
        locale = (i & 1) != 0 ? Locale.getDefault() : null;
        Intrinsics.checkNotNullParameter(locale, "locale");
        Calendar calendar = null;
        try {
            if (input != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", locale);
                sdf.setTimeZone(TimeZone.getDefault());
                Calendar calendar2 = Calendar.getInstance();
                Date parse = sdf.parse(input);
                if (parse != null) {
                    calendar2.setTime(parse);
                }
                calendar = calendar2;
            }
        } catch (Exception e) {
            ((CrashlyticsLogger) LoggerProvider.logger).logError(e);
            calendar = null;
        }
        return calendar;
    }

    public static Calendar parseIso8601(String input, Locale locale, int i) {
        locale = (i & 1) != 0 ? Locale.getDefault() : null;
        Intrinsics.checkNotNullParameter(locale, "locale");
        Calendar calendar = null;
        try {
            if (input != null) {
                // The X offset letter is only supported from API 24. Older devices use a pattern
                // that expects milliseconds and an offset written without a colon.
                SimpleDateFormat fmt = (Build.VERSION.SDK_INT >= 24) ?
                        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", locale) :
                        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", locale);
                fmt.setTimeZone(TimeZone.getDefault());
                Calendar calendar2 = Calendar.getInstance();
                Date parse = fmt.parse(input);
                if (parse != null) {
                    calendar2.setTime(parse);
                }
                calendar = calendar2;
            }
        } catch (Exception e) {
            ((CrashlyticsLogger) LoggerProvider.logger).logError(e);
            calendar = null;
        }
        return calendar;
    }

    public static Calendar parseUtcDate(String input, Locale locale, int i) {
        locale = (i & 1) != 0 ? Locale.getDefault() : null;
        Intrinsics.checkNotNullParameter(locale, "locale");
        Calendar calendar = null;
        try {
            if (input != null) {
                // The trailing Z is matched as literal text rather than as a zone, so the time is
                // read in the device's default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);
                sdf.setTimeZone(TimeZone.getDefault());
                Calendar calendar2 = Calendar.getInstance();
                Date parse = sdf.parse(input);
                if (parse != null) {
                    calendar2.setTime(parse);
                }
                calendar = calendar2;
            }
        } catch (Exception e) {
            ((CrashlyticsLogger) LoggerProvider.logger).logError(e);
            calendar = null;
        }
        return calendar;
    }

    // One-argument forms (default locale) for Kotlin callers.
    public static String formatIsoDate(Long millis) {
        return formatIsoDate(millis, null, 1);
    }

    public static String formatIsoDateTime(Long millis) {
        return formatIsoDateTime(millis, null, 1);
    }

    public static Calendar parseIsoDate(String input) {
        return parseIsoDate(input, null, 1);
    }

    public static Calendar parseIso8601(String input) {
        return parseIso8601(input, null, 1);
    }

    public static Calendar parseUtcDate(String input) {
        return parseUtcDate(input, null, 1);
    }

    /**
     * Compares year, month and day-of-month, each in its own calendar's time zone. Both arguments
     * must be non-null.
     */
    public static final boolean isSameDay(Calendar calendar, Calendar calendar2) {
        return calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
               calendar.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
               calendar.get(Calendar.DATE) == calendar2.get(Calendar.DATE);
    }

    /**
     * Null millis gives null; otherwise the result is a calendar in the default zone set to that
     * instant.
     */
    public static final Calendar toCalendar(Long millis) {
        Calendar calendar = null;
        try {
            if (millis != null) {
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis(millis.longValue());
                calendar = calendar2;
            }
        } catch (Exception e) {
            ((CrashlyticsLogger) LoggerProvider.logger).logError(e);
        }
        return calendar;
    }

    /**
     * The triple holds year, month and day, in that order. A null triple gives null.
     */
    public static final String dateTripleToString(Triple<Integer, Integer, Integer> dateTriple) {
        String str = null;
        if (dateTriple != null) {
            Calendar calendar = Calendar.getInstance();
            // Month is passed through unchanged, so it is 0-based, and 0 means January.
            calendar.set(Calendar.DAY_OF_MONTH, ((Number) dateTriple.getThird()).intValue());
            calendar.set(Calendar.MONTH, ((Number) dateTriple.getSecond()).intValue());
            calendar.set(Calendar.YEAR, ((Number) dateTriple.getFirst()).intValue());
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            // Hour, minute and second are zeroed first, so the result is local midnight with its
            // zone offset.
            str = formatIsoDateTime(calendar.getTimeInMillis(), null, 1);
        }
        return str;
    }

    /**
     * Linear interpolation from f to f2 by fraction f3. For example, lerp(10, 20, 0.25) gives
     * 0.25*20 + 0.75*10 = 12.5. f3 is not clamped, so values outside 0..1 extrapolate.
     */
    public static final float lerp(float f, float f2, float f3) {
        return (f3 * f2) + ((1 - f3) * f);
    }

    /**
     * j packs the x offset as float bits in its high 32 bits and the y offset in its low 32 bits.
     * The event is shifted into the callee's coordinate space, handed to function1, then restored.
     * When z is true, the callee sees ACTION_CANCEL (3).
     */
    public static final void dispatchPointerEvent(PointerEvent pointerEvent, long j, Function1<? super MotionEvent, Unit> function1, boolean z) {
        MotionEvent motionEvent = pointerEvent.getMotionEvent();
        if (motionEvent != null) {
            int action = motionEvent.getAction();
            if (z) {
                motionEvent.setAction(3);
            }
            motionEvent.offsetLocation(-Float.intBitsToFloat((int) (j >> 32)), -Float.intBitsToFloat((int) j));
            function1.invoke(motionEvent);
            // The offset and the original action are put back because the MotionEvent object is
            // shared with the caller after dispatch.
            motionEvent.offsetLocation(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) j));
            motionEvent.setAction(action);
            return;
        }
        throw new IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.".toString());
    }

    public static final Density createDensity(Context context) {
        // Combines the screen density with the user's font scale, so sp values scale with the
        // accessibility text size.
        return DensityKt.Density(context.getResources().getDisplayMetrics().density, context.getResources().getConfiguration().fontScale);
    }

    /**
     * Drawing through the returned Compose canvas writes directly into the bitmap's pixels.
     */
    public static final androidx.compose.ui.graphics.Canvas toCanvasWrapper(ImageBitmap canvasSource) {
        Canvas canvas = new Canvas(AndroidImageBitmap_androidKt.asAndroidBitmap(canvasSource));
        AndroidCanvas wrapper = new AndroidCanvas();
        wrapper.setInternalCanvas(canvas);
        return wrapper;
    }

    /**
     * A single read may return fewer bytes than asked for, so the loop continues until count bytes
     * are filled. End of stream first gives IllegalStateException, and count 0 gives an empty
     * array.
     */
    public static byte[] readFully(InputStream stream, int count) throws IOException {
        byte[] result = new byte[count];
        int offset = 0;
        while (offset < count) {
            int read = stream.read(result, offset, count - offset);
            if (read < 0) {
                throw new IllegalStateException("Not enough bytes to read: " + count);
            }
            offset += read;
        }
        return result;
    }

    /**
     * expectedSize is the number of compressed bytes to consume and maxSize is the capacity for
     * inflated output. These match the second and first lengths that writeCompressed writes. The
     * returned array is always maxSize long, with zeros after the inflated data.
     */
    public static byte[] inflateStream(InputStream stream, int expectedSize, int maxSize) throws IOException {
        Inflater inflater = new Inflater();
        try {
            byte[] output = new byte[maxSize];
            byte[] chunk = new byte[2048];
            int totalRead = 0;
            int totalWritten = 0;

            // The loop stops when the zlib stream ends, when it asks for a preset dictionary, or
            // when all expectedSize input bytes have been fed.
            while (!inflater.finished() && !inflater.needsDictionary() && totalRead < expectedSize) {
                // Reads are capped at the remaining byte count, so no bytes past this block are
                // taken from the stream.
                int bytesRead = stream.read(chunk, 0, Math.min(chunk.length, expectedSize - totalRead));
                if (bytesRead < 0) {
                    throw new IllegalStateException("Invalid zip data. Stream ended after " + totalRead + " bytes. Expected " + expectedSize + " bytes");
                }
                inflater.setInput(chunk, 0, bytesRead);

                try {
                    int written = inflater.inflate(output, totalWritten, maxSize - totalWritten);
                    totalRead += bytesRead;
                    totalWritten += written;
                } catch (DataFormatException e) {
                    // Corrupt data surfaces as IllegalStateException, the same unchecked type as
                    // the length errors.
                    throw new IllegalStateException(e.getMessage());
                }
            }

            // Fails if the zlib stream ended before all expectedSize bytes were read, meaning the
            // declared length and the data disagree.
            if (totalRead != expectedSize) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + expectedSize + " actual=" + totalRead);
            }

            if (inflater.finished()) {
                return output;
            } else {
                throw new IllegalStateException("Inflater did not finish");
            }
        } finally {
            // end() frees the inflater's native memory on every path, including the exceptions
            // above.
            inflater.end();
        }
    }

    /**
     * Writes a 4-byte little-endian uncompressed length, then a 4-byte compressed length, then the
     * zlib bytes. Level 1 favours speed over size.
     */
    public static void writeCompressed(OutputStream stream, byte[] data) throws IOException {
        writeLittleEndian(stream, data.length, 4);
        Deflater deflater = new Deflater(1);
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DeflaterOutputStream dos = new DeflaterOutputStream(baos, deflater);
            try {
                dos.write(data);
            } finally {
                // Closing finishes the deflate stream, so baos holds the complete output before
                // toByteArray runs.
                dos.close();
            }
            byte[] compressed = baos.toByteArray();
            writeLittleEndian(stream, compressed.length, 4);
            stream.write(compressed);
        } finally {
            // The Deflater was passed in by the caller, so closing the stream does not release it;
            // end() does.
            deflater.end();
        }
    }

    public static void writeUtf8(OutputStream stream, String value) throws IOException {
        stream.write(value.getBytes(StandardCharsets.UTF_8));
    }

    public static int utf8Length(String value) {
        return value.getBytes(StandardCharsets.UTF_8).length;
    }

    public static long readLittleEndian(InputStream stream, int size) throws IOException {
        byte[] data = readFully(stream, size);
        long result = 0L;
        for (int i = 0; i < size; i++) {
            // Byte i lands at bit 8*i, and & 0xFF stops a negative byte from sign-extending. For
            // example, bytes 0x34, 0x12 give 0x1234, which is 4660.
            result += (long)(data[i] & 0xFF) << (i * 8);
        }
        return result;
    }

    /**
     * Writes the low byte first. Bits above size*8 are dropped: value 300 with size 1 writes 44.
     */
    public static void writeLittleEndian(OutputStream stream, long value, int size) throws IOException {
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) {
            data[i] = (byte)((value >> (i * 8)) & 0xFF);
        }
        stream.write(data);
    }

    public static int readUShortLE(InputStream stream) throws IOException {
        // The result is 0 to 65535. The unsigned 32-bit form below returns a long because values
        // above Integer.MAX_VALUE do not fit in an int.
        return (int)readLittleEndian(stream, 2);
    }
    public static long readUIntLE(InputStream stream) throws IOException {
        return readLittleEndian(stream, 4);
    }
    public static int readUByte(InputStream stream) throws IOException {
        return (int)readLittleEndian(stream, 1);
    }
    public static void writeUShortLE(OutputStream stream, int value) throws IOException {
        writeLittleEndian(stream, value, 2);
    }
    public static void writeUByte(OutputStream stream, int value) throws IOException {
        writeLittleEndian(stream, value, 1);
    }

    /**
     * Throws when the node is not attached to a composition owner.
     */
    public static final Owner requireOwner(LayoutNode node) {
        Intrinsics.checkNotNullParameter(node, "<this>");
        Owner owner = node.getOwner$ui();
        if (owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner".toString());
        }
        return owner;
    }

    /**
     * arr must be sorted ascending. Returns the index of a match (any one when duplicates exist),
     * otherwise -(insertion point + 1). Example: {1,3,5} with key 4 goes mid 1 → low 2, mid 2 →
     * high 1, and returns -3. An empty array returns -1.
     */
    public static final int binarySearchIndex(int[] arr, int key) {
        int low = 0, high = arr.length - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if low + high overflows an int.
            int mid = (low + high) >>> 1;
            int midVal = arr[mid];
            if (key > midVal) {
                low = mid + 1;
            } else if (key < midVal) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }

    // Index of the lowest set bit, or -1 when no bit is set
    public static final int lowestSetBit(long value) {
        // Narrows the search by halves: if the low 32 bits are zero, the count starts at 32 and
        // they are shifted out, and the same is then done for 16, 8 and 4 bits. Example 0x50: the
        // low nibble is zero, so index becomes 4 and value becomes 5, whose bit 0 is set, giving
        // 4.
        int index = 32;
        if ((0xffffffffL & value) == 0L) {
            value >>= 32;
        } else {
            index = 0;
        }
        if ((0xffffL & value) == 0L) {
            index += 16;
            value >>= 16;
        }
        if ((0xffL & value) == 0L) {
            index += 8;
            value >>= 8;
        }
        if ((0xfL & value) == 0L) {
            index += 4;
            value >>= 4;
        }
        if ((1L & value) == 0L) {
            if ((2L & value) != 0L) {
                index++;
            } else if ((4L & value) != 0L) {
                index += 2;
            } else if ((value & 8L) != 0L) {
                index += 3;
            } else {
                // Only reached when value is 0, since a nonzero value always leaves a set bit
                // among the low four after the shifts.
                index = -1;
            }
        }
        return index;
    }

    // Adds an ISO-8601 style period such as "P3D", "P2W", "P1M" or "P1Y" to the calendar
    public static final void addPeriod(Calendar cal, String periodStr) {
        int fieldType = 0;
        int amount = 0;
        // A null calendar or an empty period string leaves the calendar unchanged.
        if (
            cal != null && (periodStr.length() == 0) == false
        ) {
            if (!StringsKt.startsWith(periodStr, "P", false)) {
                Logger2 logger = LoggerProvider.logger;
                ((CrashlyticsLogger) logger).logError(new Exception("InvalidPeriod:" + periodStr));
                return;
            }

            char lastChar = StringsKt.last(periodStr);

            // The unit letter maps to a Calendar field: D → DAY_OF_YEAR (6), W → WEEK_OF_MONTH
            // (4), Y → YEAR (1), M → MONTH (2). Any other letter adds nothing and logs nothing.
            switch ((int) lastChar) {
                case 68: fieldType = 6; break;
                case 87: fieldType = 4; break;
                case 89: fieldType = 1; break;
                case 77: fieldType = 2; break;
                default: fieldType = 0; break;
            }

            if (fieldType != 0) {
                // Only a single number followed by one unit letter is handled: "P3D" gives "3",
                // and cal.add(6, 3) adds three days. Text that is not an integer throws
                // NumberFormatException, which is not caught here.
                String amountStr = periodStr.substring(1, periodStr.length() - 1);
                amount = Integer.parseInt(amountStr);
                cal.add(fieldType, amount);
            }
        }
    }

    // Maps a key action to a key event type: down -> 2, up -> 1, anything else -> 0
    public static final int keyAction(KeyEvent event) {
        int action = event.getAction();
        // KeyEvent.ACTION_DOWN is 0 and ACTION_UP is 1.
        int type = action != 0 ? (action != 1 ? 0 : 1) : 2;
        return type;
    }

    /**
     * Flag bit 1 zeroes horizontal and bit 2 zeroes vertical. Horizontal is used for both start
     * and end. For example, (10, 4) with flags 2 gives 10, 0, 10, 0.
     */
    public static PaddingValues paddingHVDefaults(float horizontal, float vertical, int flags) {
        float paddingStart = (flags & 1) != 0 ? 0 : horizontal;
        float paddingTop = (flags & 2) != 0 ? 0 : vertical;
        PaddingValues paddingValuesImpl = ComposeUtils.paddingValuesOf(paddingStart, paddingTop, paddingStart, paddingTop);
        return paddingValuesImpl;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewInChildren(View view, int id) {
        // A view with no children cannot contain a match, so it gives null.
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // findViewById searches each child's own subtree, including the child itself, so the
            // parent view is never returned; the first match in child order wins.
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                // The cast is unchecked, so a wrong T fails with ClassCastException where the
                // caller uses the result.
                return (T) found;
            }
        }
        return null;
    }

    public static <T extends View> T findChildViewById(View view, int id) {
        // Runs the same search as findViewInChildren; findDescendantView below does too.
        return findViewInChildren(view, id);
    }

    public static <T extends View> T findDescendantView(View view, int id) {
        return findViewInChildren(view, id);
    }

    /**
     * Walks up from the view through its parents, checking the lifecycle-owner tag that androidx
     * lifecycle stores on view trees. Returns null when a non-View parent, such as the window
     * root, is reached first.
     */
    public static LifecycleOwner findLifecycleOwner(View view) {
        View currentView = (View) view;
        LifecycleOwner lifecycleOwner = (LifecycleOwner) currentView.getTag(R.id.view_tree_lifecycle_owner);
        while (lifecycleOwner == null) {
            ViewParent parent = currentView.getParent();
            if (parent instanceof View) {
                currentView = (View) parent;
                lifecycleOwner = (LifecycleOwner) currentView.getTag(R.id.view_tree_lifecycle_owner);
            } else {
                break;
            }
        }
        return lifecycleOwner;
    }

    /**
     * Returns the layoutId carried in the measurable's LayoutIdParentData, or null when its parent
     * data is some other type or absent.
     */
    public static final Object unwrapValue(Measurable valueSource) {
        Object value = valueSource.getParentData();
        LayoutIdParentData valueWrapper = (value instanceof LayoutIdParentData) ? (LayoutIdParentData) value : null;
        Object inner = valueWrapper != null ? valueWrapper.getLayoutId() : null;
        return inner;
    }

    /**
     * A non-empty PaywallConfig.variant takes priority; otherwise the "paywallVariable" key is
     * read from the FirebaseRemoteConfig singleton.
     */
    public static final String resolveVariable(FirebaseRemoteConfig paywallContext) {
        String str = PaywallConfig.variant;
        String input = str;
        if (str.length() == 0) {
            input = FirebaseRemoteConfig.getInstance().getString("paywallVariable");
        }
        // Throws NullPointerException if no logger has been installed in LoggerProvider.
        Objects.requireNonNull((CrashlyticsLogger) LoggerProvider.logger);
        return input;
    }

    /**
     * Arguments are in start, top, end, bottom order.
     */
    public static final PaddingValues paddingOf(float start, float top, float end, float bottom) {
        PaddingValues paddingValuesImpl = ComposeUtils.paddingValuesOf(start, top, end, bottom);
        return paddingValuesImpl;
    }

    public static final Modifier tagModifier(Modifier composeModifier, Object obj) {
        Function1<InspectorInfo, Unit> noInspectorInfo = InspectableValueKt.getNoInspectorInfo();
        return ComposeUtils.layoutIdOf(composeModifier, obj);
    }

    /**
     * On first composition the slot holds Composer.Empty, so a new MutableInteractionSource is
     * created and stored. Later recompositions at the same position get that same instance back.
     * Each startReplaceableGroup must be closed by endReplaceableGroup in reverse order, and
     * changing a group key gives a fresh source.
     */
    public static final MutableInteractionSource rememberHolder(Composer composer) {
        composer.startReplaceableGroup(-1458691983);

        composer.startReplaceableGroup(-3687241);
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(value);
        }
        composer.endReplaceableGroup();

        MutableInteractionSource holder = (MutableInteractionSource) value;
        composer.endReplaceableGroup();
        return holder;
    }

    public static final long packTwoInts(int a, int b) {
        TextUnit.Companion companion = TextUnit.Companion;
        // a fills the high 32 bits and b the low 32. The mask stops a negative b from
        // sign-extending over a. For example, a=1 and b=-1 give 0x00000001FFFFFFFF. This is the
        // same high/low layout that dispatchPointerEvent unpacks.
        long packed = (b & 0xffffffffL) | ((long)a << 32);
        return packed;
    }

    public static final Modifier paddingAll(Modifier composeModifier, float all) {
        Function1<InspectorInfo, Unit> noInspectorInfo = InspectableValueKt.getNoInspectorInfo();
        return ComposeUtils.paddingOf(composeModifier, all, all, all, all);
    }

    public static final Modifier paddingSymmetric(Modifier composeModifier, float horizontal, float vertical) {
        Function1<InspectorInfo, Unit> noInspectorInfo = InspectableValueKt.getNoInspectorInfo();
        return ComposeUtils.paddingOf(composeModifier, horizontal, vertical, horizontal, vertical);
    }

    public static Modifier paddingSymmetricDefaults(Modifier composeModifier, float horizontal, float vertical, int flags) {
        // Flag bit 1 zeroes horizontal and bit 2 zeroes vertical.
        return paddingSymmetric(composeModifier, (flags & 1) != 0 ? 0 : horizontal, (flags & 2) != 0 ? 0 : vertical);
    }

    public static final Modifier paddingEach(Modifier composeModifier, float start, float top, float end, float bottom) {
        Function1<InspectorInfo, Unit> noInspectorInfo = InspectableValueKt.getNoInspectorInfo();
        return ComposeUtils.paddingOf(composeModifier, start, top, end, bottom);
    }

    public static Modifier paddingEachDefaults(Modifier composeModifier, float start, float top, float end, float bottom, int flags) {
        // Bits 1, 2, 4 and 8 zero start, top, end and bottom in that order.
        return paddingEach(composeModifier, (flags & 1) != 0 ? 0 : start, (flags & 2) != 0 ? 0 : top,
                (flags & 4) != 0 ? 0 : end, (flags & 8) != 0 ? 0 : bottom);
    }

    /**
     * Mask bits 1, 2, 4, 8 and 16 replace separator, prefix, postfix, limit and truncation text
     * with ", ", "", "", -1 (no limit) and "...". A null transform formats each element itself.
     */
    public static String joinToString(List list, CharSequence separator, CharSequence prefixOverride, CharSequence postfixOverride, int limitOverride, CharSequence truncatedOverride, Function1 transformOverride, int mask) {
        CharSequence newSeparator = (mask & 1) != 0 ? ", " : separator;
        CharSequence prefix = (mask & 2) != 0 ? "" : prefixOverride;
        CharSequence postfix = (mask & 4) != 0 ? "" : postfixOverride;
        int limit = (mask & 8) != 0 ? -1 : limitOverride;
        CharSequence truncated = (mask & 16) != 0 ? "..." : truncatedOverride;

        StringBuilder outBuffer = new StringBuilder();
        outBuffer.append(prefix);

        int count = 0;

        for (Object element : list) {
            count++;
            if (count > 1) {
                // The separator goes in before the limit check, so a cut-off list ends with
                // separator plus truncation text. For example, [a, b, c] with limit 2 gives "a, b,
                // ...", and limit 0 gives just the truncation text between prefix and postfix.
                outBuffer.append(newSeparator);
            }

            boolean exceeded = (limit >= 0) && (count > limit);
            if (exceeded) {
                break;
            } else {
                if (transformOverride != null) {
                    outBuffer.append((CharSequence) transformOverride.invoke(element));
                } else if (element == null) {
                    // A null element is written as the text "null".
                    outBuffer.append((String) null);
                } else if (element instanceof CharSequence) {
                    outBuffer.append((CharSequence) element);
                } else if (element instanceof Character) {
                    char ch = ((Character) element).charValue();
                    outBuffer.append(ch);
                } else {
                    String s = String.valueOf(element);
                    outBuffer.append(s);
                }
            }
        }

        // count passes limit only when the loop broke early, so "..." is added only when elements
        // were actually left out.
        boolean shouldAppendTruncated = (limit >= 0) && (count > limit);
        if (shouldAppendTruncated) {
            outBuffer.append(truncated);
        }

        outBuffer.append(postfix);

        String result = outBuffer.toString();
        return result;
    }
}
