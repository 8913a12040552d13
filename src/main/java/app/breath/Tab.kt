package app.breath

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Model class for Tab button item.
 *
 * @property titleRes Tab text content.
 * @property iconRes Tab Icon render resource.
 */
sealed class Tab(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int)
