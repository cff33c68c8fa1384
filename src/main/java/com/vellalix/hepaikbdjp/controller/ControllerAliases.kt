package com.vellalix.hepaikbdjp.controller

/** The pay-success flow (user info → pay-success dialog → login → mentor dialog) under its other names. */
typealias PaySuccessController = OnlineServiceController
typealias PaySuccessPopup = OnlineServiceController
