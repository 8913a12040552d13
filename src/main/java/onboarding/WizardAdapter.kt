/*
 * Shows the five onboarding wizard pages in a RecyclerView, one holder class per position, all
 * sharing the WizardViewModel given to the adapter. Binding is delegated to each holder's bind.
 * Attach and detach events are forwarded to the holder's onAttach and onDetach, so a holder can
 * tie observers to the time it is on screen, and each forwarded event is also logged.
 */
package onboarding

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider

import onboarding.WizardViewHolder.BirthdayViewHolder
import onboarding.WizardViewHolder.GenderViewHolder
import onboarding.WizardViewHolder.GetUpViewHolder
import onboarding.WizardViewHolder.GoToBedViewHolder
import onboarding.WizardViewHolder.HowHelpViewHolder

import app.onboarding.WizardViewModel

class WizardAdapter(private val wizardViewModel: WizardViewModel) : RecyclerView.Adapter<WizardViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): WizardViewHolder {
        // The view type equals the position, so types 0 to 4 map to the pages in order; any other
        // type falls back to HowHelpViewHolder.
        return when (viewType) {
            0    -> HowHelpViewHolder(parent, wizardViewModel)
            1    -> BirthdayViewHolder(parent, wizardViewModel)
            2    -> GenderViewHolder(parent, wizardViewModel)
            3    -> GetUpViewHolder(parent, wizardViewModel)
            4    -> GoToBedViewHolder(parent, wizardViewModel)
            else -> HowHelpViewHolder(parent, wizardViewModel)
        }
    }

    override fun onViewAttachedToWindow(holder: WizardViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The logging cast that follows requires LoggerProvider.logger to be a CrashlyticsLogger;
        // any other logger makes it throw ClassCastException after the holder hook has already
        // run.
        holder.onAttach()

        (LoggerProvider.logger as CrashlyticsLogger).log("WizardAdapter", "onViewAttachedToWindow")
    }

    override fun onViewDetachedFromWindow(holder: WizardViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetach()

        (LoggerProvider.logger as CrashlyticsLogger).log("WizardAdapter", "onViewDetachedFromWindow")
    }

    override fun onBindViewHolder(holder: WizardViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        return 5
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
