package com.vellalix.hepaikbdjp.dialog

/**
 * Other names the app's files use for these dialogs: the pay-success dialog is also called
 * RenewConfirmDialog (VIP subscribe page) and ServiceDialog (OnlineServiceController); the mentor
 * dialog is VipOpenedDialog on the membership activity page; SpecialOfferDialog's type is the
 * ExitRetentionType its callers pass.
 */
typealias RenewConfirmDialog = PaySuccessDialog
typealias ServiceDialog = PaySuccessDialog
typealias VipOpenedDialog = MentorDialog
typealias SpecialOfferDialogType = ExitRetentionType
