/*
 * Holds a bullet row's binding and gives its container to RecyclerView as the item view.
 */
package paywall

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding

class BulletViewHolder(
  val binding: ItemBinding
) : RecyclerView.ViewHolder(binding.container)
