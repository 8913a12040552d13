package app.home.adapters

import androidx.recyclerview.widget.RecyclerView
import com.pridevex.android.databinding.ViewHomeScheduleHeaderBinding

/** The schedule title with its "add more" and "notification settings" links. */
class ScheduleHeaderViewHolder(
    val binding: ViewHomeScheduleHeaderBinding,
    onAddMoreClick: () -> Unit,
    onNotificationSettingsClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.addMoreTextView.setOnClickListener { onAddMoreClick() }
        binding.notificationSettingsTextView.setOnClickListener { onNotificationSettingsClick() }
    }
}
