package app.breath

import com.pridevex.android.R

/** Tab for habits. */
object HabitsTab : Tab(
    R.string.habits,
    R.drawable.ic_alert
)
