/*
 * Observes the FAQ list and, on every change, builds a new FaqAdapter with a FaqItemClickHandler
 * for the fragment. It sets that adapter on faqsRecyclerView, replacing the previous adapter
 * rather than updating it.
 */
package observers

import androidx.lifecycle.Observer
import app.me.ui.FaqAdapter
import app.settings.FaqItemClickHandler
import com.pridevex.android.presentation.me.model.UiFaqItemView
import com.pridevex.android.presentation.settings.FaqListFragment

/**
 * Puts each FAQ list into the fragment's list view.
 */
class StepCallback(private val fragment: FaqListFragment) : Observer<List<UiFaqItemView>> {
    override fun onChanged(value: List<UiFaqItemView>) {
        fragment.binding.faqsRecyclerView.adapter = FaqAdapter(value, FaqItemClickHandler(fragment))
    }
}
