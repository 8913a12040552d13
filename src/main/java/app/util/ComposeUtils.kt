/*
 * Lets Java code reach Compose padding and layout-id modifiers through plain floats: each float
 * becomes a dp value and the call is passed on unchanged. JvmName turns them into static methods
 * of ComposeUtils.
 */
@file:JvmName("ComposeUtils")

package app.util

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp

/** Compose calls with Dp arguments, for Java callers (which cannot name Dp-taking functions). */
fun paddingValuesOf(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

fun paddingOf(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/**
 * Takes no Dp value; it only wraps the layoutId extension so that Java can call it as a static
 * method.
 */
fun layoutIdOf(modifier: Modifier, layoutId: Any): Modifier = modifier.layoutId(layoutId)
