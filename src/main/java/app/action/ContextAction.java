/*
 * Declares one callback that performs an action given an Android context.
 */
package app.action;

import android.content.Context;

public interface ContextAction {
    void execute(Context ctx);
}
