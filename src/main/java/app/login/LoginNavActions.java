package app.login;

import b4.NavDirections;
import b4.ActionOnlyNavDirections;

import com.pridevex.android.R;

/**
 * Holds the login-to-main navigation action. The action carries no arguments.
 */
public class LoginNavActions {
    public static NavDirections toMainAction() {
        return new ActionOnlyNavDirections(R.id.toMainFragment);
    }
}
