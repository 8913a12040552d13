/*
 * Shows the FAQ list. initViews adds bottom spacing to the recycler and wires the back control,
 * and initListeners observes the view model's faqItems. Each emission goes to a StepCallback
 * holding this fragment.
 */
package com.pridevex.android.presentation.settings

import androidx.fragment.app.createViewModelLazy
import com.pridevex.android.R
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import com.pridevex.android.databinding.FragmentFaqListBinding
import observers.StepCallback
import app.settings.FaqListViewModel
import app.inappmessage.ui.ClickDispatcher
import app.ui.widget.SpacingItemDecoration

class FaqListFragment : ViewBindingFragment<FragmentFaqListBinding>(FaqListInflater) {

    /**
     * The store comes from this fragment through two small providers, and a null factoryProducer
     * leaves the default factory in use.
     */
    val viewModelLazy = createViewModelLazy(
        FaqListViewModel::class,
        FaqListViewModelStoreProvider(FaqListFragmentProvider(this)),
        factoryProducer = null
    )

    override fun initViews(): Unit = with(binding) {
        faqsRecyclerView.addItemDecoration(
            SpacingItemDecoration(resources.getDimensionPixelOffset(R.dimen.defaultListsBottomOffset))
        )
        backImageView.setOnClickListener(ClickDispatcher(this@FaqListFragment))
    }

    /**
     * Reading value here creates or fetches the view model, so it exists by initListeners at the
     * latest.
     */
    override fun initListeners(): Unit = with(viewModelLazy.value.faqItems) {
        observe(viewLifecycleOwner, StepCallback(this@FaqListFragment))
    }
}
