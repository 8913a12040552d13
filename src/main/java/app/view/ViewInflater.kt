package app.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates a layout with the parent's inflater. */
object ViewInflater {
    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
}
