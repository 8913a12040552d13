package onboarding

import android.view.View

/** Kind 0 skips the wizard page, kind 1 goes on to the next one. */
class ClickListener(private val holder: WizardViewHolder, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) holder.onSkip() else holder.viewModel.nextPage()
    }
}
