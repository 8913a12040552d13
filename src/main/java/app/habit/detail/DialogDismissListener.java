/*
 * Turns a dialog's dismissal into an action on one of three targets, fixed by the constructor
 * used. For the habit detail or contact-us fragment, dismissing clicks that screen's back button,
 * so closing the dialog also leaves the screen. For dialog options, it runs the options' dismiss
 * callback if one is set.
 */
package app.habit.detail;

import android.content.DialogInterface;

import androidx.viewbinding.ViewBinding;

import com.pridevex.android.presentation.common.model.DialogOptions;
import com.pridevex.android.presentation.common.view.ViewBindingFragment;
import com.pridevex.android.presentation.habits.HabitDetailFragment;
import com.pridevex.android.presentation.settings.ContactUsFragment;

import com.pridevex.android.databinding.FragmentHabitDetailBinding;
import com.pridevex.android.databinding.FragmentContactUsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
  // Chosen by the constructor: 0 = habit detail, 1 = contact us, 2 = dialog options.
  public final int kind;
  /**
   * Each constructor sets this together with kind, so its runtime type always matches kind;
   * onDismiss relies on that for its casts.
   */
  public final Object target;

  public DialogDismissListener(DialogOptions dialogOptions) {
    this.kind = 2;
    this.target = dialogOptions;
  }

  public DialogDismissListener(HabitDetailFragment habitDetailFragment) {
    this.kind = 0;
    this.target = habitDetailFragment;
  }

  public DialogDismissListener(ContactUsFragment contactUsFragment) {
    this.kind = 1;
    this.target = contactUsFragment;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    switch (this.kind) {
      case 0:
        ViewBindingFragment habitDetailFragment = (HabitDetailFragment) this.target;
        ViewBinding habitDetailBinding = habitDetailFragment.getBinding();
        ((FragmentHabitDetailBinding) habitDetailBinding).backButton.callOnClick();
        return;
      case 1:
        ViewBindingFragment contactUsFragment = (ContactUsFragment) this.target;
        ViewBinding contactUsBinding = contactUsFragment.getBinding();
        ((FragmentContactUsBinding) contactUsBinding).backButton.callOnClick();
        return;
      default:
        DialogOptions dialogOptions = (DialogOptions) this.target;
        Function0<Unit> onDismissCallback = dialogOptions.getOnDismissCallback();
        // With no callback set, dismissal does nothing beyond closing the dialog.
        if (onDismissCallback != null) {
          onDismissCallback.invoke();
          return;
        }
        return;
    }
  }
}
