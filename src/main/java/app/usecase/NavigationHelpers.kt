/*
 * Forwards to the version in app.util; the import alias keeps it from calling itself.
 */
package app.usecase

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.util.findNavControllerOrNull as appFindNavControllerOrNull

fun Fragment.findNavControllerOrNull(): NavController? = appFindNavControllerOrNull()
