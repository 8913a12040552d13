/*
 * Returns the host activity's ViewModelStore, so view models scoped to it outlive the fragment;
 * throws if the fragment is detached.
 */
package belrito;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreHelper {
    public static ViewModelStore getActivityViewModelStore(Fragment fragment, String message) {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        return viewModelStore;
    }
}
