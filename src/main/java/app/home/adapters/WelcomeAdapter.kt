package app.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridevex.android.R
import com.pridevex.android.presentation.home.model.HomeContent

/**
 * The welcome row at the top of Home: the user's name, streak and total breaths on one label.
 */
class WelcomeAdapter(private val welcome: HomeContent.Welcome) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_home_welcome, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = holder.itemView.context.getString(
            R.string.home_welcome_row_text, welcome.userName, welcome.dayStreak, welcome.totalBreaths
        )
    }
}
