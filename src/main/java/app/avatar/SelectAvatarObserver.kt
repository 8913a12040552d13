/*
 * Routes one LiveData stream to the avatar selection fragment, with kind choosing the handling.
 * Kind 0 diffs a new avatar list into the adapter, and 1 forwards the chosen avatar to the
 * activity's view model. Any other kind enables the apply button only for true.
 */
package app.avatar

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import com.pridevex.android.presentation.profile.SelectAvatarFragment
import com.pridevex.android.presentation.profile.model.SelectAvatarItem
import avatar.AvatarAdapter
import avatar.AvatarDiffCallback

class SelectAvatarObserver(private val fragment: SelectAvatarFragment,
                           private val kind: Int) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    when (kind) {
      0 -> {
        value as List<SelectAvatarItem>
        with(fragment) {
          with(binding.avatarsRecyclerView.adapter as AvatarAdapter) {
            // The diff is computed against the old items before they are replaced, then dispatched
            // to the adapter.
            DiffUtil.calculateDiff(AvatarDiffCallback(items, value)).apply {
              items = value
              dispatchUpdatesTo(this@with)
            }
          }
        }
      }
      1 -> {
        value as SelectAvatarItem?
        with(fragment) {
          activityViewModel.selectedAvatar.value = value
        }
      }
      else -> fragment.binding.applyTextView.isEnabled = value == true
    }
  }
}
