package app.extensions

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** The context of a view holder's item view. */
val RecyclerView.ViewHolder.context: Context get() = itemView.context

fun RecyclerView.ViewHolder.holderContext(): Context = itemView.context

object HolderContext {
    @JvmStatic fun getContext(holder: RecyclerView.ViewHolder): Context = holder.itemView.context
    @JvmStatic fun contextOf(holder: RecyclerView.ViewHolder): Context = holder.itemView.context
}
