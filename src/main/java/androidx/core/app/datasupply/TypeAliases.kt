package androidx.core.app.datasupply

/** Other names the app's files use for the classes of this package. */
typealias X3288217f77c83b70f2b9ba76 = UserConfigManager
typealias X4bbb2aa871689494cc1a4de4 = LoginHelper
typealias Xff79a5271eff87f509aee821 = SubscribePaymentHandler
typealias X6dd5ad20b18531a4358351d1 = UpdateBus
typealias X2f306805a41cb8a07f176086 = PositionChangeBus
typealias X9eacf432c11d0555cfcc33c8 = UpdateListener
typealias X58de66452360c0be4f9c8131 = RefreshListener
typealias X6fa387bcd0fbc8ad33df0646 = PositionChangeListener
