/*
 * Holds a search screen's root ConstraintLayout, query EditText, clear-button image, search bar
 * layout, two RadioButtons and a RecyclerView; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView clearButton;

    /**
     * searchBar is the LinearLayout passed fourth, separate from the HorizontalScrollView passed
     * fifth.
     */
    @NonNull
    public final LinearLayout searchBar;

    @NonNull
    public final RadioButton searchButton;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RadioButton clearFrame;

    @NonNull
    public final EditText searchTextView;

    /**
     * Arguments map by position. searchButton is the sixth and clearFrame the ninth, both
     * RadioButtons, so swapping them still compiles. The header text, the horizontal scroll
     * container and both status layouts are passed but not stored.
     */
    public SearchBinding(@NonNull ConstraintLayout rootLayout,
                         @NonNull TextView headerText,
                         @NonNull ImageView clearButton,
                         @NonNull LinearLayout searchBar,
                         @NonNull HorizontalScrollView searchBarContainer,
                         @NonNull RadioButton searchButton,
                         @NonNull ConstraintLayout statusLayout,
                         @NonNull RecyclerView listView,
                         @NonNull RadioButton clearFrame,
                         @NonNull EditText searchTextView,
                         @NonNull ConstraintLayout statusLayoutAlt) {
        this.rootLayout = rootLayout;
        this.clearButton = clearButton;
        this.searchBar = searchBar;
        this.searchButton = searchButton;
        this.listView = listView;
        this.clearFrame = clearFrame;
        this.searchTextView = searchTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
