/*
 * Supplies at most one community card to a RecyclerView, since the count is 1 only while community
 * is non-null. View holder creation checks that each required child exists before binding, and
 * binding writes the formatted breather and breath counts into string resources. Taps on the map
 * and send-breath views reach the callbacks handed on to CommunityViewHolder.
 */
package app.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pridevex.android.databinding.ViewHomeCommunityBinding
import app.extensions.context
import app.format.formatCount
import app.util.AppUtils
import com.pridevex.android.R
import com.pridevex.android.presentation.common.view.ExtendedLottieAnimationView
import com.pridevex.android.presentation.home.model.HomeContent

class CommunityAdapter(
    private var community: HomeContent.Community?,
    private val onMapClick: () -> Unit,
    private val onSendBreathClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return if (community != null) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_home_community, parent, false)
        // missingId is advanced just before each lookup, so when a lookup returns null it already
        // names that view; the checks run breathersTextView, breathsTextView, mapAnimationView,
        // mapCardView, sendBreathTextView, and only the first absent one is reported.
        var missingId = R.id.breathersTextView
        val breathersTextView = AppUtils.findChildViewById<TextView>(view, R.id.breathersTextView)
        if (breathersTextView != null) {
            missingId = R.id.breathsTextView
            val breathsTextView = AppUtils.findChildViewById<TextView>(view, R.id.breathsTextView)
            if (breathsTextView != null) {
                missingId = R.id.mapAnimationView
                val mapAnimationView =
                    AppUtils.findChildViewById<ExtendedLottieAnimationView>(view, R.id.mapAnimationView)
                if (mapAnimationView != null) {
                    missingId = R.id.mapCardView
                    val mapCardView = AppUtils.findChildViewById<CardView>(view, R.id.mapCardView)
                    if (mapCardView != null) {
                        missingId = R.id.sendBreathTextView
                        val sendBreathTextView =
                            AppUtils.findChildViewById<TextView>(view, R.id.sendBreathTextView)
                        if (sendBreathTextView != null) {
                            return CommunityViewHolder(
                                ViewHomeCommunityBinding.bind(view), onMapClick, onSendBreathClick
                            )
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form, so a layout without mapCardView fails
        // here with a message ending in id/mapCardView rather than failing later inside the
        // binding.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CommunityViewHolder).apply {
            // With community null nothing is written and the views keep whatever text they held;
            // the cast above holds because CommunityViewHolder is the only holder this adapter
            // creates.
            community?.let {
                binding.breathersTextView.text = holder.context.getString(
                    R.string.breathers_worldwide_count, it.breathers.formatCount()
                )
                binding.breathsTextView.text = holder.context.getString(
                    R.string.taken_breaths_count, it.breaths.formatCount()
                )
            }
        }
    }
}
