/*
 * Pools bitmaps by byte size, so a request can reuse any pooled bitmap that is large enough, not
 * only one with the same dimensions. bitmaps groups the pooled bitmaps by size. sizes counts how
 * many are stored under each size, in sorted order, so get can find the smallest size that fits.
 * put, get and removeLast must keep both structures in step.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package bitmap.pool

import android.graphics.Bitmap
import android.os.Build
import coil.bitmap.BitmapPoolStrategy
import coil.collection.LinkedMultimap
import coil.util.allocationByteCountCompat
import java.util.TreeMap

internal class SizeStrategy : BitmapPoolStrategy {
    private val bitmaps = LinkedMultimap<Int, Bitmap>()
    private val sizes = TreeMap<Int, Int>()

    override fun stringify(width: Int, height: Int, config: Bitmap.Config): String {
        val size: String = StringBuilder().append('[')
            .append(width * height * when (config) {
                Bitmap.Config.ALPHA_8 -> 1
                Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config === Bitmap.Config.RGBA_F16)
                    8 else 4
            })
            .append(']')
            .toString()
        return size
    }

    override fun stringify(bitmap: Bitmap): String {
        return "[" + bitmap.allocationByteCountCompat + "]"
    }

    /**
     * Removes a given size from the sizes map, or decrements its count if there are currently multiple
     * instance of Bitmaps with the given size.
     */
    private fun decrementSize(size: Int) {
        // getValue throws if size has no entry, so call this only for a size known to be pooled.
        val current = sizes.getValue(size)

        if (current == 1) {
            sizes.remove(size)
        } else {
            sizes[size] = current - 1
        }
    }

    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap? {
        // Bytes per pixel are 1 for ALPHA_8, 2 for RGB_565 and ARGB_4444, 8 for RGBA_F16 from API
        // 26, and 4 otherwise.
        val size: Int = width * height * when (config) {
            Bitmap.Config.ALPHA_8 -> 1
            Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config === Bitmap.Config.RGBA_F16)
                8 else 4
        }

        var possibleSize: Int? = sizes.ceilingKey(size)
        // A larger bitmap is reused only up to four times the requested bytes. For example,
        // 100x100 ARGB_8888 needs 40000, so 120000 is accepted. 200000 falls back to the exact
        // size 40000, which then has no entry.
        val maxSize: Int? = possibleSize?.let { s -> if (s <= size * MAX_SIZE_MULTIPLE) s else null }
        possibleSize = maxSize ?: size

        val result = bitmaps.removeLast(possibleSize)
        if (result != null) {
            decrementSize(possibleSize)
            // reconfigure gives the pooled bitmap the requested dimensions and config while
            // keeping its larger allocation.
            result.reconfigure(width, height, config)
        }
        return result
    }

    override fun put(bitmap: Bitmap) {
        val size = bitmap.allocationByteCountCompat
        bitmaps.put(size, bitmap)
        val current = sizes[size]
        sizes[size] = if (current != null) 1 + current else 1
    }

    override fun removeLast(): Bitmap? {
        val removed = bitmaps.removeLast()
        removed?.let { decrementSize(it.allocationByteCount) }
        return removed
    }

    override fun toString(): String {
        return ("SizeStrategy: entries="
                + bitmaps
                + ", sizes="
                + sizes)
    }

    companion object {
        /** Limit how much extra memory we'll use to re-use a given bitmap. */
        private const val MAX_SIZE_MULTIPLE = 4
    }
}
