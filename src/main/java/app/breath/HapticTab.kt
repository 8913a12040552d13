package app.breath

import com.pridevex.android.R

/** Tab for haptic (vibration) options. */
object HapticTab : Tab(
    R.string.haptic,
    R.drawable.ic_haptic
)
