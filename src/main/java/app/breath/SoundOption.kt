/*
 * A single tab object built from the sound string and sound icon resources.
 */
package app.breath

import com.pridevex.android.R

object SoundOption : Tab(R.string.sound, R.drawable.ic_sound)
