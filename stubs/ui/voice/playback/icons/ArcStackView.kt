/*
 * Stand-in for the playback icons of an outside voice-playback icon package (ui.voice.playback.icons,
 * not in the repository nor served here). The idle icon, nested sound arcs, is the app's own
 * WifiIconView.
 */
package ui.voice.playback.icons

typealias ArcStackView = com.vellalix.hepaikbdjp.service.view.WifiIconView
