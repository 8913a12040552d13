/*
 * Supplies at most one schedule header row, since the count is 1 only while title is non-null.
 * Creation checks the add-more, notification-settings and title views before binding and hands
 * both click callbacks to ScheduleHeaderViewHolder; binding writes the title text.
 */
package app.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridevex.android.databinding.ViewHomeScheduleHeaderBinding
import app.util.AppUtils
import com.pridevex.android.R
import com.pridevex.android.presentation.home.model.HomeContent

class ScheduleHeaderAdapter(
    private var title: HomeContent.Title?,
    private val onAddMoreClick: () -> Unit,
    private val onNotificationSettingsClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return if (title != null) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_home_schedule_header, parent, false)
        // missingId is set before each lookup, so the message names the first absent view in the
        // order addMoreTextView, notificationSettingsTextView, titleTextView, for example ending
        // in id/titleTextView when only the title is missing.
        var missingId = R.id.addMoreTextView
        val addMoreTextView = AppUtils.findChildViewById<TextView>(view, R.id.addMoreTextView)
        if (addMoreTextView != null) {
            missingId = R.id.notificationSettingsTextView
            val notificationSettingsTextView =
                AppUtils.findChildViewById<TextView>(view, R.id.notificationSettingsTextView)
            if (notificationSettingsTextView != null) {
                missingId = R.id.titleTextView
                val titleTextView = AppUtils.findChildViewById<TextView>(view, R.id.titleTextView)
                if (titleTextView != null) {
                    return ScheduleHeaderViewHolder(
                        ViewHomeScheduleHeaderBinding.bind(view), onAddMoreClick, onNotificationSettingsClick
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ScheduleHeaderViewHolder).apply {
           // The !! relies on the count rule above: a row is bound only while title is non-null,
           // and a null title here throws NullPointerException.
           binding.titleTextView.text = title!!.title
        }
    }
}
