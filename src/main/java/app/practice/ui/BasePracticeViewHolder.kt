/*
 * Sealed base for the practice list's view holders, so every subclass must share this package and
 * module.
 */
package app.practice.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

sealed class BasePracticeViewHolder(
    val rootView: View
) : RecyclerView.ViewHolder(rootView)
