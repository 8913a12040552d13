/*
 * Click handler that closes the AlertDialog given to its constructor. By the local names, kind 0
 * is habit detail, 1 home, 2 about me and 3 contact us, but the kind never changes behaviour.
 * Every branch in onClick makes the same dismiss call.
 */
package app.habit.detail;

import android.app.AlertDialog;
import android.view.View;

import com.pridevex.android.presentation.habits.HabitDetailFragment;
import com.pridevex.android.presentation.home.HomeFragment;
import com.pridevex.android.presentation.settings.AboutMeFragment;
import com.pridevex.android.presentation.settings.ContactUsFragment;

public final class DismissClickListener implements View.OnClickListener {
  // Selects the screen the dialog belongs to; every kind dismisses the dialog.
  public final int kind;
  public final AlertDialog dialog;

  /**
   * Any int is accepted. Values outside 0 to 3 go to the default branch in both the constructor
   * and onClick.
   */
  public DismissClickListener(AlertDialog alertDialog, int kind) {
    this.kind = kind;
    switch (kind) {
      case 2:
        this.dialog = alertDialog;
        break;
      case 3:
        this.dialog = alertDialog;
        break;
      default:
        this.dialog = alertDialog;
        break;
    }
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        AlertDialog habitDialog = this.dialog;
        habitDialog.dismiss();
        return;
      case 1:
        AlertDialog homeDialog = this.dialog;
        homeDialog.dismiss();
        return;
      case 2:
        AlertDialog aboutMeDialog = this.dialog;
        aboutMeDialog.dismiss();
        return;
      case 3:
        AlertDialog contactUsDialog = this.dialog;
        contactUsDialog.dismiss();
        return;
      default:
        // An unknown kind still closes the dialog, so adding a new kind needs no new case here.
        this.dialog.dismiss();
        return;
    }
  }
}
