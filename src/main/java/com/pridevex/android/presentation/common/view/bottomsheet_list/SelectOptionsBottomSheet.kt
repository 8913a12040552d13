/*
 * Shows a bottom-sheet dialog that lists options taken from navigation arguments, in single- or
 * multi-selection mode. In single mode, tapping a row stores the options' identifier paired with
 * the tapped index in the previous back-stack entry's saved state under "optionsSelected", then
 * closes the sheet. In multi mode, tapping toggles the row's selected flag, and the footer action
 * closes the sheet. The view binding exists only between onCreateView and onDestroyView.
 */
package com.pridevex.android.presentation.common.view.bottomsheet_list

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import com.pridevex.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.coroutines.launchInScope
import com.pridevex.android.databinding.BottomSheetOptionsBinding
import app.ui.widget.DividerItemDecoration
import options.OnShowDialogListener
import options.OptionsAdapter
import options.SelectOptionsArgs
import ui.findNavControllerOrNull
import util.getLifecycleScope

class SelectOptionsBottomSheet : BottomSheetDialogFragment() {

    private val argsLazy: NavArgsLazy<SelectOptionsArgs> = navArgs()

    val args: SelectOptionsArgs
        get() = argsLazy.value

    /**
     * Non-null only from onCreateView until onDestroyView; the binding getter throws if it is read
     * outside that span.
     */
    var _binding: BottomSheetOptionsBinding? = null

    private val binding: BottomSheetOptionsBinding
        get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener(OnShowDialogListener(this))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is not attached here because the fragment attaches the returned view itself.
        _binding = BottomSheetOptionsBinding.bind(inflater.inflate(R.layout.bottom_sheet_options, container, false))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clear the container's background behind the sheet layout
        (binding.root.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)

        binding.titleTextView.text = args.options.title
        binding.actionTextView.text = args.options.action
        if (args.options.showDecoration) {
            binding.optionsRecyclerView.addItemDecoration(DividerItemDecoration(view.context))
        }

        // Single selection hides the footer and action, since tapping a row already dismisses the
        // sheet.
        if (args.options.isSingleSelection) {
            binding.footerView.visibility = View.GONE
            binding.actionTextView.visibility = View.GONE
        } else {
            binding.footerView.visibility = View.VISIBLE
            binding.actionTextView.visibility = View.VISIBLE
        }

        binding.actionTextView.setOnClickListener {
            dismiss()
        }

        binding.optionsRecyclerView.adapter = OptionsAdapter(args.options) { data, index ->
            if (args.options.isSingleSelection) {
                // With identifier 3 and row 2 tapped, Pair(3, 2) is stored; with no NavController
                // nothing is stored, yet the sheet still dismisses.
                findNavControllerOrNull(this)?.let {
                    it.previousBackStackEntry?.savedStateHandle?.set("optionsSelected", args.options.identifier to index)
                }
                dismiss()
            } else {
                // Flips the flag on the option object itself, then redraws only that row; no
                // result is written in this mode.
                data.selected = !data.selected
                binding.optionsRecyclerView.adapter?.notifyItemChanged(index)
            }
        }
        // Scroll to the first preselected option, if any
        launchInScope(getLifecycleScope(this)) {
            // indexOfFirst yields -1 when no option is selected, so the check skips scrolling.
            val index = args.options.options.indexOfFirst { it.selected }
            if (index >= 0) {
                binding.optionsRecyclerView.scrollToPosition(index)
            }
        }
    }

    /**
     * onCreateDialog reads this through the theme property when building the dialog.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
