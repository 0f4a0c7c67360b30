/*
 * A card view that plays one video or raw resource with ExoPlayer into a texture view, and sizes
 * itself to the video's aspect ratio once the format is known. playUrl and playRaw reset the ready
 * flag, install a one-shot listener, turn on looping and hand the source to the player. The player
 * listener set up at construction removes the placeholder and reveals the texture on ready, then
 * forwards every state change to that one-shot listener. Remote files stream through a disk cache
 * shared by all instances, and lifecycle events drive resume, pause and release once the view is
 * registered as an observer.
 */
package com.galberio.module_framework.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.galberio.module_framework.ext.util.dpToPx
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.longshi.module_framework.R
import java.io.File
import ext.gone

class LSExoplayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    CardView(context, attrs), LifecycleEventObserver {
    /**
     * First accessed in the init block, so each view owns one player for its whole life; once
     * release() has run, that player cannot be used again.
     */
    private val exoPlayer: ExoPlayer by lazy(ExoPlayerFactory(context))
    private val dp52: Int by lazy {
        dpToPx(52)
    }
    /**
     * Creating it adds the texture view to this card as a full-size, centered child, so it sits
     * below the placeholder, progress bar and pause icon that are added later.
     */
    private val textureView: TextureView by lazy(TextureViewFactory(context, this))
    /**
     * Read and toggled by SafeClickListener; it stays null unless updatePauseIcon ran while the
     * icon was needed.
     */
    internal var pauseIconView: AppCompatImageView? = null
    /**
     * SafeClickListener calls it with false after a tap pauses and with true after a tap resumes.
     */
    var clickCallBack: ((isPlaying: Boolean) -> Unit)? = null
    private val holderView: View by lazy(HolderViewFactory(context))
    private var pauseIconEnabled = false

    init {
        this.elevation = 0f
        this.cardElevation = 0f
        exoPlayer.setVideoTextureView(textureView)
        // The texture stays invisible until the first ready state, so the placeholder shows
        // instead of an empty frame.
        textureView.alpha = 0f
        // This is the only path from the player to the view's state: it keeps ready and ended
        // current and forwards errors and state changes to playerListener.
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                // Errors reach the one-shot listener as state ERROR_CODE with playWhenReady false,
                // which it ignores because it only waits for STATE_READY.
                playerListener?.onPlayerStateChanged(false, ERROR_CODE)
            }

            //target为STATE_READY才为播放，true为开始播放，false为暂停/停止
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {

                    Player.STATE_READY -> {
                        // removeView does nothing once the placeholder is already gone, so
                        // repeated ready states are harmless.
                        removeView(holderView)
                        ended = false
                        // Only the first ready after a play call reveals the texture and asks for
                        // layout, so onMeasure can size the card from the now-known video format.
                        if (!ready) {
                            ready = true
                            textureView.alpha = 1f
                            requestLayout()
                        }
                    }

                    Player.STATE_ENDED -> {
                        // Lets resume() reload sourceUrl from the start instead of calling play on
                        // a finished stream.
                        ended = true
                    }

                }
                playerListener?.onPlayerStateChanged(playWhenReady, playbackState)
            }

        })
        exoPlayer.playWhenReady = true
        addView(holderView)
        // need_progress adds a 1dp bar along the bottom; need_pause_icon turns on the tap-to-pause
        // icon.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.XYExoplayer, 0, 0)
        val needProgress = ta.getBoolean(R.styleable.XYExoplayer_need_progress, false)
        pauseIconEnabled = ta.getBoolean(R.styleable.XYExoplayer_need_pause_icon, false)
        ta.recycle()
        if (needProgress) {
            val progressView = createLoadProgressView()
            addView(progressView)
            (progressView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.BOTTOM
        }
        // Runs before needPauseIconShow's initializer, so only the XML flag decides here.
        updatePauseIcon()
    }


    /**
     * Resolves the raw resource to a playable uri and starts from it directly, without the http
     * and cache path that urls take.
     */
    private fun setRaw(rawRes: Int) {
        val rawDataSource = RawResourceDataSource(context)
        // The data source is opened only to get the resolved uri, which is non-null once open
        // succeeds, and closed again once the uri is read.
        rawDataSource.open(DataSpec(RawResourceDataSource.buildRawResourceUri(rawRes)))
        exoPlayer.setMediaItem(MediaItem.fromUri(rawDataSource.uri!!))
        rawDataSource.close()
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        exoPlayer.play()
    }

    private fun setUrl(url: String?) {
        if (url != null) {
            var uri: Uri = Uri.parse(url)
            if (!(url.startsWith("http") || url.startsWith("asset") || url.startsWith("file") || url.startsWith(
                    "content"
                ))
            ) {
                uri = Uri.fromFile(File(url))
            }

            // Local schemes read through DefaultDataSource and everything else through an HTTP
            // source.
            val dataSourceFactory: DataSource.Factory = if (isLocalUri(uri)) {
                DefaultDataSource.Factory(context)
            } else {
                DefaultHttpDataSource.Factory()
                    .setUserAgent("ExoPlayer")
            }
            pauseIconView?.let { it.gone() }
            // If createMediaSource throws (unsupported type or no path segment), the failure is
            // swallowed and nothing new is prepared.
            runCatching { createMediaSource(uri, dataSourceFactory) }.getOrNull()?.let {
                exoPlayer.setMediaSource(it)
                exoPlayer.prepare()
                exoPlayer.playWhenReady = true
                exoPlayer.play()
            }
        }
    }

    /**
     * These initializers run after the init block, so init must not assign them; the player
     * listener writes them only after prepare.
     */
    private var ready: Boolean = false
    private var ended: Boolean = false
    /**
     * Kept so resume() can reload a url after playback ended; playRaw does not set it, so a
     * finished raw resource is not reloaded.
     */
    private var sourceUrl: String? = null
    private var playerListener: Player.Listener? = null
    fun isPlaying(): Boolean {
        return exoPlayer.isPlaying
    }

    //创建progress
    fun createLoadProgressView(): View {
        // Only the played part of the 1dp bar is painted, and it is recomputed from
        // playingProgress on each redraw.
        return object : View(context) {
            val paint: Paint by lazy(PaintFactory)
            /**
             * Reposts itself, so the bar redraws every 500 ms from attach until
             * onDetachedFromWindow removes it.
             */
            private val redrawer: Runnable = object : Runnable {
                override fun run() {
                    invalidate()
                    postDelayed(this, 500)
                }
            }
            val dp1: Int = dpToPx(1)

            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                post(redrawer)
            }

            override fun onDetachedFromWindow() {
                removeCallbacks(redrawer)
                super.onDetachedFromWindow()
            }

            override fun onDraw(canvas: Canvas) {
                // For example, progress 0.25 on a 400px-wide bar fills from 0 to 100px.
                canvas.drawRect(
                    0f,
                    0f,
                    playingProgress * measuredWidth,
                    measuredHeight.toFloat(),
                    paint
                )
            }

            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                // Height is forced to exactly 1dp whatever the parent asks, while width follows
                // the parent spec.
                super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(dp1, MeasureSpec.EXACTLY)
                )
            }
        }
    }

    /**
     * The listener fires once: on the first STATE_READY it clears itself and passes the player to
     * callback. Looping is switched on for every new source.
     */
    fun playRaw(rawRes: Int, callback: ((ExoPlayer) -> Unit)? = null) {
        ready = false
        playerListener = object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    playerListener = null
                    callback?.invoke(exoPlayer)
                }
            }
        }
        setLooping(true)
        setRaw(rawRes)
    }

    fun playUrl(url: String?, callback: ((ExoPlayer) -> Unit)? = null) {
        ready = false
        playerListener = object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    playerListener = null
                    callback?.invoke(exoPlayer)
                }
            }
        }
        setLooping(true)
        // Stored before loading so a later resume() after the end can reload the same url.
        sourceUrl = url
        setUrl(url)
    }

    //退后台或暂停
    fun pause() {
        exoPlayer.playWhenReady = false
        exoPlayer.pause()
    }


    fun release() {
        // stop() is called only once a source has reached ready, while release always runs.
        if (ready) {
            exoPlayer.stop()
        }
        exoPlayer.release()
    }

    //继续播放或重头开始
    fun resume() {
        // Ignored while detached, so ON_RESUME does not start a view that is off screen.
        if (!isAttachedToWindow) return

        pauseIconView?.let { it.gone() }
        // Before the first ready nothing is started here.
        if (ready) {
            // A finished url is reloaded from scratch through setUrl, which prepares and plays it
            // again.
            if (ended && sourceUrl != null) {
                setUrl(sourceUrl)
                return
            }
            exoPlayer.playWhenReady = true
            exoPlayer.play()
        }

    }

    //stop之后需要重新prepare
    fun stop() {
        exoPlayer.stop()
    }

    /**
     * Takes effect only once the owner adds this view as a lifecycle observer; ON_DESTROY releases
     * the player for good.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> resume()
            Lifecycle.Event.ON_PAUSE -> pause()

            Lifecycle.Event.ON_DESTROY -> release()
            else -> {
            }
        }
    }


    val playingProgress: Float
        get() {
            // Before ready the duration is not known, so the bar stays empty. Example: a position
            // of 15000 ms in 60000 ms gives 0.25.
            return if (!ready) {
                0F
            } else {
                exoPlayer.currentPosition.toFloat() / exoPlayer.duration.toFloat()
            }
        }

    val duration: Long
        get() = exoPlayer.duration

    private val needPauseIcon: Boolean
        get() = pauseIconEnabled || needPauseIconShow
    var needPauseIconShow = false
        set(value) {
            field = value
            updatePauseIcon()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Until the player knows the video format, the card measures like a plain CardView.
        val format = exoPlayer.videoFormat ?: run {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        var height = MeasureSpec.getSize(heightMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)

        var videoWidth = format.width
        var videoHeight = format.height
        val rotation: Int = format.rotationDegrees
        // Rotated video swaps its sides, so a 1920x1080 stream with rotation 90 is sized as
        // 1080x1920.
        if (rotation == 90 || rotation == 270) {
            val temp = videoWidth
            videoWidth = videoHeight
            videoHeight = temp
        }

        if (videoWidth == Format.NO_VALUE || videoHeight == Format.NO_VALUE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // The video is fitted inside the box: a video wider than the box keeps the width.
        if (videoWidth / width.toFloat() > videoHeight / height.toFloat()) {
            // Example: box 1080x1920 and video 1920x1080 give 1.78 > 0.56, so height = 1080 *
            // 0.5625 + 0.5 = 608 and width stays 1080; the +0.5 rounds to nearest.
            height = (width * (videoHeight / videoWidth.toFloat()) + 0.5f).toInt()
        } else {
            // Otherwise height is kept and width scales: box 1080x1080 with video 720x1280 gives
            // width 1080 * 0.5625 + 0.5 = 608.
            width = (height * (videoWidth / videoHeight.toFloat()) + 0.5f).toInt()
        }

        // Both sides become EXACTLY, so children that match the parent fill the fitted box.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    /**
     * The params are FrameLayout params because TextureViewFactory added the texture view to this
     * card.
     */
    fun setGravity(gravity: Int) {
        (textureView.layoutParams as FrameLayout.LayoutParams).gravity = gravity
    }

    fun setLooping(looping: Boolean) {
        // REPEAT_MODE_ONE restarts the same item each time it ends.
        exoPlayer.repeatMode = if (looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    }

    fun createMediaSource(uri: Uri, mediaDataSourceFactory: DataSource.Factory): MediaSource {
        // The content type comes from the file name in the last path segment. Only TYPE_OTHER
        // (progressive files such as .mp4) is accepted; any other type, or a uri with no path,
        // throws. Remote files are wrapped in a CacheDataSource, so bytes read once are served
        // from the shared disk cache.
        return when (val type: Int? = uri.lastPathSegment?.let { Util.inferContentType(it) }) {
            C.TYPE_OTHER -> {
                if (isLocalUri(uri)) {
                    ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri))
                } else {
                    ProgressiveMediaSource.Factory(
                        CacheDataSource.Factory()
                            .setCache(getOrCreateCache(context)!!)
                            .setUpstreamDataSourceFactory(mediaDataSourceFactory)
                    ).createMediaSource(MediaItem.fromUri(uri))
                }
            }
            else -> throw IllegalStateException("Unsupported type: $type")
        }
    }

    fun updatePauseIcon() {
        // Each call while the icon is needed adds a new 52dp hidden icon at the center, makes it
        // pauseIconView, and sets a click listener that ignores taps for 500 ms after each one.
        if (needPauseIcon) {
            val iconView = AppCompatImageView(context).apply {
                setBackgroundResource(R.mipmap.common_icon_paly_nrm)
                this@apply.gone()
            }
            val lp = FrameLayout.LayoutParams(dp52, dp52).apply {
                gravity = Gravity.CENTER
            }
            addView(iconView, lp)

            pauseIconView = iconView
            setOnClickListener(SafeClickListener(this, 500, this))
        }
    }

    fun isLocalUri(uri: Uri?): Boolean {
        // Only file, asset and content count as local; http(s), other schemes and a missing scheme
        // do not.
        return uri != null && uri.scheme != null && ("file" == uri.scheme || "asset" == uri.scheme || "content" == uri.scheme)
    }

    companion object {
        /**
         * Passed as the playbackState when the player reports an error.
         */
        const val ERROR_CODE = -102

        /**
         * One cache serves every instance in the process, because SimpleCache locks its folder and
         * a second instance on the same folder would fail.
         */
        var cache: SimpleCache? = null

        /**
         * Created on the first remote play and kept afterwards; it evicts least recently used
         * content beyond 1024 * 1024 * 150 = 157,286,400 bytes.
         */
        fun getOrCreateCache(context: Context): SimpleCache? {
            if (cache == null) {
                cache = SimpleCache(
                    File(getCacheDir(context), "StoryCache"),
                    LeastRecentlyUsedCacheEvictor(1024 * 1024 * 150),
                    StandaloneDatabaseProvider(context)
                )
            }
            return cache
        }

        /**
         * Uses the external cache directory when there is one, otherwise the internal files
         * directory, and creates the exoPlayer folder if it is missing; the cache sits in its
         * StoryCache subfolder.
         */
        fun getCacheDir(context: Context): File {
            val cacheDir: String =
                (context.externalCacheDir ?: context.filesDir).absolutePath + File.separator + "exoPlayer"
            val file = File(cacheDir)
            if (!file.exists()) {
                file.mkdirs()
            }
            return file
        }
    }
}
