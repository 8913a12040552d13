/*
 * One binding class serves six layouts, marked by type 0 to 5. Each constructor sets a fixed type
 * and fills the same seven fields with that layout's views. Six fields are typed Object, so a
 * reader casts them according to type, while actionButton is a TextView in every layout. bind
 * builds the type 1 card variant from an inflated view and fails with the name of the first
 * missing child. getRoot uses type to pick and cast the view that is the layout root.
 */
package app.binding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pridevex.android.R;
import com.pridevex.android.presentation.common.view.ExtendedNumberPicker;
import com.pridevex.android.presentation.common.view.LayerImageView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import app.util.AppUtils;

/**
 * Binding shared by several layouts; {@link #type} tells which one the fields belong to.
 */
public final class HabitDetailBinding implements ViewBinding {
    /**
     * Set once by each constructor to 0, 1, 2, 3, 4 or 5; getRoot and getRootLayout switch on it.
     */
    public final int type;
    /**
     * The concrete class of contentView and the other Object fields depends on type. For example,
     * contentView is an ImageView for types 1 and 2, a ConstraintLayout for 0, a FrameLayout for
     * 3, a DatePicker for 4 and an ExtendedNumberPicker for 5.
     */
    @NonNull
    public final Object contentView;
    @NonNull
    public final Object secondaryView;
    @NonNull
    public final Object rootLayout;
    @NonNull
    public final Object progressIndicator;
    @NonNull
    public final Object listView;
    @NonNull
    public final Object trailingView;
    @NonNull
    public final TextView actionButton;

    /**
     * Type 2: a ConstraintLayout root with two ImageViews, for content and progress, and four
     * TextViews.
     */
    public HabitDetailBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull TextView actionButton,
                              @NonNull ImageView contentView,
                              @NonNull ImageView progressIndicator,
                              @NonNull TextView secondaryView,
                              @NonNull TextView trailingView,
                              @NonNull TextView listView) {
        type = 2;
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.contentView = contentView;
        this.progressIndicator = progressIndicator;
        this.secondaryView = secondaryView;
        this.trailingView = trailingView;
        this.listView = listView;
    }

    @NonNull
    public static HabitDetailBinding bind(@NonNull View view) {
        // id always names the view about to be looked up, so when the chain stops it still holds
        // the id of the first child that was not found. For example, if backgroundImageView and
        // categoriesLinearLayout exist but descriptionTextView does not, id is
        // R.id.descriptionTextView when the message is built.
        int id = R.id.backgroundImageView;
        ImageView backgroundImageView = (ImageView) AppUtils.findChildViewById(view, R.id.backgroundImageView);
        if (backgroundImageView != null) {
            id = R.id.categoriesLinearLayout;
            LinearLayout categoriesLinearLayout = (LinearLayout) AppUtils.findChildViewById(view, R.id.categoriesLinearLayout);
            if (categoriesLinearLayout != null) {
                id = R.id.descriptionTextView;
                TextView descriptionTextView = (TextView) AppUtils.findChildViewById(view, R.id.descriptionTextView);
                if (descriptionTextView != null) {
                    id = R.id.habitTextView;
                    TextView habitTextView = (TextView) AppUtils.findChildViewById(view, R.id.habitTextView);
                    if (habitTextView != null) {
                        id = R.id.premiumImageView;
                        ImageView premiumImageView = (ImageView) AppUtils.findChildViewById(view, R.id.premiumImageView);
                        if (premiumImageView != null) {
                            id = R.id.spacerView;
                            View spacerView = AppUtils.findChildViewById(view, R.id.spacerView);
                            if (spacerView != null) {
                                // All six children were found. The outer view must itself be a
                                // MaterialCardView, and the children land in the type 1
                                // constructor as contentView, trailingView, actionButton,
                                // secondaryView, listView and progressIndicator, in that order.
                                return new HabitDetailBinding((MaterialCardView) view, backgroundImageView,
                                        categoriesLinearLayout, descriptionTextView, habitTextView, premiumImageView,
                                        spacerView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id, which is
        // appended to the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every branch casts rootLayout to ConstraintLayout, which matches the roots stored for types
     * 0, 2, 3, 4 and 5. Type 1 stores a MaterialCardView, and getRoot does not call this method
     * for it.
     */
    public ConstraintLayout getRootLayout() {
        switch (type) {
            case 0:
                return (ConstraintLayout) rootLayout;
            case 2:
                return (ConstraintLayout) rootLayout;
            case 4:
                return (ConstraintLayout) rootLayout;
            default:
                return (ConstraintLayout) rootLayout;
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        // Types 0, 2, 4 and 5, and any other value, return the ConstraintLayout root, and type 1
        // returns the card. Type 3 returns contentView, a FrameLayout, rather than rootLayout.
        switch (type) {
            case 0:
                return getRootLayout();
            case 1:
                return (MaterialCardView) rootLayout;
            case 2:
                return getRootLayout();
            case 3:
                return (FrameLayout) contentView;
            case 4:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * Type 0: listView is a RecyclerView and contentView an inner ConstraintLayout, while
     * progressIndicator and trailingView are plain Views.
     */
    public HabitDetailBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull TextView actionButton,
                              @NonNull ConstraintLayout contentView,
                              @NonNull View progressIndicator,
                              @NonNull RecyclerView listView,
                              @NonNull TextView secondaryView,
                              @NonNull View trailingView) {
        type = 0;
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.contentView = contentView;
        this.progressIndicator = progressIndicator;
        this.listView = listView;
        this.secondaryView = secondaryView;
        this.trailingView = trailingView;
    }

    /**
     * Type 4 takes contentView before actionButton, unlike types 0 and 2. It differs from the type
     * 5 constructor only in its second argument, a DatePicker, which is what selects this
     * overload.
     */
    public HabitDetailBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull DatePicker contentView,
                              @NonNull TextView actionButton,
                              @NonNull LayerImageView progressIndicator,
                              @NonNull TextView secondaryView,
                              @NonNull TextView trailingView,
                              @NonNull TextView listView) {
        type = 4;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.actionButton = actionButton;
        this.progressIndicator = progressIndicator;
        this.secondaryView = secondaryView;
        this.trailingView = trailingView;
        this.listView = listView;
    }

    /**
     * Type 5: the same argument order as type 4, with a number picker as contentView.
     */
    public HabitDetailBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull ExtendedNumberPicker contentView,
                              @NonNull TextView actionButton,
                              @NonNull LayerImageView progressIndicator,
                              @NonNull TextView secondaryView,
                              @NonNull TextView trailingView,
                              @NonNull TextView listView) {
        type = 5;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.actionButton = actionButton;
        this.progressIndicator = progressIndicator;
        this.secondaryView = secondaryView;
        this.trailingView = trailingView;
        this.listView = listView;
    }

    /**
     * Type 1, the card layout built by bind: the root is a MaterialCardView, trailingView a
     * LinearLayout and listView an ImageView.
     */
    public HabitDetailBinding(@NonNull MaterialCardView rootLayout,
                              @NonNull ImageView contentView,
                              @NonNull LinearLayout trailingView,
                              @NonNull TextView actionButton,
                              @NonNull TextView secondaryView,
                              @NonNull ImageView listView,
                              @NonNull View progressIndicator) {
        type = 1;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.trailingView = trailingView;
        this.actionButton = actionButton;
        this.secondaryView = secondaryView;
        this.listView = listView;
        this.progressIndicator = progressIndicator;
    }

    /**
     * Type 3 takes contentView first and rootLayout third. getRoot returns this contentView frame,
     * while rootLayout still holds the ConstraintLayout from the third argument.
     */
    public HabitDetailBinding(@NonNull FrameLayout contentView,
                              @NonNull ImageButton secondaryView,
                              @NonNull ConstraintLayout rootLayout,
                              @NonNull FrameLayout progressIndicator,
                              @NonNull RecyclerView listView,
                              @NonNull TabLayout trailingView,
                              @NonNull TextView actionButton) {
        type = 3;
        this.contentView = contentView;
        this.secondaryView = secondaryView;
        this.rootLayout = rootLayout;
        this.progressIndicator = progressIndicator;
        this.listView = listView;
        this.trailingView = trailingView;
        this.actionButton = actionButton;
    }
}
