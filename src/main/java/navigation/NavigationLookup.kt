package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.util.findNavControllerOrNull as appFindNavControllerOrNull

/** The host activity's NavController, or null when it cannot be found. */
fun Fragment.findNavControllerOrNull(): NavController? = appFindNavControllerOrNull()
