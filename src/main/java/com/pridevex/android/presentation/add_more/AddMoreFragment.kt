/*
 * Renders a searchable list of practice items with an exercises/classes switch and a row of
 * category check boxes, all backed by AddMoreViewModel. User input flows one way into the view
 * model: filter text goes to searchQuery, radio taps call the selection methods, and check box
 * taps edit filterCategories. The view model's LiveData flows back out, where observers refill the
 * adapter, rebuild the check boxes and set the radio buttons. The practiceItems observer reaches
 * the adapter that initViews installs, and if no PracticeItemAdapter is set, its safe cast leaves
 * the items unassigned.
 */
package com.pridevex.android.presentation.add_more

import app.addmore.AddMoreViewModel
import analytics.logEvent
import android.content.res.ColorStateList
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.practice.ui.PracticeItemAdapter
import com.pridevex.android.databinding.FragmentAddMoreBinding
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import kotlinx.coroutines.flow.update
import util.findNavControllerOrNull

class AddMoreFragment : ViewBindingFragment<FragmentAddMoreBinding>(FragmentAddMoreBinding::inflate) {

    val viewModel: AddMoreViewModel by viewModels()

    override fun initViews() {
        with(binding) {
            backImageView.setOnClickListener { findNavControllerOrNull()?.navigateUp() }
            // A null Editable becomes a null query rather than an empty string.
            filterEditText.addTextChangedListener(afterTextChanged = { text ->
                viewModel.searchQuery.value = text?.toString()
            })
            exercisesRadioButton.setOnClickListener { viewModel.onExercisesSelected() }
            classesRadioButton.setOnClickListener { viewModel.onClassesSelected() }
            // The content list must use a LinearLayoutManager
            contentRecyclerView.layoutManager as LinearLayoutManager
            contentRecyclerView.adapter = PracticeItemAdapter(onItemClick = AddMoreItemClickHandler(this@AddMoreFragment))
        }
    }

    override fun initListeners() {
        logEvent("Viewed Add More")
        viewModel.run {
            practiceItems.observe(viewLifecycleOwner) {
                (binding.contentRecyclerView.adapter as? PracticeItemAdapter)?.items = it.first + it.second
                // The adapter is not told which rows changed, so the whole list is redrawn on
                // every emission.
                binding.contentRecyclerView.adapter?.notifyDataSetChanged()
            }
            categories.observe(viewLifecycleOwner) {
                // A null list and an empty list both hide the strip.
                binding.categoriesScrollView.isVisible = !it.isNullOrEmpty()
                // One check box per category, checked while its id is in the filter; a tap toggles it there.
                binding.categoriesScrollView.removeAllViews()
                // Clearing first means each emission replaces the previous row of check boxes
                // instead of adding to it.
                binding.categoriesScrollView.addView(LinearLayout(context).apply {
                    it.orEmpty().forEach { category ->
                        addView(CheckBox(context).apply {
                            text = category.name
                            buttonTintList = ColorStateList.valueOf(context.getColor(category.colorId))
                            // The checked state is read only when the box is built.
                            isChecked = category.id in filterCategories.value
                            // With ids {1, 3}, tapping category 3 leaves {1} and tapping category
                            // 2 gives {1, 3, 2}, and the membership check keeps an id from being
                            // added twice.
                            setOnClickListener { filterCategories.update { ids -> if (category.id in ids) ids - category.id else ids + category.id } }
                        })
                    }
                })
            }
            classesEnabledLive.observe(viewLifecycleOwner) {
                // A null value counts as unchecked.
                binding.classesRadioButton.isChecked = it == true
            }
            exercisesEnabledLive.observe(viewLifecycleOwner) {
                binding.exercisesRadioButton.isChecked = it == true
            }
        }
    }
}
