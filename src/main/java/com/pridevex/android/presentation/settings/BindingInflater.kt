/*
 * Builds the about-me screen's binding by hand. It inflates fragment_about_me, looks up each
 * required descendant view by id with findDescendantView, and passes the views positionally to the
 * FragmentAboutMeBinding constructor. Before each lookup it records the id in missingId, so the
 * first absent view stops the build with a NullPointerException naming that view's resource. The
 * root view is cast to ConstraintLayout and supplies both the binding root and its contentLayout
 * field. Being a function object, it is handed to ViewBindingFragment's constructor as the
 * fragment's inflater.
 */
package com.pridevex.android.presentation.settings

import android.view.LayoutInflater
import android.view.View
import com.pridevex.android.R
import com.pridevex.android.databinding.FragmentAboutMeBinding
import finder.findDescendantView

/**
 * Implementing the function type lets the fragment pass this object wherever a (LayoutInflater) ->
 * FragmentAboutMeBinding is expected, with invoke as the single entry point.
 */
object BindingInflater : (LayoutInflater) -> FragmentAboutMeBinding {
    override fun invoke(inflater: LayoutInflater): FragmentAboutMeBinding {
        // No parent is given and attachToRoot is false, so this call does not attach the returned
        // view to any hierarchy.
        val rootView = inflater.inflate(R.layout.fragment_about_me, null, false)
        // Holds the id currently being looked up; it is reassigned just before each lookup, so the
        // failure path reports exactly the view that was not found.
        var missingId: Int
        missingId = R.id.ageHorizontalScroll
        // throwMissingIdException returns Nothing, which lets it stand after return here; since it
        // never returns normally, no lookup after the first missing id runs.
        val ageHorizontalScroll = rootView.findDescendantView<android.widget.HorizontalScrollView>(R.id.ageHorizontalScroll) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.ageRadioGroup
        val ageRadioGroup = rootView.findDescendantView<android.widget.RadioGroup>(R.id.ageRadioGroup) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.ageTextView
        val ageTextView = rootView.findDescendantView<android.widget.TextView>(R.id.ageTextView) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.asthmaTextView
        val asthmaTextView = rootView.findDescendantView<android.widget.TextView>(R.id.asthmaTextView) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.backImageView
        val backImageView = rootView.findDescendantView<android.widget.ImageView>(R.id.backImageView) ?: return throwMissingIdException(rootView, missingId)
        // The root is cast directly rather than searched for, so a root of another type fails with
        // ClassCastException instead of the missing-view message, and missingId is left unchanged.
        val contentLayout = rootView as androidx.constraintlayout.widget.ConstraintLayout
        missingId = R.id.femaleRadio
        // Lookups run in alphabetical order of id name, so when several views are absent only the
        // first alphabetically is reported; for example, with both backImageView and titleTextView
        // missing, the message names backImageView.
        val femaleRadio = rootView.findDescendantView<android.widget.RadioButton>(R.id.femaleRadio) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.from18To24Radio
        val from18To24Radio = rootView.findDescendantView<android.widget.RadioButton>(R.id.from18To24Radio) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.from25To34Radio
        val from25To34Radio = rootView.findDescendantView<android.widget.RadioButton>(R.id.from25To34Radio) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.from35To44Radio
        val from35To44Radio = rootView.findDescendantView<android.widget.RadioButton>(R.id.from35To44Radio) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.from45To54Radio
        val from45To54Radio = rootView.findDescendantView<android.widget.RadioButton>(R.id.from45To54Radio) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.from55To64Radio
        val from55To64Radio = rootView.findDescendantView<android.widget.RadioButton>(R.id.from55To64Radio) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.from65OrMoreRadio
        val from65OrMoreRadio = rootView.findDescendantView<android.widget.RadioButton>(R.id.from65OrMoreRadio) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.genderHorizontalScroll
        val genderHorizontalScroll = rootView.findDescendantView<android.widget.HorizontalScrollView>(R.id.genderHorizontalScroll) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.genderRadioGroup
        // The fragment later walks this group's children and acts only on RadioButton instances,
        // so other child views here do not affect that matching.
        val genderRadioGroup = rootView.findDescendantView<android.widget.RadioGroup>(R.id.genderRadioGroup) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.genderTextView
        val genderTextView = rootView.findDescendantView<android.widget.TextView>(R.id.genderTextView) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.healthHorizontalScroll
        val healthHorizontalScroll = rootView.findDescendantView<android.widget.HorizontalScrollView>(R.id.healthHorizontalScroll) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.healthInfoImageView
        val healthInfoImageView = rootView.findDescendantView<android.widget.ImageView>(R.id.healthInfoImageView) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.healthLayout
        // The fragment reads this container's TextView children as health conditions, matching
        // their text against the user's stored conditions.
        val healthLayout = rootView.findDescendantView<android.widget.LinearLayout>(R.id.healthLayout) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.healthTextView
        val healthTextView = rootView.findDescendantView<android.widget.TextView>(R.id.healthTextView) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.hypertensionTextView
        val hypertensionTextView = rootView.findDescendantView<android.widget.TextView>(R.id.hypertensionTextView) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.largeRadio
        val largeRadio = rootView.findDescendantView<android.widget.RadioButton>(R.id.largeRadio) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.lungHorizontalScroll
        val lungHorizontalScroll = rootView.findDescendantView<android.widget.HorizontalScrollView>(R.id.lungHorizontalScroll) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.lungInfoImageView
        val lungInfoImageView = rootView.findDescendantView<android.widget.ImageView>(R.id.lungInfoImageView) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.lungRadioGroup
        val lungRadioGroup = rootView.findDescendantView<android.widget.RadioGroup>(R.id.lungRadioGroup) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.lungTextView
        val lungTextView = rootView.findDescendantView<android.widget.TextView>(R.id.lungTextView) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.maleRadio
        val maleRadio = rootView.findDescendantView<android.widget.RadioButton>(R.id.maleRadio) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.mediumRadio
        val mediumRadio = rootView.findDescendantView<android.widget.RadioButton>(R.id.mediumRadio) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.nonBinaryRadio
        val nonBinaryRadio = rootView.findDescendantView<android.widget.RadioButton>(R.id.nonBinaryRadio) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.sleepTextView
        val sleepTextView = rootView.findDescendantView<android.widget.TextView>(R.id.sleepTextView) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.sleepTimeTextView
        val sleepTimeTextView = rootView.findDescendantView<android.widget.TextView>(R.id.sleepTimeTextView) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.smallRadio
        val smallRadio = rootView.findDescendantView<android.widget.RadioButton>(R.id.smallRadio) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.titleTextView
        val titleTextView = rootView.findDescendantView<android.widget.TextView>(R.id.titleTextView) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.updateTextView
        // The fragment attaches a click dispatcher to this view, so the update action depends on
        // its presence.
        val updateTextView = rootView.findDescendantView<android.widget.TextView>(R.id.updateTextView) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.wakeTextView
        val wakeTextView = rootView.findDescendantView<android.widget.TextView>(R.id.wakeTextView) ?: return throwMissingIdException(rootView, missingId)
        missingId = R.id.wakeTimeTextView
        val wakeTimeTextView = rootView.findDescendantView<android.widget.TextView>(R.id.wakeTimeTextView) ?: return throwMissingIdException(rootView, missingId)
        // Arguments are positional: contentLayout appears first as the root and again as the
        // seventh argument for its own field, and the rest follow the same alphabetical order as
        // the lookups. Swapping two views of the same type would still compile but bind them to
        // the wrong fields, so a new view must be added at its matching position here.
        return FragmentAboutMeBinding(
            contentLayout,
            ageHorizontalScroll,
            ageRadioGroup,
            ageTextView,
            asthmaTextView,
            backImageView,
            contentLayout,
            femaleRadio,
            from18To24Radio,
            from25To34Radio,
            from35To44Radio,
            from45To54Radio,
            from55To64Radio,
            from65OrMoreRadio,
            genderHorizontalScroll,
            genderRadioGroup,
            genderTextView,
            healthHorizontalScroll,
            healthInfoImageView,
            healthLayout,
            healthTextView,
            hypertensionTextView,
            largeRadio,
            lungHorizontalScroll,
            lungInfoImageView,
            lungRadioGroup,
            lungTextView,
            maleRadio,
            mediumRadio,
            nonBinaryRadio,
            sleepTextView,
            sleepTimeTextView,
            smallRadio,
            titleTextView,
            updateTextView,
            wakeTextView,
            wakeTimeTextView
        )
    }

    // Reports the resource name of the first view missing from the layout
    private fun throwMissingIdException(rootView: View, missingId: Int): Nothing {
        // getResourceName yields the full package:type/entry form, so for the age group the name
        // ends in id/ageRadioGroup.
        val resourceName = rootView.resources.getResourceName(missingId)
        // The failure surfaces as a NullPointerException carrying that name, thrown from within
        // invoke, so building the screen's binding fails immediately.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
