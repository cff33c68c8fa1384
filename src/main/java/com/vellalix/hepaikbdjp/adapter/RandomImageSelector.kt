/*
 * Gives each id one of ten mipmap images and remembers that choice per id. Images are dealt from a
 * shuffled deck of indices, so all ten are used before any repeats, and the deck is refilled once
 * empty.
 */
package com.vellalix.hepaikbdjp.adapter

import com.vellalix.hepaikbdjp.R
import kotlin.random.Random

class RandomImageSelector(private val random: Random = Random.Default) {

    private val imageResIds = intArrayOf(
        R.mipmap.tutorial_step_image_1,
        R.mipmap.tutorial_step_image_2,
        R.mipmap.tutorial_step_image_3,
        R.mipmap.tutorial_step_image_4,
        R.mipmap.tutorial_step_image_5,
        R.mipmap.tutorial_step_image_6,
        R.mipmap.tutorial_step_image_7,
        R.mipmap.tutorial_step_image_8,
        R.mipmap.tutorial_step_image_9,
        R.mipmap.tutorial_step_image_10
    )

    /**
     * Maps an id to its chosen resource. A repeat call for the same id returns the cached image
     * and takes no index from the deck.
     */
    private val imageCache = mutableMapOf<Int, Int>()
    private val pendingIndices = mutableListOf<Int>()
    private var lastIndex: Int = -1

    fun imageFor(id: Int): Int {
        return imageCache.getOrPut(id) {
            if (pendingIndices.isEmpty()) {
                pendingIndices += imageResIds.indices
                pendingIndices.shuffle(random)
                // Avoid picking the same image twice in a row across refills
                if (pendingIndices.last() == lastIndex) {
                    val tmp = pendingIndices[0]
                    pendingIndices[0] = pendingIndices.last()
                    pendingIndices[pendingIndices.lastIndex] = tmp
                }
            }
            // Indices are taken from the end, which is why the refill checks last(). For example,
            // if index 4 was dealt last and the new shuffle ends in 4, that 4 is swapped to the
            // front.
            val selectedIndex = pendingIndices.removeAt(pendingIndices.lastIndex)
            lastIndex = selectedIndex
            imageResIds[selectedIndex]
        }
    }
}
