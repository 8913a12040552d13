package app.home

import com.pridevex.android.R
import com.pridevex.android.domain.model.home.HomeData

/** The header drawn when there are no editorials: the default header background. */
val HomeData.headerDrawable: Int get() = R.drawable.ic_bg_discover_header_default
