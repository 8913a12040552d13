/*
 * Shows one editorial card per entry in items. Creation verifies five child views and wraps them
 * with the root in an AnimatedCardBinding; binding sets the three texts, starts a background image
 * load and applies the entry's own text color. The load reports to GlideImageListener, which can
 * set the text colors again when it finishes or fails.
 */
package app.home.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.AnimatedCardBinding
import app.click.ClickDispatcher
import app.extensions.context
import app.util.AppUtils
import app.util.loadImageWithDefaults
import com.pridevex.android.R
import com.pridevex.android.presentation.home.model.HomeEditorialData

class EditorialAdapter(
    private var items: List<HomeEditorialData>,
    private val onButtonClick: (data: HomeEditorialData, index: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_home_editorial, parent, false)
        // Each missingId assignment precedes its lookup, so the thrown message names the first of
        // avatarGuideline, editorialButton, editorialImageView, editorialSubtitleTextView and
        // editorialTitleTextView that the layout lacks.
        var missingId = R.id.avatarGuideline
        val avatarGuideline = AppUtils.findChildViewById<Guideline>(view, R.id.avatarGuideline)
        if (avatarGuideline != null) {
            missingId = R.id.editorialButton
            val editorialButton = AppUtils.findChildViewById<TextView>(view, R.id.editorialButton)
            if (editorialButton != null) {
                missingId = R.id.editorialImageView
                val editorialImageView = AppUtils.findChildViewById<ImageView>(view, R.id.editorialImageView)
                if (editorialImageView != null) {
                    missingId = R.id.editorialSubtitleTextView
                    val editorialSubtitleTextView =
                        AppUtils.findChildViewById<TextView>(view, R.id.editorialSubtitleTextView)
                    if (editorialSubtitleTextView != null) {
                        missingId = R.id.editorialTitleTextView
                        val editorialTitleTextView =
                            AppUtils.findChildViewById<TextView>(view, R.id.editorialTitleTextView)
                        if (editorialTitleTextView != null) {
                            // The layout root must be a ConstraintLayout or the cast throws
                            // ClassCastException; the found views are passed in lookup order, and
                            // onButtonClick goes to the holder unchanged.
                            return EditorialViewHolder(
                                AnimatedCardBinding(
                                    view as ConstraintLayout,
                                    avatarGuideline,
                                    editorialButton,
                                    editorialImageView,
                                    editorialSubtitleTextView,
                                    editorialTitleTextView
                                ), onButtonClick
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EditorialViewHolder).apply {
            items[position].run {
                binding.footerText.apply {
                    // Each text view is shown only for a non-null, non-blank value and is GONE
                    // otherwise; a title of "  " hides footerText although the text is still
                    // assigned.
                    isVisible = title?.isNotBlank() == true
                    text = title
                }
                binding.subtitleText.apply {
                    isVisible = subTitle?.isNotBlank() == true
                    text = subTitle
                }
                binding.titleText.apply {
                    isVisible = button?.isNotBlank() == true
                    text = button
                    setOnClickListener(NoOpClickListener())
                }
                // The load uses the application context; GlideImageListener gets this holder and
                // entry so it can recolor the texts from the result.
                loadImageWithDefaults(
                    holder.context.applicationContext,
                    Uri.parse(backgroundUrl),
                    view = binding.cardView as ImageView,
                    crossFade = false,
                    centerCrop = false,
                    listener = GlideImageListener(holder, this)
                )
                // This runs right after the load starts, so a listener callback arriving later can
                // override the color set here.
                applyTextColor(this)
                // A view keeps one click listener, so this ClickDispatcher replaces the
                // NoOpClickListener set above and is the one that receives taps.
                holder.binding.titleText.setOnClickListener(ClickDispatcher(holder, this))
            }
        }
    }
}
