package app.discover

import app.binding.MultiSlotBinding

/**
 * Only the binding's first view becomes the root, and bind is inherited unchanged.
 */
class BasicEditorialViewHolder(
    multiSlotBinding: MultiSlotBinding,
) : EditorialViewHolder(multiSlotBinding.first) {
}
