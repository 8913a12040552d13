package app.home.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding.AnimatedCardBinding

class CommunityViewHolder(
    val binding: AnimatedCardBinding,
    private val onMapClick: () -> Unit,
    private val onSendBreathClick: () -> Unit
) : RecyclerView.ViewHolder(binding.contentLayout) {
    /**
     * Listeners are set once, when the holder is created. The callbacks do not depend on position,
     * so binds never reattach them.
     */
    init {
        binding.animationView.setOnClickListener {
            onMapClick()
        }

        binding.footerText.setOnClickListener {
            onSendBreathClick()
        }
    }
}
