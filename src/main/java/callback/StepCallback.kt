package callback

import android.widget.TextView
import androidx.lifecycle.Observer
import com.pridevex.android.R
import onboarding.WizardViewHolder

/** The "how can we help" page can go on only while an answer is chosen. */
class StepCallback(private val holder: WizardViewHolder) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        holder.itemView.findViewById<TextView>(R.id.nextTextView)?.isEnabled = value
    }
}
