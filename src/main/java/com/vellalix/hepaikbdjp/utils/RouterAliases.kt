package com.vellalix.hepaikbdjp.utils

// The app's pages call the one navigator under these names.
typealias JumpUtils = SchemeNavigator
typealias RouteUtils = SchemeNavigator
typealias RouterUtils = SchemeNavigator
typealias RouteHelper = SchemeNavigator
typealias UrlRouter = SchemeNavigator
typealias PageSkipper = SchemeNavigator
typealias LoginNavigator = SchemeNavigator
typealias LoginRouter = SchemeNavigator
typealias SchemeHelper = SchemeNavigator
typealias UrlHelper = SchemeNavigator
