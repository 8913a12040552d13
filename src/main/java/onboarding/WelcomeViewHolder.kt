/*
 * Builds the three welcome-page holders that WelcomeAdapter creates. Each holder inflates its own
 * layout inside a default constructor argument and looks up the animation, text and title children
 * one at a time. It then turns them into a binding and passes only that binding's root up as the
 * RecyclerView item view. A missing child stops the lookup and becomes a NullPointerException
 * naming that child's resource, so a broken layout fails when the holder is created. The binding
 * is a plain constructor parameter, not a property, so no holder keeps it after construction.
 */
package onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pridevex.android.databinding.ViewWelcomeScienceBinding
import app.binding.SingleLabelBinding

import com.pridevex.android.R
import com.pridevex.android.presentation.common.view.ExtendedLottieAnimationView

import util.findChildViewById

/**
 * Sealed, so every welcome holder is one of the nested classes below, and each hands the base
 * class nothing but its inflated root.
 */
sealed class WelcomeViewHolder(view: View) : RecyclerView.ViewHolder(
    view,
) {
    /**
     * All the work happens while the default binding argument is evaluated, so callers pass only
     * the parent. The parent's context inflates the layout and the parent supplies layout params,
     * with attachToRoot false because RecyclerView adds the view itself.
     */
    class PridevexViewHolder(parent: ViewGroup,
                              binding: SingleLabelBinding =
                                  LayoutInflater.from(parent.context)
                                      .inflate(R.layout.view_welcome_pridevex, parent, false)
                                      .let { view ->
                                          // Remembers which child was missing for the error message
                                          var missingId = R.id.animationView
                                          /**
                                           * The labelled run block lets each failed lookup leave
                                           * with null via return@bind. That skips the remaining
                                           * lookups while missingId still names the child that was
                                           * not found.
                                           */
                                          val result = run bind@{
                                              // A null result from findChildViewById ends the
                                              // block here, before the cast below is reached.
                                              val animationView =
                                                  findChildViewById<ExtendedLottieAnimationView>(view,
                                                      R.id.animationView) ?: return@bind null
                                              // The root must be a ConstraintLayout, or this
                                              // throws ClassCastException instead of the
                                              // NullPointerException below; because the cast comes
                                              // after the animation lookup, a missing animation
                                              // view is reported first.
                                              val layout = view as ConstraintLayout
                                              // missingId is moved forward just before each
                                              // lookup, so a failure names the ID being searched
                                              // for; its initial value covers the animation
                                              // lookup.
                                              missingId = R.id.textTextView
                                              val textTextView =
                                                  findChildViewById<TextView>(view, R.id.textTextView)
                                                      ?: return@bind null
                                              missingId = R.id.titleTextView
                                              val titleTextView =
                                                  findChildViewById<TextView>(view, R.id.titleTextView)
                                                      ?: return@bind null
                                              // The same ConstraintLayout fills both the first and
                                              // the third constructor argument.
                                              SingleLabelBinding(layout,
                                                  animationView,
                                                  layout,
                                                  textTextView,
                                                  titleTextView,
                                                  1)
                                          }
                                          /**
                                           * getResourceName turns the numeric ID into its resource
                                           * name. For example, a failed title lookup leaves
                                           * missingId at R.id.titleTextView, and the message ends
                                           * with that name.
                                           */
                                          result ?: throw NullPointerException(
                                              "Missing required view with ID: " +
                                                  view.resources.getResourceName(missingId))
                                      }) :
        WelcomeViewHolder(binding.root)

    /**
     * Same binding steps as PridevexViewHolder. Only the layout and the last SingleLabelBinding
     * argument differ.
     */
    class BetterViewHolder(parent: ViewGroup,
                           binding: SingleLabelBinding =
                               LayoutInflater.from(parent.context)
                                   .inflate(R.layout.view_welcome_better, parent, false)
                                   .let { view ->
                                       var missingId = R.id.animationView
                                       // Same early-exit lookup as in PridevexViewHolder; the
                                       // order animation, text, title decides which child is
                                       // reported when several are absent.
                                       val result = run bind@{
                                           val animationView =
                                               findChildViewById<ExtendedLottieAnimationView>(view,
                                                   R.id.animationView) ?: return@bind null
                                           val layout = view as ConstraintLayout
                                           missingId = R.id.textTextView
                                           val textTextView =
                                               findChildViewById<TextView>(view, R.id.textTextView)
                                                   ?: return@bind null
                                           missingId = R.id.titleTextView
                                           val titleTextView =
                                               findChildViewById<TextView>(view, R.id.titleTextView)
                                                   ?: return@bind null
                                           SingleLabelBinding(layout,
                                               animationView,
                                               layout,
                                               textTextView,
                                               titleTextView,
                                               0)
                                       }
                                       result ?: throw NullPointerException(
                                           "Missing required view with ID: " +
                                               view.resources.getResourceName(missingId))
                                   }) :
        WelcomeViewHolder(binding.root)

    /**
     * Unlike the other two holders, the animation slot is a plain ImageView and the result is a
     * generated ViewWelcomeScienceBinding rather than a SingleLabelBinding.
     */
    class ScienceViewHolder(parent: ViewGroup,
                            binding: ViewWelcomeScienceBinding =
                                LayoutInflater.from(parent.context)
                                    .inflate(R.layout.view_welcome_science, parent, false)
                                    .let { view ->
                                        var missingId = R.id.animationView
                                        val result = run bind@{
                                            val animationView =
                                                findChildViewById<ImageView>(view, R.id.animationView)
                                                    ?: return@bind null
                                            val layout = view as ConstraintLayout
                                            missingId = R.id.textTextView
                                            val textTextView =
                                                findChildViewById<TextView>(view, R.id.textTextView)
                                                    ?: return@bind null
                                            missingId = R.id.titleTextView
                                            val titleTextView =
                                                findChildViewById<TextView>(view, R.id.titleTextView)
                                                    ?: return@bind null
                                            // The located views are not passed on. The lookups
                                            // only decide whether this line is reached and which
                                            // ID to report, and the generated bind builds its own
                                            // references from the root.
                                            ViewWelcomeScienceBinding.bind(layout)
                                        }
                                        result ?: throw NullPointerException(
                                            "Missing required view with ID: " +
                                                view.resources.getResourceName(missingId))
                                    }) :
        WelcomeViewHolder(binding.root)
}
