/*
 * Wraps views for several layouts in one ViewBinding type whose fields are typed Object, with kind
 * set from 0 to 4 by whichever constructor ran. bind builds the kind 2 form from an inflated card
 * view. getRoot uses kind to pick the right cast for the root, and callers must cast the other
 * fields by kind as well.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevex.android.R;
import com.google.android.material.card.MaterialCardView;

// Backs several layouts; kind records which constructor filled the fields.
public final class CategoryCardBinding implements ViewBinding {

    /**
     * Kinds 0, 1 and 4 have a ConstraintLayout root, kind 2 a MaterialCardView and kind 3 a
     * LinearLayout.
     */
    public final int kind;

    @NonNull
    public final Object rootLayout;

    /**
     * A TextView for kinds 0, 2 and 4, a CategoryCardBinding for kind 1 and a RowItemBinding for
     * kind 3.
     */
    @NonNull
    public final Object primaryView;

    /**
     * A TextView for kind 0, a MaterialCardView for kind 2, an ImageView for kind 4, and nested
     * bindings for kinds 1 and 3.
     */
    @NonNull
    public final Object secondaryView;

    public CategoryCardBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RowItemBinding primaryView,
            @NonNull RowItemBinding secondaryView) {
        this.kind = 3;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    @NonNull
    public static CategoryCardBinding bind(@NonNull View view) {
        // A view that is not a MaterialCardView fails this cast with ClassCastException before any
        // lookup.
        MaterialCardView cardView = (MaterialCardView) view;
        TextView categoryTextView = (TextView) ViewBindings.findChildViewById(view, R.id.categoryTextView);
        // A missing child stops binding with an exception naming the resource, instead of
        // returning a binding with a null field.
        if (categoryTextView == null) {
            String missingId = view.getResources().getResourceName(R.id.categoryTextView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The card is passed as both root and secondaryView, so for this binding getRoot and
        // secondaryView are the same view.
        return new CategoryCardBinding(cardView, cardView, categoryTextView);
    }

    /**
     * Valid only for kinds 0, 1 and 4; for kinds 2 and 3 the cast throws ClassCastException, which
     * is why getRoot handles those kinds itself.
     */
    @NonNull
    public ConstraintLayout getLayoutRoot() {
        return (ConstraintLayout) rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (kind) {
            case 2:
                return (MaterialCardView) rootLayout;
            case 3:
                return (LinearLayout) rootLayout;
            default:
                return getLayoutRoot();
        }
    }

    public CategoryCardBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView categoryTextView,
            @NonNull TextView divider) {
        this.kind = 0;
        this.rootLayout = rootLayout;
        this.primaryView = categoryTextView;
        this.secondaryView = divider;
    }

    public CategoryCardBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CategoryCardBinding primaryView,
            @NonNull CategoryCardBinding secondaryView) {
        this.kind = 1;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    /**
     * The text view goes to primaryView and the card to secondaryView, the reverse of their
     * parameter order.
     */
    public CategoryCardBinding(
            @NonNull MaterialCardView rootLayout,
            @NonNull MaterialCardView cardView,
            @NonNull TextView categoryTextView) {
        this.kind = 2;
        this.rootLayout = rootLayout;
        this.secondaryView = cardView;
        this.primaryView = categoryTextView;
    }

    /**
     * As with kind 2, the label is stored in primaryView and the icon in secondaryView, the
     * reverse of their parameter order.
     */
    public CategoryCardBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconView,
            @NonNull TextView labelView) {
        this.kind = 4;
        this.rootLayout = rootLayout;
        this.secondaryView = iconView;
        this.primaryView = labelView;
    }
}
