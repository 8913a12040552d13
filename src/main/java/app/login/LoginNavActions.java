/*
 * Builds the argument-free navigation action toward the main fragment, which the login observer
 * follows on success.
 */
package app.login;

import androidx.navigation.NavDirections;
import androidx.navigation.ActionOnlyNavDirections;

import com.pridevex.android.R;

public class LoginNavActions {
    public static NavDirections toMainAction() {
        return new ActionOnlyNavDirections(R.id.toMainFragment);
    }
}
