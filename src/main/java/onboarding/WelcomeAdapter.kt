package onboarding

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import onboarding.WelcomeViewHolder.BetterViewHolder
import onboarding.WelcomeViewHolder.PridevexViewHolder
import onboarding.WelcomeViewHolder.ScienceViewHolder

/**
 * Shows three fixed welcome pages. getItemCount, the view types in onCreateViewHolder and the
 * positions must stay in step: position 0 maps to PridevexViewHolder, 1 to BetterViewHolder and 2
 * to ScienceViewHolder.
 */
class WelcomeAdapter : RecyclerView.Adapter<WelcomeViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): WelcomeViewHolder {
        return when (viewType) {
            0    -> PridevexViewHolder(parent)
            1    -> BetterViewHolder(parent)
            2    -> ScienceViewHolder(parent)
            else -> PridevexViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: WelcomeViewHolder, position: Int) {
        // Nothing to do - everything handled in constructor
    }

    override fun getItemCount(): Int {
        return 3
    }

    /**
     * The view type is the position, so each page gets its own holder class. Any unknown type
     * falls back to PridevexViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
