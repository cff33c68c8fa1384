package androidx.core.app

/** Another name the app's files use for MainTabActivity. */
typealias Xfd15ccb5172d635db4092a80 = MainTabActivity
