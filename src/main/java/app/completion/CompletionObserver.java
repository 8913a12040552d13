/*
 * Routes LiveData values from the completion screen into the fragment's views. One class serves
 * many observers, and `kind` chooses which view each instance updates and what type it expects:
 * Integer, String, Boolean, List or a Triple. Each call fetches the binding from the fragment
 * again, so an update arriving when the binding is null throws. Integer color values are resolved
 * through the AppUtilsKt theme helpers with the fragment's context before they are applied. Most
 * branches ignore a null value.
 */
package app.completion;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.TextDelegate;
import com.pridevex.android.presentation.common.view.ViewBindingFragment;
import com.pridevex.android.presentation.practice_completion.PracticeCompletionFragment;

import com.pridevex.android.databinding.FragmentPracticeCompletionBinding;

import app.util.AppUtilsKt;

import app.extensions.FontConfig;

import app.practice.ui.PracticeItemAdapter;

import androidx.viewbinding.ViewBinding;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Triple;

public final class CompletionObserver implements Observer {
    public final PracticeCompletionFragment fragment;
    /**
     * Chooses the branch in onChanged: 0 through 9 each update a specific view, and any other
     * value sets the accent text color.
     */
    public final int kind;

    public CompletionObserver(PracticeCompletionFragment practiceCompletionFragment, int i) {
        this.kind = i;
        // The switch has only a default arm, so the fragment is stored for every kind.
        switch (i) {
            default:
                this.fragment = practiceCompletionFragment;
                return;
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ColorStateList tintList;
        // Each branch casts obj to the type it expects. A value of another type emitted to that
        // observer throws ClassCastException.
        switch (this.kind) {
            case 0:
                ViewBindingFragment viewBindingFragment = this.fragment;
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(viewBindingFragment, "this$0");
                if (num != null) {
                    int intValue = num.intValue();
                    ViewBinding vb2 = viewBindingFragment.getBinding();
                    // checkNotNull throws if the fragment's binding is null at the time the value
                    // arrives.
                    Intrinsics.checkNotNull(vb2);
                    ((FragmentPracticeCompletionBinding) vb2).favoriteLottieView.setAnimation(intValue);
                    return;
                }
                return;
            case 1:
                PracticeCompletionFragment practiceCompletionFragment = this.fragment;
                Integer num2 = (Integer) obj;
                Intrinsics.checkNotNullParameter(practiceCompletionFragment, "this$0");
                if (num2 != null) {
                    int intValue2 = num2.intValue();
                    ViewBinding vb3 = practiceCompletionFragment.getBinding();
                    Intrinsics.checkNotNull(vb3);
                    ViewGroup viewGroup = ((FragmentPracticeCompletionBinding) vb3).completionMotionLayout;
                    Context requireContext = practiceCompletionFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // The emitted integer is passed to getThemeColor with the context, and the
                    // resolved color becomes the motion layout's background.
                    viewGroup.setBackgroundColor(AppUtilsKt.getThemeColor(requireContext, Integer.valueOf(intValue2)));
                    return;
                }
                return;
            case 2:
                PracticeCompletionFragment practiceCompletionFragment2 = this.fragment;
                // The Triple holds the rank text first, the rank animation resource second and the
                // color value for the rank-up background third.
                Triple triple = (Triple) obj;
                Intrinsics.checkNotNullParameter(practiceCompletionFragment2, "this$0");
                if (triple != null) {
                    ViewBinding vb4 = practiceCompletionFragment2.getBinding();
                    Intrinsics.checkNotNull(vb4);
                    LottieAnimationView lottieAnimationView = ((FragmentPracticeCompletionBinding) vb4).rankLottieAnimationView;
                    Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.rankLottieAnimationView");
                    String str = (String) triple.getFirst();
                    FontAssetDelegate fontAssetDelegate = FontConfig.INSTANCE.getFontDelegate();
                    Intrinsics.checkNotNullParameter(str, "newText");
                    // A new text delegate and the shared font delegate are installed on the view
                    // before the text is set. setText then replaces the animation's "jim" text
                    // layer with the emitted string.
                    TextDelegate textDelegate = new TextDelegate(lottieAnimationView);
                    lottieAnimationView.setTextDelegate(textDelegate);
                    lottieAnimationView.setFontAssetDelegate(FontConfig.INSTANCE.getFontDelegate());
                    textDelegate.setText("jim", str);
                    ViewBinding vb5 = practiceCompletionFragment2.getBinding();
                    Intrinsics.checkNotNull(vb5);
                    ((FragmentPracticeCompletionBinding) vb5).rankLottieAnimationView.setAnimation(((Number) triple.getSecond()).intValue());
                    ViewBinding vb6 = practiceCompletionFragment2.getBinding();
                    Intrinsics.checkNotNull(vb6);
                    ViewGroup viewGroup2 = ((FragmentPracticeCompletionBinding) vb6).rankUpLayout;
                    Context requireContext2 = practiceCompletionFragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    // The third element goes through getThemeColor, like the other color values,
                    // before it becomes the rank-up layout's background.
                    viewGroup2.setBackgroundColor(AppUtilsKt.getThemeColor(requireContext2, Integer.valueOf(((Number) triple.getThird()).intValue())));
                    return;
                }
                return;
            case 3:
                ViewBindingFragment viewBindingFragment2 = this.fragment;
                String str2 = (String) obj;
                // This branch has no null check, so a null string is passed straight to setText.
                Intrinsics.checkNotNullParameter(viewBindingFragment2, "this$0");
                ViewBinding vb7 = viewBindingFragment2.getBinding();
                Intrinsics.checkNotNull(vb7);
                ((FragmentPracticeCompletionBinding) vb7).newBreathsCountTextView.setText(str2);
                return;
            case 4:
                PracticeCompletionFragment practiceCompletionFragment3 = this.fragment;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(practiceCompletionFragment3, "this$0");
                if (list != null) {
                    ((PracticeItemAdapter) practiceCompletionFragment3.getAdapter()).updateItems(list);
                    ViewBinding vb8 = practiceCompletionFragment3.getBinding();
                    Intrinsics.checkNotNull(vb8);
                    ((FragmentPracticeCompletionBinding) vb8).recommendationsDotIndicator.setDots(list.size());
                    return;
                }
                return;
            case 5:
                ViewBindingFragment viewBindingFragment3 = this.fragment;
                // The Triple holds the label text first, the progress maximum second and the
                // current progress third.
                Triple triple2 = (Triple) obj;
                Intrinsics.checkNotNullParameter(viewBindingFragment3, "this$0");
                if (triple2 != null) {
                    ViewBinding vb9 = viewBindingFragment3.getBinding();
                    Intrinsics.checkNotNull(vb9);
                    ((FragmentPracticeCompletionBinding) vb9).nextRankCountTextView.setText((CharSequence) triple2.getFirst());
                    ViewBinding vb10 = viewBindingFragment3.getBinding();
                    Intrinsics.checkNotNull(vb10);
                    ((FragmentPracticeCompletionBinding) vb10).nextRankProgressBar.setMax(((Number) triple2.getSecond()).intValue());
                    ViewBinding vb11 = viewBindingFragment3.getBinding();
                    Intrinsics.checkNotNull(vb11);
                    ((FragmentPracticeCompletionBinding) vb11).nextRankProgressBar.setProgress(((Number) triple2.getThird()).intValue());
                    return;
                }
                return;
            case 6:
                ViewBindingFragment viewBindingFragment4 = this.fragment;
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(viewBindingFragment4, "this$0");
                // A null streak string is ignored, unlike the breaths count in case 3.
                if (str3 != null) {
                    ViewBinding vb12 = viewBindingFragment4.getBinding();
                    Intrinsics.checkNotNull(vb12);
                    ((FragmentPracticeCompletionBinding) vb12).currentStreakCountTextView.setText(str3);
                    return;
                }
                return;
            case 7:
                PracticeCompletionFragment practiceCompletionFragment4 = this.fragment;
                Integer num3 = (Integer) obj;
                Intrinsics.checkNotNullParameter(practiceCompletionFragment4, "this$0");
                if (num3 != null) {
                    int intValue3 = num3.intValue();
                    Context requireContext3 = practiceCompletionFragment4.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    // The color value is resolved against the current theme before being used as
                    // the progress indicator color.
                    int themeColor = AppUtilsKt.getThemeColor(requireContext3, Integer.valueOf(intValue3));
                    ViewBinding vb13 = practiceCompletionFragment4.getBinding();
                    Intrinsics.checkNotNull(vb13);
                    ((FragmentPracticeCompletionBinding) vb13).nextRankProgressBar.setIndicatorColor(themeColor);
                    return;
                }
                return;
            case 8:
                ViewBindingFragment viewBindingFragment5 = this.fragment;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(viewBindingFragment5, "this$0");
                if (bool != null) {
                    bool.booleanValue();
                    // true plays the first half of the favorite animation, from 0 to 0.5, and
                    // false plays the second half, from 0.5 to 1. In each case progress is first
                    // set to the start of its range so the play begins there.
                    if (bool.booleanValue()) {
                        ViewBinding vb14 = viewBindingFragment5.getBinding();
                        Intrinsics.checkNotNull(vb14);
                        ((FragmentPracticeCompletionBinding) vb14).favoriteLottieView.setMinAndMaxProgress(0.0f, 0.5f);
                        ViewBinding vb15 = viewBindingFragment5.getBinding();
                        Intrinsics.checkNotNull(vb15);
                        ((FragmentPracticeCompletionBinding) vb15).favoriteLottieView.setProgress(0.0f);
                    } else {
                        ViewBinding vb16 = viewBindingFragment5.getBinding();
                        Intrinsics.checkNotNull(vb16);
                        ((FragmentPracticeCompletionBinding) vb16).favoriteLottieView.setMinAndMaxProgress(0.5f, 1.0f);
                        ViewBinding vb17 = viewBindingFragment5.getBinding();
                        Intrinsics.checkNotNull(vb17);
                        ((FragmentPracticeCompletionBinding) vb17).favoriteLottieView.setProgress(0.5f);
                    }
                    ViewBinding vb18 = viewBindingFragment5.getBinding();
                    Intrinsics.checkNotNull(vb18);
                    ((FragmentPracticeCompletionBinding) vb18).favoriteLottieView.playAnimation();
                    return;
                }
                return;
            case 9:
                PracticeCompletionFragment practiceCompletionFragment5 = this.fragment;
                Integer num4 = (Integer) obj;
                Intrinsics.checkNotNullParameter(practiceCompletionFragment5, "this$0");
                if (num4 != null) {
                    int intValue4 = num4.intValue();
                    Context requireContext4 = practiceCompletionFragment5.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                    // One color state list is built from the resource and applied as the
                    // background tint of both the primary and secondary buttons.
                    tintList = AppUtilsKt.getColorStateList(requireContext4, intValue4);
                    ViewBinding vb19 = practiceCompletionFragment5.getBinding();
                    Intrinsics.checkNotNull(vb19);
                    ((FragmentPracticeCompletionBinding) vb19).primaryButton.setBackgroundTintList(tintList);
                    ViewBinding vb20 = practiceCompletionFragment5.getBinding();
                    Intrinsics.checkNotNull(vb20);
                    ((FragmentPracticeCompletionBinding) vb20).secondaryButton.setBackgroundTintList(tintList);
                    return;
                }
                return;
            // Any kind other than 0 to 9 lands here. The emitted value is resolved as a theme
            // color and used as the accent text view's text color.
            default:
                PracticeCompletionFragment practiceCompletionFragment6 = this.fragment;
                Integer num5 = (Integer) obj;
                Intrinsics.checkNotNullParameter(practiceCompletionFragment6, "this$0");
                if (num5 != null) {
                    int intValue5 = num5.intValue();
                    Context requireContext6 = practiceCompletionFragment6.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext()");
                    int themeColor2 = AppUtilsKt.getThemeColor(requireContext6, Integer.valueOf(intValue5));
                    ViewBinding vb21 = practiceCompletionFragment6.getBinding();
                    Intrinsics.checkNotNull(vb21);
                    ((FragmentPracticeCompletionBinding) vb21).accentTextView.setTextColor(themeColor2);
                    return;
                }
                return;
        }
    }
}
