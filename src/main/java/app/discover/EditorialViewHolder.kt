/*
 * Provides the shared binding for editorial rows: title and body text, one text colour and a
 * Lottie animation that starts on every bind. Subclasses extend bind by calling super first.
 * Because the class is sealed, every subclass must be in the same package and module.
 */
package app.discover

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.pridevex.android.R
import com.pridevex.android.presentation.discover.model.DiscoverEditorial
import app.extensions.HolderContext
import util.getThemeColor

sealed class EditorialViewHolder(
    private val root: View,
) : RecyclerView.ViewHolder(root) {
    open fun bind(item: DiscoverEditorial) {
        // Views are looked up by ID on each bind, so every subclass layout must contain all three
        // IDs or binding throws.
        val titleTextView = root.findViewById<TextView>(R.id.titleTextView)
        val textTextView = root.findViewById<TextView>(R.id.textTextView)
        val animationLottieView = root.findViewById<LottieAnimationView>(R.id.animationLottieView)
        titleTextView.text = item.title
        textTextView.text = item.text
        val color =
            getThemeColor(HolderContext.getContext(this), resourceId = item.textColor)
        textTextView.setTextColor(color)
        titleTextView.setTextColor(color)
        animationLottieView.setAnimation(item.animation)
        animationLottieView.playAnimation()
    }
}
