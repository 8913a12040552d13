/*
 * Holder for header rows in the practice list, built on the root view of a LabelBinding.
 */
package app.practice.ui

import app.binding.LabelBinding

class PracticeHeaderViewHolder(
    val binding: LabelBinding
) : BasePracticeViewHolder(binding.root)
