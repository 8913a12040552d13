/*
 * Applies LiveData values to the paywall fragment's views, with one Observer class covering nine
 * bindings chosen by the kind fixed at construction. Each kind casts the emitted value to the type
 * it expects: a String for view tracking, the title or the background image URL, a List of
 * bullets, a Pair of layout mode and products, a Boolean for button visibility or closing, and an
 * Integer for a colour or a string resource. Every branch that touches views reads the fragment's
 * binding, and its not-null check fails when getBinding() returns null.
 */
package app.paywall;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pridevex.android.R;
import com.pridevex.android.presentation.common.view.ViewBindingFragment;
import com.pridevex.android.presentation.paywall.PaywallFragment;

import com.pridevex.android.databinding.FragmentPaywallBinding;

import java.util.Collection;
import java.util.List;

import paywall.BulletAdapter;
import paywall.ProductAdapter;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;
public final class PaywallObserver implements Observer {
    /**
     * 0 view tracking, 1 bullets, 2 products, 3 title, 4 action visibility, 5 background colour, 6
     * action text, 7 background image; any other value closes the screen.
     */
    public final int kind;
    public final PaywallFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        // Stays 0, the View.VISIBLE value used by kind 4.
        int visible = 0;
        switch (kind) {
            case 0: {
                PaywallFragment fragment = this.fragment;
                String value = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The emitted string is only cast and never read; each emission records one
                // "Viewed Paywall" event.
                fragment.trackEvent("Viewed Paywall");
                return;
            }
            case 1: {
                ViewBindingFragment fragment = this.fragment;
                List bullets = (List) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewBinding binding = fragment.getBinding();
                Intrinsics.checkNotNull(binding);
                RecyclerView bulletsRecyclerView = ((FragmentPaywallBinding) binding).bulletsRecyclerView;
                Intrinsics.checkNotNullExpressionValue(bullets, "it");
                // Each emission sets a new adapter in place of the old one instead of updating it.
                bulletsRecyclerView.setAdapter(new BulletAdapter(bullets));
                return;
            }
            case 2: {
                PaywallFragment fragment = this.fragment;
                Pair products = (Pair) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null pair leaves the product list untouched.
                if (products != null) {
                    ViewBinding binding = fragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    RecyclerView productsRecyclerView = ((FragmentPaywallBinding) binding).productsRecyclerView;
                    LinearLayoutManager manager;
                    // A first value of 1 gives a LinearLayoutManager that uses this value as its
                    // orientation, 1 being vertical. Otherwise a non-empty list gets a grid whose
                    // span count is the number of products, so 3 products sit as 3 columns in one
                    // row. An empty list gets no layout manager.
                    if (((Number) products.getFirst()).intValue() == 1) {
                        fragment.requireContext();
                        int intValue = ((Number) products.getFirst()).intValue();
                        manager = new LinearLayoutManager(fragment.requireContext(), intValue, false);
                    } else if (!((Collection) products.getSecond()).isEmpty()) {
                        Context context = fragment.requireContext();
                        int size = ((List) products.getSecond()).size();
                        // GridLayoutManager extends LinearLayoutManager, so both fit the one
                        // variable.
                        manager = new GridLayoutManager(context, size);
                    } else {
                        manager = null;
                    }
                    productsRecyclerView.setLayoutManager(manager);
                    ViewBinding adapterBinding = fragment.getBinding();
                    Intrinsics.checkNotNull(adapterBinding);
                    RecyclerView adapterRecyclerView = ((FragmentPaywallBinding) adapterBinding).productsRecyclerView;
                    List productList = (List) products.getSecond();
                    int intValue = ((Number) products.getFirst()).intValue();
                    // The adapter also receives the layout mode and the fragment.
                    adapterRecyclerView.setAdapter(new ProductAdapter(productList, intValue, fragment));
                }
                return;
            }
            case 3: {
                ViewBindingFragment fragment = this.fragment;
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewBinding binding = fragment.getBinding();
                Intrinsics.checkNotNull(binding);
                ((FragmentPaywallBinding) binding).titleTextView.setText(text);
                return;
            }
            case 4: {
                ViewBindingFragment fragment = this.fragment;
                Boolean isVisible = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewBinding binding = fragment.getBinding();
                Intrinsics.checkNotNull(binding);
                View actionTextView = ((FragmentPaywallBinding) binding).actionTextView;
                Intrinsics.checkNotNullExpressionValue(actionTextView, "binding.actionTextView");
                Intrinsics.checkNotNullExpressionValue(isVisible, "it");
                // 8 is View.GONE, so false hides the action text and frees its space, while true
                // shows it.
                actionTextView.setVisibility(!isVisible.booleanValue() ? 8 : visible);
                return;
            }
            case 5: {
                ViewBindingFragment fragment = this.fragment;
                Integer color = (Integer) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewBinding binding = fragment.getBinding();
                Intrinsics.checkNotNull(binding);
                ViewGroup contentLayout = ((FragmentPaywallBinding) binding).contentLayout;
                Intrinsics.checkNotNullExpressionValue(color, "it");
                // The Integer is used as a colour value, not as a resource id.
                contentLayout.setBackgroundColor(color);
                return;
            }
            case 6: {
                PaywallFragment fragment = this.fragment;
                Number textRes = (Integer) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The value is a string resource id resolved through the fragment; null keeps the
                // current text.
                if (textRes != null) {
                    int intValue = textRes.intValue();
                    ViewBinding binding = fragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    ((FragmentPaywallBinding) binding).actionTextView.setText(fragment.getString(intValue));
                }
                return;
            }
            case 7: {
                PaywallFragment fragment = this.fragment;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Without a URL the default background is set directly. With one, Glide loads it
                // and shows the same drawable until the load finishes.
                if (str == null) {
                    ViewBinding binding = fragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    ((FragmentPaywallBinding) binding).backgroundImageView.setImageResource(R.drawable.ic_bg_default_paywall);
                } else {
                    RequestBuilder<Drawable> request = (RequestBuilder) Glide.with(fragment.requireContext())
                            .load(str).placeholder(R.drawable.ic_bg_default_paywall);
                    ViewBinding binding = fragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    request.into(((FragmentPaywallBinding) binding).backgroundImageView);
                }
                return;
            }
            default: {
                PaywallFragment fragment = this.fragment;
                Boolean closed = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any non-null value closes the screen, false included, because the unboxed value
                // is discarded; null does nothing.
                if (closed != null) {
                    closed.booleanValue();
                    fragment.navigateOnClose();
                }
                return;
            }
        }
    }

    public PaywallObserver(PaywallFragment paywallFragment, int i) {
        this.kind = i;
        // Every kind stores the same fragment.
        switch (i) {
            default:
                this.fragment = paywallFragment;
                return;
        }
    }
}
