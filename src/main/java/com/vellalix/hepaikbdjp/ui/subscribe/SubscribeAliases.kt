package com.vellalix.hepaikbdjp.ui.subscribe

/**
 * Other names the app's files use for the subscribe screens.
 * The VIP subscribe page (SubscribeActivity) is opened as SubscribeDialog (deep links),
 * SubscribeDialogActivity (home) and VipSubscribeActivity (keyboard detainment panel);
 * the membership activity page is SubscribeDetailActivity.
 */
typealias SubscribeDialog = SubscribeActivity
typealias SubscribeDialogActivity = SubscribeActivity
typealias VipSubscribeActivity = SubscribeActivity

/** BarrageAnimatorListener's host: the VIP subscribe page shows the barrage. */
typealias BarrageController = SubscribeActivity

/** The keyboard VIP panel loads the member config through SubscribeModel.preSubscribeData. */
typealias SubscribeDataLoader = SubscribeModel
