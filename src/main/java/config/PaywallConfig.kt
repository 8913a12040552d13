package config

/** Paywall variant forced by the build; empty means the remote "paywallVariable" decides. */
object PaywallConfig {
    @JvmField
    var variant: String = ""
}
