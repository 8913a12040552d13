/*
 * Binds a fixed list of habit exercises into a RecyclerView: onCreateViewHolder inflates
 * view_habit_exercise, Holder looks up its three text views once, and onBindViewHolder copies the
 * item at each position into them. The list is taken at construction and never changed here, so
 * the item count stays its size.
 */
package exerciselist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.UiHabitItemExerciseData

/** The habit's exercises, one row each: name, reminder time and description. */
class ExerciseListAdapter(private val items: List<UiHabitItemExerciseData>) :
    RecyclerView.Adapter<ExerciseListAdapter.Holder>() {

    /**
     * Caches the row's text views so that binding a recycled row does no view lookups.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.nameTextView)
        val time: TextView = view.findViewById(R.id.timeTextView)
        val description: TextView = view.findViewById(R.id.descriptionTextView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.view_habit_exercise, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.time.text = item.reminderTime
        holder.description.text = item.description
    }

    override fun getItemCount() = items.size
}
