/*
 * A single tab object built from the voice string and voice icon resources.
 */
package app.breath

import com.pridevex.android.R

object VoiceOption : Tab(R.string.voice, R.drawable.ic_voice)
