/*
 * Stand-in for the playback icons of an outside voice-playback icon package (ui.voice.playback.icons,
 * not in the repository nor served here). The play triangle is the app's own PlayTriangleView.
 */
package ui.voice.playback.icons

typealias TriangleView = com.vellalix.hepaikbdjp.service.view.PlayTriangleView
