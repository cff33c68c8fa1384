/*
 * Builds a full-screen list of saved voice-changer recordings inside a host FrameLayout, made by
 * hand in code, with a header, up to ten record cards and a modal delete confirmation. show() must
 * be called first, because it stores the host that the delete overlay later attaches to and
 * rebuilds the map of play-icon containers. Every user action goes out through Callbacks, which
 * also reports whether a record is playing and looks up voice metadata by id. After the host
 * changes playback, refreshPlaybackState() redraws each card's icon from that report without
 * rebuilding the list.
 */
package com.vellalix.hepaikbdjp.service.view

import ui.voice.playback.icons.ArcStackView
import ui.voice.playback.icons.LineWaveView
import ui.voice.playback.icons.TriangleView
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.ixrivio.base.utils.dp2px
import com.ixrivio.base.utils.glide.GlideUtils
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ui.voicechanger.ButtonStyles
import com.vellalix.hepaikbdjp.ui.voicechanger.VoiceInfo
import com.vellalix.hepaikbdjp.view.roundedimageview.RoundedImageView

class RecordListView(
    private val context: Context,
    private val callbacks: Callbacks
) {
    /**
     * The host implements this interface. isPlaying and findVoiceById are queried while cards are
     * built and refreshed, while the other methods are only invoked on taps.
     */
    interface Callbacks {
        fun onBackClick()
        fun onPlayClick(record: VoiceRecord)
        fun onSendClick(record: VoiceRecord)
        fun onDeleteClick(record: VoiceRecord)
        fun isPlaying(record: VoiceRecord): Boolean
        fun findVoiceById(voiceId: Int): VoiceInfo?
    }

    /**
     * Set by show(). showDeleteConfirm returns without doing anything while this is still null.
     */
    private var parentLayout: FrameLayout? = null
    /**
     * Holds the confirmation overlay that is showing, so it can be removed before a new one is
     * added or after the user chooses. It is null when no overlay is shown.
     */
    private var deleteConfirmOverlay: FrameLayout? = null

    // Play icon containers keyed by history id, or by speech URL when the id is blank
    private val playIconContainers = mutableMapOf<String, FrameLayout>()

    fun getParentLayout(): FrameLayout? = parentLayout

    /**
     * Closes any open confirmation and empties the icon map before adding a new root on top of
     * parent, so the map only tracks containers from this build.
     */
    fun show(parent: FrameLayout, records: List<VoiceRecord>) {
        parentLayout = parent
        hideDeleteConfirm()
        playIconContainers.clear()

        val root = FrameLayout(context).apply {
            setBackgroundResource(R.mipmap.r_e6e2ea917fe122950d05e840)
        }
        parent.addView(root, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))

        // The header is fixed at 53dp tall, which is why the scroll view below gets a matching
        // 53dp top margin instead of overlapping it.
        root.addView(createHeaderView(), FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            dp2px(53),
            Gravity.TOP
        ))

        val scrollView = ScrollView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            isFillViewport = false
        }
        val listLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        scrollView.addView(listLayout, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ))
        root.addView(scrollView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ).apply {
            topMargin = dp2px(53)
            bottomMargin = dp2px(5)
        })

        // An empty list shows a 176dp placeholder. Otherwise only the first ten records get cards,
        // followed by a footnote about the ten-item limit. For example, 14 records render indices
        // 0 to 9 and drop the rest.
        if (records.isEmpty()) {
            listLayout.addView(createEmptyView(), LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dp2px(176)
            ))
        } else {
            records.take(10).forEachIndexed { index, record ->
                val itemView = createRecordItemView(record)
                listLayout.addView(itemView, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = dp2px(19)
                    marginEnd = dp2px(18)
                    // Only cards after the first get the 8dp gap, so the first card sits directly
                    // under the header.
                    if (index > 0) {
                        topMargin = dp2px(8)
                    }
                })
            }
            listLayout.addView(TextView(context).apply {
                text = "暂时只支持存放10条"
                gravity = Gravity.CENTER
                textSize = 13f
                setTextColor(Color.GRAY)
                includeFontPadding = false
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(18)).apply {
                topMargin = dp2px(7)
            })
        }
    }

    /**
     * Relies on each container's tag holding its record, and containers without a VoiceRecord tag
     * are skipped. Only the small icon view is replaced, so this can be called often.
     */
    fun refreshPlaybackState() {
        playIconContainers.forEach { (_, container) ->
            val record = container.tag as? VoiceRecord ?: return@forEach
            updatePlayIcon(container, record)
        }
    }

    private fun createHeaderView(): View {
        return FrameLayout(context).apply {
            addView(ImageView(context).apply {
                setImageResource(R.mipmap.r_273faf56ce06e7e9fa18c6f4)
                scaleType = ImageView.ScaleType.FIT_CENTER
                setOnClickListener { callbacks.onBackClick() }
            }, FrameLayout.LayoutParams(dp2px(24), dp2px(24), Gravity.START or Gravity.TOP).apply {
                leftMargin = dp2px(14)
                topMargin = dp2px(15)
            })
            addView(TextView(context).apply {
                text = "我的变声"
                gravity = Gravity.CENTER
                textSize = 14f
                setTypeface(null, Typeface.BOLD)
                setTextColor(0xFF333333.toInt())
                includeFontPadding = false
            }, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL or Gravity.TOP
            ).apply {
                topMargin = dp2px(17)
            })
        }
    }

    private fun createEmptyView(): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ImageView(context).apply {
                setImageResource(R.mipmap.r_cc9fcd1e0721792c44e17517)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }, LinearLayout.LayoutParams(dp2px(88), dp2px(88)))
            addView(TextView(context).apply {
                text = "这里现在是空空如也"
                gravity = Gravity.CENTER
                textSize = 14f
                setTextColor(0xFF999999.toInt())
                includeFontPadding = false
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(24)).apply {
                topMargin = dp2px(6)
            })
        }
    }

    /**
     * The name falls back from the record's own name to the matched voice's name and then to a
     * fixed label. The avatar likewise prefers a non-blank record URL over the voice's URL. For
     * example, a record with a blank name whose voiceId matches a voice named X shows X.
     */
    private fun createRecordItemView(record: VoiceRecord): View {
        val voice = callbacks.findVoiceById(record.voiceId)
        val voiceName = record.voiceName.ifBlank { voice?.name.orEmpty() }.ifBlank { "变声音频" }
        val avatarUrl = record.avatarUrl?.takeIf { it.isNotBlank() } ?: voice?.avatarUrl

        // The card is inflated with no parent, so the LayoutParams supplied by show() decide its
        // width and margins.
        return LayoutInflater.from(context).inflate(R.layout.r_4adc89018b0bc7f28ac7edbc, null, false).apply {
            background = ButtonStyles.roundRect(Color.WHITE, 16f)
            findViewById<TextView>(R.id.tv_name).text = voiceName
            findViewById<ImageView>(R.id.iv_delete).setOnClickListener { showDeleteConfirm(record) }
            val avatar = findViewById<RoundedImageView>(R.id.iv_avatar)
            // When neither source gives a URL, the avatar keeps whatever image the layout
            // declares.
            if (!avatarUrl.isNullOrBlank()) {
                GlideUtils.loadImageView(avatar.context, avatarUrl, avatar)
            }
            findViewById<FrameLayout>(R.id.fl_history_audio).addView(
                createPlaybackRow(record),
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            val send = findViewById<TextView>(R.id.tv_send)
            send.background = ButtonStyles.primaryGradient(17f)
            send.setOnClickListener { callbacks.onSendClick(record) }
        }
    }

    /**
     * The whole row is one tap target that forwards to onPlayClick. The small triangle and the
     * 26dp dark pill are stacked in a FrameLayout, with the pill shifted slightly right and down.
     */
    private fun createPlaybackRow(record: VoiceRecord): View {
        return FrameLayout(context).apply {
            setOnClickListener { callbacks.onPlayClick(record) }
            addView(TriangleView(context), FrameLayout.LayoutParams(
                dp2px(9),
                dp2px(12),
                Gravity.START or Gravity.TOP
            ).apply {
                topMargin = dp2px(9)
            })

            addView(LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(dp2px(8), 0, dp2px(10), 0)
                background = createItemBackground(17f)

                // The container is tagged with its record and registered under getRecordKey before
                // its first icon is drawn, so refreshPlaybackState can find it later. If two
                // records share a key, the map keeps only the last container.
                val iconContainer = FrameLayout(context).apply {
                    tag = record
                    playIconContainers[getRecordKey(record)] = this
                    updatePlayIcon(this, record)
                }
                addView(iconContainer, LinearLayout.LayoutParams(dp2px(7), dp2px(10)).apply {
                    marginEnd = dp2px(5)
                })
                addView(TextView(context).apply {
                    // Durations below one second, including zero or negative values, display as
                    // 1''.
                    text = "${record.durationSeconds.coerceAtLeast(1)}''"
                    gravity = Gravity.CENTER
                    textSize = 13f
                    setTextColor(Color.WHITE)
                    setTypeface(null, Typeface.BOLD)
                    includeFontPadding = false
                }, LinearLayout.LayoutParams(dp2px(36), LinearLayout.LayoutParams.MATCH_PARENT))
            }, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                dp2px(26),
                Gravity.START or Gravity.TOP
            ).apply {
                leftMargin = dp2px(3)
                topMargin = dp2px(2)
            })
        }
    }

    /**
     * Replaces the child view rather than changing it: a wave icon while the host reports the
     * record as playing, and an arc icon otherwise.
     */
    private fun updatePlayIcon(container: FrameLayout, record: VoiceRecord) {
        container.removeAllViews()
        val iconView = if (callbacks.isPlaying(record)) LineWaveView(context) else ArcStackView(context)
        container.addView(iconView, FrameLayout.LayoutParams(dp2px(7), dp2px(10), Gravity.CENTER))
    }

    /**
     * Any previous overlay is removed first, so at most one dialog exists. The clickable dim layer
     * catches taps so they don't reach the list underneath.
     */
    private fun showDeleteConfirm(record: VoiceRecord) {
        val parent = parentLayout ?: return
        hideDeleteConfirm()
        deleteConfirmOverlay = FrameLayout(context).apply {
            setBackgroundColor(0x99000000.toInt())
            isClickable = true
        }
        parent.addView(deleteConfirmOverlay, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))

        val dialog = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(dp2px(15), dp2px(33), dp2px(15), dp2px(34))
            background = createGradientDrawable(intArrayOf(0xFFEEECFF.toInt(), Color.WHITE), 24f)
        }
        deleteConfirmOverlay?.addView(dialog, FrameLayout.LayoutParams(
            dp2px(292),
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        ))

        dialog.addView(TextView(context).apply {
            text = "确定删除这条录音吗？"
            gravity = Gravity.CENTER
            textSize = 20f
            setTypeface(null, Typeface.BOLD)
            setTextColor(0xFF333333.toInt())
            includeFontPadding = false
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(30)))

        dialog.addView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply {
                text = "取消"
                gravity = Gravity.CENTER
                textSize = 18f
                setTextColor(0xFF555555.toInt())
                includeFontPadding = false
                background = ButtonStyles.roundRect(0xFFF5F5F5.toInt(), 17f)
                setOnClickListener { hideDeleteConfirm() }
            }, LinearLayout.LayoutParams(0, dp2px(44), 1f).apply {
                marginEnd = dp2px(10)
            })
            addView(TextView(context).apply {
                text = "同意"
                gravity = Gravity.CENTER
                textSize = 18f
                setTextColor(Color.WHITE)
                includeFontPadding = false
                background = ButtonStyles.primaryGradient(17f)
                // The delete callback runs before the overlay is removed. This method does not
                // rebuild the list itself.
                setOnClickListener {
                    callbacks.onDeleteClick(record)
                    hideDeleteConfirm()
                }
            }, LinearLayout.LayoutParams(0, dp2px(44), 1f))
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(44)).apply {
            topMargin = dp2px(28)
        })
    }

    /**
     * Does nothing when no overlay is open. Otherwise it detaches the overlay from whatever parent
     * it currently has.
     */
    fun hideDeleteConfirm() {
        deleteConfirmOverlay?.let { overlay ->
            (overlay.parent as? ViewGroup)?.removeView(overlay)
        }
        deleteConfirmOverlay = null
    }

    private fun createItemBackground(radiusDp: Float): GradientDrawable {
        return createGradientDrawable(intArrayOf(0xFF626262.toInt(), 0xFF333333.toInt()), radiusDp)
    }

    /**
     * Builds a vertical gradient from the first color at the top to the last at the bottom,
     * converting the corner radius from dp to pixels.
     */
    private fun createGradientDrawable(colors: IntArray, radiusDp: Float): GradientDrawable {
        return GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors).apply {
            cornerRadius = dp2px(radiusDp).toFloat()
        }
    }

    /**
     * Falls back to the speech URL when historyId is blank, so records without a history id are
     * still tracked for refresh.
     */
    private fun getRecordKey(record: VoiceRecord): String {
        return record.historyId.ifBlank { record.speechUrl }
    }
}
