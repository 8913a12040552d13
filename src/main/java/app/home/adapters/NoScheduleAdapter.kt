/*
 * Supplies a single static label row when hasSchedule is true and no rows otherwise; the label
 * text comes from the layout, so binding sets nothing.
 */
package app.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.LabelBinding
import com.pridevex.android.R
import java.util.Objects

class NoScheduleAdapter(
    private var hasSchedule:Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return if (hasSchedule) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_home_no_schedule, parent, false)
        Objects.requireNonNull(view, "rootView")
        // The layout's root must itself be a TextView; it serves as both view arguments of
        // LabelBinding.
        val label = view as TextView
        return NoScheduleViewHolder(
            LabelBinding(label, label, 0)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }
}
