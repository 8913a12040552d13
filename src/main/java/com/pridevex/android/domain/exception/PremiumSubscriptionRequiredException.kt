package com.pridevex.android.domain.exception

/** Thrown when a free user asks for something only subscribers get. */
class PremiumSubscriptionRequiredException : Exception()
