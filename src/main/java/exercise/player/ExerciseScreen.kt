package exercise.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
val content = composableLambdaInstance(-985562940, false) { it: Composer, s: Int ->
    // Nothing to draw; only skip the group when no input changed
    if (s and 0b1011 xor 0b0010 == 0 && it.skipping) {
        // Reached only when (s and 0b1011) equals 0b0010, so s = 2 or 6 can skip but s = 3 cannot.
        it.skipToGroupEnd()
    }
} as (Composer, Int) -> Unit
