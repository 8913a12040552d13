/*
 * Serves as a base fragment that inflates its view binding with the supplied function and offers
 * hooks for subclasses. The order is initData in onCreate, then inflation with a screen-view
 * event, then initViews and initListeners in onViewCreated. onDestroyView hides the soft keyboard
 * and clears the binding.
 */
package com.pridevex.android.presentation.common.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider

open class ViewBindingFragment<out T : ViewBinding>(val inflate: (LayoutInflater) -> T) :
    Fragment() {

    protected var _binding: @UnsafeVariance T? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    val binding: T get() = _binding!!

    fun requireBinding(): T = binding

    /**
     * This is the runtime subclass's simple name, so each subclass reports its own screen name.
     */
    protected val screenName: String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    open fun initData() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = inflate(inflater)
        // Nothing is logged when the fragment has no context. The screen view goes to both
        // Firebase Analytics and the app logger.
        context?.let {
            FirebaseAnalytics.getInstance(it).run {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            }

            (LoggerProvider.logger as CrashlyticsLogger).logScreenView(screenName)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        context?.run {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
        }

        // Clearing the binding drops the references to the destroyed view hierarchy. A new one is
        // inflated the next time onCreateView runs.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
    }

    open fun initListeners() {

    }

    open fun initViews() {

    }

}
