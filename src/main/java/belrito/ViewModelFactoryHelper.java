/*
 * Returns the default ViewModel factory of the fragment's host activity, for activity-scoped view
 * models; requireActivity throws if the fragment is detached.
 */
package belrito;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryHelper {
    public static ViewModelProvider.Factory getActivityViewModelFactory(Fragment fragment, String message) {
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
