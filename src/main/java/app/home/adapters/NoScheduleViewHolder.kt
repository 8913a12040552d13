/*
 * Holds the label as item view; no binding is kept for later.
 */
package app.home.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding.LabelBinding

class NoScheduleViewHolder(binding: LabelBinding) : RecyclerView.ViewHolder(binding.label)
