/*
 * Shows one FAQ entry, putting the question and answer from the navigation arguments into two text
 * views and wiring the back control to a click handler.
 */
package com.pridevex.android.presentation.settings

import com.pridevex.android.presentation.common.view.ViewBindingFragment
import com.pridevex.android.databinding.FragmentFaqBinding
import androidx.navigation.NavArgsLazy
import app.settings.FaqFragmentArgs
import app.inappmessage.ui.ClickDispatcher

class FaqFragment : ViewBindingFragment<FragmentFaqBinding>(FaqInflater) {

    /**
     * Parsed on the first read of value, so the arguments must be set before initViews runs.
     */
    val faqViewModelLazy = NavArgsLazy(FaqFragmentArgs::class, FaqArgumentsProvider(this))

    override fun initViews(): Unit = with(binding) {
        backImageView.setOnClickListener(ClickDispatcher(this@FaqFragment))

        faqViewModelLazy.value.faq.run {
            questionTextView.setText(question)
            answerTextView.setText(answer)
        }
    }
}
