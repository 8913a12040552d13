/*
 * Wraps an inflated fragment_about_me view tree so callers reach its widgets through typed final
 * fields instead of repeated findViewById calls. Either inflate overload builds the tree and hands
 * it to bind. bind looks up each required child by its R.id in a fixed order, casts the root, and
 * passes everything to the constructor. bind either returns a fully populated binding or throws,
 * so every field holds a view once an instance is built that way. One root ConstraintLayout backs
 * both rootView and contentLayout, and getRoot returns it for the fragment to show.
 */
package com.pridevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pridevex.android.R;

/** View binding of layout fragment_about_me.xml, as the Android build generates it. */
public final class FragmentAboutMeBinding implements ViewBinding {
  /**
   * The root of the inflated tree, reachable only through getRoot. bind stores this same object in
   * contentLayout too.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.HorizontalScrollView ageHorizontalScroll;

  @NonNull
  public final android.widget.RadioGroup ageRadioGroup;

  @NonNull
  public final android.widget.TextView ageTextView;

  @NonNull
  public final android.widget.TextView asthmaTextView;

  @NonNull
  public final android.widget.ImageView backImageView;

  /**
   * This field is never looked up by id. bind passes the cast root here, so contentLayout and
   * rootView are one object for every instance bind builds, and changing contentLayout's padding
   * or children changes the root.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final android.widget.RadioButton femaleRadio;

  /**
   * from18To24Radio through from65OrMoreRadio are six separate fields, and bind checks each one.
   * Removing any of these ids from the layout makes bind throw rather than leave a field null.
   */
  @NonNull
  public final android.widget.RadioButton from18To24Radio;

  @NonNull
  public final android.widget.RadioButton from25To34Radio;

  @NonNull
  public final android.widget.RadioButton from35To44Radio;

  @NonNull
  public final android.widget.RadioButton from45To54Radio;

  @NonNull
  public final android.widget.RadioButton from55To64Radio;

  @NonNull
  public final android.widget.RadioButton from65OrMoreRadio;

  @NonNull
  public final android.widget.HorizontalScrollView genderHorizontalScroll;

  @NonNull
  public final android.widget.RadioGroup genderRadioGroup;

  @NonNull
  public final android.widget.TextView genderTextView;

  @NonNull
  public final android.widget.HorizontalScrollView healthHorizontalScroll;

  @NonNull
  public final android.widget.ImageView healthInfoImageView;

  @NonNull
  public final android.widget.LinearLayout healthLayout;

  @NonNull
  public final android.widget.TextView healthTextView;

  @NonNull
  public final android.widget.TextView hypertensionTextView;

  @NonNull
  public final android.widget.RadioButton largeRadio;

  @NonNull
  public final android.widget.HorizontalScrollView lungHorizontalScroll;

  @NonNull
  public final android.widget.ImageView lungInfoImageView;

  @NonNull
  public final android.widget.RadioGroup lungRadioGroup;

  @NonNull
  public final android.widget.TextView lungTextView;

  @NonNull
  public final android.widget.RadioButton maleRadio;

  @NonNull
  public final android.widget.RadioButton mediumRadio;

  @NonNull
  public final android.widget.RadioButton nonBinaryRadio;

  @NonNull
  public final android.widget.TextView sleepTextView;

  @NonNull
  public final android.widget.TextView sleepTimeTextView;

  @NonNull
  public final android.widget.RadioButton smallRadio;

  @NonNull
  public final android.widget.TextView titleTextView;

  @NonNull
  public final android.widget.TextView updateTextView;

  @NonNull
  public final android.widget.TextView wakeTextView;

  @NonNull
  public final android.widget.TextView wakeTimeTextView;

  public FragmentAboutMeBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.HorizontalScrollView ageHorizontalScroll, @NonNull android.widget.RadioGroup ageRadioGroup, @NonNull android.widget.TextView ageTextView, @NonNull android.widget.TextView asthmaTextView, @NonNull android.widget.ImageView backImageView, @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout, @NonNull android.widget.RadioButton femaleRadio, @NonNull android.widget.RadioButton from18To24Radio, @NonNull android.widget.RadioButton from25To34Radio, @NonNull android.widget.RadioButton from35To44Radio, @NonNull android.widget.RadioButton from45To54Radio, @NonNull android.widget.RadioButton from55To64Radio, @NonNull android.widget.RadioButton from65OrMoreRadio, @NonNull android.widget.HorizontalScrollView genderHorizontalScroll, @NonNull android.widget.RadioGroup genderRadioGroup, @NonNull android.widget.TextView genderTextView, @NonNull android.widget.HorizontalScrollView healthHorizontalScroll, @NonNull android.widget.ImageView healthInfoImageView, @NonNull android.widget.LinearLayout healthLayout, @NonNull android.widget.TextView healthTextView, @NonNull android.widget.TextView hypertensionTextView, @NonNull android.widget.RadioButton largeRadio, @NonNull android.widget.HorizontalScrollView lungHorizontalScroll, @NonNull android.widget.ImageView lungInfoImageView, @NonNull android.widget.RadioGroup lungRadioGroup, @NonNull android.widget.TextView lungTextView, @NonNull android.widget.RadioButton maleRadio, @NonNull android.widget.RadioButton mediumRadio, @NonNull android.widget.RadioButton nonBinaryRadio, @NonNull android.widget.TextView sleepTextView, @NonNull android.widget.TextView sleepTimeTextView, @NonNull android.widget.RadioButton smallRadio, @NonNull android.widget.TextView titleTextView, @NonNull android.widget.TextView updateTextView, @NonNull android.widget.TextView wakeTextView, @NonNull android.widget.TextView wakeTimeTextView) {
    this.rootView = rootView;
    this.ageHorizontalScroll = ageHorizontalScroll;
    this.ageRadioGroup = ageRadioGroup;
    this.ageTextView = ageTextView;
    this.asthmaTextView = asthmaTextView;
    this.backImageView = backImageView;
    this.contentLayout = contentLayout;
    this.femaleRadio = femaleRadio;
    this.from18To24Radio = from18To24Radio;
    this.from25To34Radio = from25To34Radio;
    this.from35To44Radio = from35To44Radio;
    this.from45To54Radio = from45To54Radio;
    this.from55To64Radio = from55To64Radio;
    this.from65OrMoreRadio = from65OrMoreRadio;
    this.genderHorizontalScroll = genderHorizontalScroll;
    this.genderRadioGroup = genderRadioGroup;
    this.genderTextView = genderTextView;
    this.healthHorizontalScroll = healthHorizontalScroll;
    this.healthInfoImageView = healthInfoImageView;
    this.healthLayout = healthLayout;
    this.healthTextView = healthTextView;
    this.hypertensionTextView = hypertensionTextView;
    this.largeRadio = largeRadio;
    this.lungHorizontalScroll = lungHorizontalScroll;
    this.lungInfoImageView = lungInfoImageView;
    this.lungRadioGroup = lungRadioGroup;
    this.lungTextView = lungTextView;
    this.maleRadio = maleRadio;
    this.mediumRadio = mediumRadio;
    this.nonBinaryRadio = nonBinaryRadio;
    this.sleepTextView = sleepTextView;
    this.sleepTimeTextView = sleepTimeTextView;
    this.smallRadio = smallRadio;
    this.titleTextView = titleTextView;
    this.updateTextView = updateTextView;
    this.wakeTextView = wakeTextView;
    this.wakeTimeTextView = wakeTimeTextView;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast to use
   * constraint-specific API on the root.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater cannot build
   * LayoutParams for the root tag, so its layout_ attributes are dropped until the view is added
   * to some container.
   */
  @NonNull
  public static FragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false makes the inflater return the inflated root itself rather than parent,
    // which bind needs in order to cast it. The parent, if given, only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_about_me, parent, false);
    // Attaching is done by hand after inflation. A non-null parent is required whenever
    // attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child view is missing, bind throws here, after root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches the layout, not only one from inflate, such as a view a
   * fragment already created. rootView must be a ConstraintLayout or the cast at the return throws
   * ClassCastException, and that cast is checked only after all lookups succeed.
   */
  @NonNull
  public static FragmentAboutMeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, and the error message is built from it.
    int id;
    // This is a labeled block: each failed lookup breaks out of it to the throw below. Reaching
    // the return therefore means every lookup above it found its view.
    missingId: {
      // findChildViewById searches only the descendants of rootView, never rootView itself, which
      // is why the root is cast instead of looked up. Its generic result is checked at this
      // assignment, so a view of another class under this id throws ClassCastException here rather
      // than returning null.
      id = R.id.ageHorizontalScroll;
      android.widget.HorizontalScrollView ageHorizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (ageHorizontalScroll == null) {
        break missingId;
      }

      // Example: if the layout lacks ageRadioGroup, id now holds R.id.ageRadioGroup and the lookup
      // returns null. The break skips every later lookup, and the message reads "Missing required
      // view with ID:" followed by the resource name in package:id/entry form, ending in
      // id/ageRadioGroup.
      id = R.id.ageRadioGroup;
      android.widget.RadioGroup ageRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (ageRadioGroup == null) {
        break missingId;
      }

      id = R.id.ageTextView;
      android.widget.TextView ageTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageTextView == null) {
        break missingId;
      }

      id = R.id.asthmaTextView;
      android.widget.TextView asthmaTextView = ViewBindings.findChildViewById(rootView, id);
      if (asthmaTextView == null) {
        break missingId;
      }

      id = R.id.backImageView;
      android.widget.ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.femaleRadio;
      android.widget.RadioButton femaleRadio = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadio == null) {
        break missingId;
      }

      id = R.id.from18To24Radio;
      android.widget.RadioButton from18To24Radio = ViewBindings.findChildViewById(rootView, id);
      if (from18To24Radio == null) {
        break missingId;
      }

      id = R.id.from25To34Radio;
      android.widget.RadioButton from25To34Radio = ViewBindings.findChildViewById(rootView, id);
      if (from25To34Radio == null) {
        break missingId;
      }

      id = R.id.from35To44Radio;
      android.widget.RadioButton from35To44Radio = ViewBindings.findChildViewById(rootView, id);
      if (from35To44Radio == null) {
        break missingId;
      }

      id = R.id.from45To54Radio;
      android.widget.RadioButton from45To54Radio = ViewBindings.findChildViewById(rootView, id);
      if (from45To54Radio == null) {
        break missingId;
      }

      id = R.id.from55To64Radio;
      android.widget.RadioButton from55To64Radio = ViewBindings.findChildViewById(rootView, id);
      if (from55To64Radio == null) {
        break missingId;
      }

      id = R.id.from65OrMoreRadio;
      android.widget.RadioButton from65OrMoreRadio = ViewBindings.findChildViewById(rootView, id);
      if (from65OrMoreRadio == null) {
        break missingId;
      }

      id = R.id.genderHorizontalScroll;
      android.widget.HorizontalScrollView genderHorizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (genderHorizontalScroll == null) {
        break missingId;
      }

      id = R.id.genderRadioGroup;
      android.widget.RadioGroup genderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      id = R.id.genderTextView;
      android.widget.TextView genderTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderTextView == null) {
        break missingId;
      }

      id = R.id.healthHorizontalScroll;
      android.widget.HorizontalScrollView healthHorizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (healthHorizontalScroll == null) {
        break missingId;
      }

      id = R.id.healthInfoImageView;
      android.widget.ImageView healthInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (healthInfoImageView == null) {
        break missingId;
      }

      id = R.id.healthLayout;
      android.widget.LinearLayout healthLayout = ViewBindings.findChildViewById(rootView, id);
      if (healthLayout == null) {
        break missingId;
      }

      id = R.id.healthTextView;
      android.widget.TextView healthTextView = ViewBindings.findChildViewById(rootView, id);
      if (healthTextView == null) {
        break missingId;
      }

      id = R.id.hypertensionTextView;
      android.widget.TextView hypertensionTextView = ViewBindings.findChildViewById(rootView, id);
      if (hypertensionTextView == null) {
        break missingId;
      }

      id = R.id.largeRadio;
      android.widget.RadioButton largeRadio = ViewBindings.findChildViewById(rootView, id);
      if (largeRadio == null) {
        break missingId;
      }

      id = R.id.lungHorizontalScroll;
      android.widget.HorizontalScrollView lungHorizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (lungHorizontalScroll == null) {
        break missingId;
      }

      id = R.id.lungInfoImageView;
      android.widget.ImageView lungInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (lungInfoImageView == null) {
        break missingId;
      }

      id = R.id.lungRadioGroup;
      android.widget.RadioGroup lungRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (lungRadioGroup == null) {
        break missingId;
      }

      id = R.id.lungTextView;
      android.widget.TextView lungTextView = ViewBindings.findChildViewById(rootView, id);
      if (lungTextView == null) {
        break missingId;
      }

      id = R.id.maleRadio;
      android.widget.RadioButton maleRadio = ViewBindings.findChildViewById(rootView, id);
      if (maleRadio == null) {
        break missingId;
      }

      id = R.id.mediumRadio;
      android.widget.RadioButton mediumRadio = ViewBindings.findChildViewById(rootView, id);
      if (mediumRadio == null) {
        break missingId;
      }

      id = R.id.nonBinaryRadio;
      android.widget.RadioButton nonBinaryRadio = ViewBindings.findChildViewById(rootView, id);
      if (nonBinaryRadio == null) {
        break missingId;
      }

      id = R.id.sleepTextView;
      android.widget.TextView sleepTextView = ViewBindings.findChildViewById(rootView, id);
      if (sleepTextView == null) {
        break missingId;
      }

      id = R.id.sleepTimeTextView;
      android.widget.TextView sleepTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeTextView == null) {
        break missingId;
      }

      id = R.id.smallRadio;
      android.widget.RadioButton smallRadio = ViewBindings.findChildViewById(rootView, id);
      if (smallRadio == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.updateTextView;
      android.widget.TextView updateTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateTextView == null) {
        break missingId;
      }

      id = R.id.wakeTextView;
      android.widget.TextView wakeTextView = ViewBindings.findChildViewById(rootView, id);
      if (wakeTextView == null) {
        break missingId;
      }

      id = R.id.wakeTimeTextView;
      android.widget.TextView wakeTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (wakeTimeTextView == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root field and once for contentLayout. Arguments must
      // follow the constructor's parameter order exactly, because many parameters share a type and
      // a swap would still compile.
      return new FragmentAboutMeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ageHorizontalScroll, ageRadioGroup, ageTextView, asthmaTextView, backImageView, (androidx.constraintlayout.widget.ConstraintLayout) rootView, femaleRadio, from18To24Radio, from25To34Radio, from35To44Radio, from45To54Radio, from55To64Radio, from65OrMoreRadio, genderHorizontalScroll, genderRadioGroup, genderTextView, healthHorizontalScroll, healthInfoImageView, healthLayout, healthTextView, hypertensionTextView, largeRadio, lungHorizontalScroll, lungInfoImageView, lungRadioGroup, lungTextView, maleRadio, mediumRadio, nonBinaryRadio, sleepTextView, sleepTimeTextView, smallRadio, titleTextView, updateTextView, wakeTextView, wakeTimeTextView);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name so the message names the missing view, and it throws Resources.NotFoundException
    // instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
