@file:JvmName("FragmentNavUtils")

package ui

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.util.findNavControllerOrNull as appFindNavControllerOrNull

/** The host activity's NavController for Java callers, or null when it cannot be found. */
fun findNavControllerOrNull(fragment: Fragment): NavController? = fragment.appFindNavControllerOrNull()
