/*
 * Binds an editorial row using only the base holder's title, text, colour and animation binding.
 */
package app.discover

import com.pridevex.android.databinding.ViewDiscoverEditorialAllBinding

class BasicEditorialViewHolder(
    binding: ViewDiscoverEditorialAllBinding,
) : EditorialViewHolder(binding.root) {
}
