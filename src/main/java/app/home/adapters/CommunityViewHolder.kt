/*
 * Holds the community card binding and, once when the holder is created, forwards taps on the map
 * animation and the send-breath text to the two callbacks.
 */
package app.home.adapters

import androidx.recyclerview.widget.RecyclerView
import com.pridevex.android.databinding.ViewHomeCommunityBinding

class CommunityViewHolder(
    val binding: ViewHomeCommunityBinding,
    @JvmField val onMapClick: () -> Unit,
    @JvmField val onSendBreathClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.mapAnimationView.setOnClickListener {
            onMapClick()
        }

        binding.sendBreathTextView.setOnClickListener {
            onSendBreathClick()
        }
    }
}
