package com.vellalix.hepaikbdjp.adapter

/** Persona avatar pickers: both adapters call RandomImageSelector under these names. */
typealias AudienceImageMapper = RandomImageSelector
typealias ImageMapper = RandomImageSelector

/** The screenshot history grid (HistoryActivity): results with their image and a preview button. */
typealias ScreenshotHistoryAdapter = ImageAdapter
