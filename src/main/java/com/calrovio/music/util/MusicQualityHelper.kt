/*
 * Maps a track's quality information onto row views: an icon with its spacer, a short Chinese
 * label, a playing animation and an MV button. Quality arrives as a code (SQ, HQ, BQ), a digit
 * bitrate, a lossless extension or 0/1 flags. Paths under /storage are judged by their file
 * extension instead. setFileQualityText falls back to setQualityText, which uses isNumeric to
 * choose between bitrate and code rules. The helpers hold no state of their own, and values they
 * do not recognise leave the views as they were.
 */
package com.calrovio.music.util

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import com.calrovio.music.R
import com.calrovio.music.player.MusicPlayer
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import java.util.regex.Pattern

/**
 * （音乐）品质标识
 */
class MusicQualityHelper {
    companion object {

        /**
         * 设置品质标识
         *
         * @param quality   SQ / HQ / BQ
         * @param imageView ImageView
         * @param space     Space
         */
        fun setQualityBadge(quality: String?, imageView: ImageView, space: Space) {
            // A null or empty quality returns at once, so the icon and spacer keep whatever
            // visibility they already had.
            if (TextUtils.isEmpty(quality)) {
                return
            }
            // SQ and HQ show the icon and spacer together with the matching drawable, and BQ hides
            // both. Any other string, such as "flac", changes nothing.
            when (quality) {
                "SQ" -> {
                    imageView.visibility = View.VISIBLE
                    space.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.ic_sq_blue)
                }
                "HQ" -> {
                    imageView.visibility = View.VISIBLE
                    space.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.ic_hq_blue)
                }
                "BQ" -> {
                    imageView.visibility = View.GONE
                    space.visibility = View.GONE
                }
            }
        }

        /**
         * 设置品质文本
         *
         * @param quality  SQ / HQ / BQ
         * @param textView TextView
         */
        fun setQualityText(quality: String?, textView: TextView) {
            if (TextUtils.isEmpty(quality)) {
                return
            }
            // A digit string is parsed as a bitrate and bucketed around 320. For example, "128"
            // gives 标准, "320" gives 高品 and "1411" gives 无损.
            if (isNumeric(quality)) {
                val bitrate = Integer.parseInt(quality!!)
                if (bitrate < 320) {
                    textView.text = "标准"
                } else if (bitrate == 320) {
                    textView.text = "高品"
                } else {
                    textView.text = "无损"
                }
            } else {
                // For non-numeric values, SQ and the extensions flac, ape and wav give 无损, HQ
                // gives 高品 and BQ gives 标准. Anything else leaves the text unchanged.
                if (quality == "SQ" || quality == "flac" || quality == "ape" || quality == "wav") {
                    textView.text = "无损"
                } else if (quality == "HQ") {
                    textView.text = "高品"
                } else if (quality == "BQ") {
                    textView.text = "标准"
                }
            }
        }

        /**
         * 设置本地文件品质文本
         *
         * @param filePath 音频文件本地路径
         * @param quality  SQ / HQ / BQ
         * @param textView TextView
         */
        fun setFileQualityText(filePath: String?, quality: String?, textView: TextView) {
            // Both the path and the quality must be non-empty; otherwise the text stays as it was,
            // even for a local path.
            if (TextUtils.isEmpty(quality) || TextUtils.isEmpty(filePath)) {
                return
            }

            // Paths under /storage ignore the quality argument and are labelled only from their
            // extension. For example, "/storage/x/a.flac" gives 无损 and "/storage/x/a.mp3" gives
            // 标准. The match is case-sensitive, so "A.FLAC" also gives 标准.
            if (filePath!!.startsWith("/storage")) {  // 判断是否是本地音乐
                if (filePath.contains(".")) {
                    // The extension is everything after the last dot, e.g. "/storage/song.flac"
                    // yields "flac"; a path with no dot leaves the text unchanged.
                    val extension = filePath.substring(filePath.lastIndexOf(".") + 1)
                    if (extension == "flac" || extension == "ape" || extension == "wav") {
                        textView.text = "无损"
                    } else {
                        textView.text = "标准"
                    }
                }

            } else {
                // Remote tracks map the three codes directly. Any other value, such as "320" or
                // "flac", goes to setQualityText, so bitrates and extension names are still
                // labelled there.
                if (quality == "SQ" || quality == "HQ" || quality == "BQ") {
                    when (quality) {
                        "SQ" -> textView.text = "无损"
                        "HQ" -> textView.text = "高品"
                        "BQ" -> textView.text = "标准"
                    }
                } else {
                    setQualityText(quality, textView)
                }
            }

        }

        /**
         * 设置品质图标
         *
         * @param uri       音频文件本地路径
         * @param isSQ      是否SQ  1:有 ; 0:无
         * @param isHQ      是否HQ ...
         * @param imageView ImageView
         * @param space     Space
         */
        fun setQualityIcon(uri: String, isSQ: Int, isHQ: Int, imageView: ImageView, space: Space) {
            // Local files show the SQ icon only for the flac, ape or wav extensions and hide the
            // icon and spacer for any other extension. A path without a dot changes nothing, and
            // the flags are not consulted for local files.
            if (uri.startsWith("/storage")) {  // 判断是否是本地音乐
                if (uri.contains(".")) {
                    val extension = uri.substring(uri.lastIndexOf(".") + 1)
                    if (extension == "flac" || extension == "ape" || extension == "wav") {
                        imageView.visibility = View.VISIBLE
                        space.visibility = View.VISIBLE
                        imageView.setImageResource(R.drawable.ic_sq_blue)
                    } else {
                        imageView.visibility = View.GONE
                        space.visibility = View.GONE
                    }
                }

            } else {
                // For remote tracks, isSQ 1 shows the SQ icon whatever isHQ is. With isSQ 0, an
                // isHQ of 1 shows the HQ icon and any other isHQ hides both views. An isSQ other
                // than 0 or 1 leaves the views unchanged.
                if (isSQ == 1) {
                    imageView.visibility = View.VISIBLE
                    space.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.ic_sq_blue)
                } else if (isSQ == 0) {
                    if (isHQ == 1) {
                        imageView.visibility = View.VISIBLE
                        space.visibility = View.VISIBLE
                        imageView.setImageResource(R.drawable.ic_hq_blue)
                    } else if (isSQ == 0) {
                        imageView.visibility = View.GONE
                        space.visibility = View.GONE
                    }
                }
            }

        }

        /**
         * 设置正在播放标识
         */
        fun setPlayingIndicator(imageView: ImageView, mid: String?) {
            // TextUtils.equals treats two nulls as equal, so when there is no playing id, a row
            // whose mid is null also shows the indicator. Glide loads the animated drawable on
            // every call that matches.
            if (TextUtils.equals(MusicPlayer.getPlayingId(), mid)) {
                imageView.visibility = View.VISIBLE
                Glide.with(imageView).load(R.drawable.gif_item_playing).into(imageView)
            } else {
                imageView.visibility = View.GONE
            }
        }

        /**
         * A null or empty mvId hides the icon. Otherwise the icon is shown and taps on R.id.ivMv
         * are routed through the holder's child-click listener.
         */
        fun setMvIcon(imageView: ImageView, mvId: String?, helper: BaseViewHolder) {
            if (TextUtils.isEmpty(mvId)) {
                imageView.visibility = View.GONE
            } else {
                imageView.visibility = View.VISIBLE
                helper.addOnClickListener(R.id.ivMv)
            }
        }

        private fun isNumeric(str: String?): Boolean {
            // Matches an optional sign followed by any number of digits, so "320" and "-5" both
            // match, and "-5" then falls in the below-320 bucket. The only caller returns early on
            // null or empty input, so null never reaches the matcher.
            return Pattern.compile("^[-\\+]?[\\d]*$").matcher(str).matches()
        }
    }
}
