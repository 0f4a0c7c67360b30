/*
 * Sweeps a tiled image strip endlessly back and forth across a card as a scanning effect. The
 * strip is built from the drawable in the attributes once onSizeChanged supplies a size: it is
 * tiled across the width, or rotated 90° and stacked down the height when horizontal. A
 * ValueAnimator moves an offset from beyond one edge to beyond the other, and the update listener
 * writes that offset into a shared Matrix that onDraw uses. Each reversal flips the strip's
 * mirroring. startScan needs a laid-out size, and changing direction or orientation stops the scan
 * until startScan is called again.
 */
package video.galberio.make.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.core.graphics.drawable.toBitmap
import video.galberio.app.R
import kotlin.math.ceil

class ScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Source image from the unit_scan_img attribute; without it no strip is built and nothing
     * extra is drawn.
     */
    private var drawable: Drawable? = null
    private var bitmap: Bitmap? = null
    private lateinit var paint: Paint
    private var vertical: Boolean = true
    private var startFromBottom: Boolean = true
    private var animDuration: Long = 1000L
    /**
     * Strip thickness along the travel axis (bitmap height when vertical, width when horizontal);
     * the animation runs this far past each edge.
     */
    private var scanLength = 0f
    private var animator: ValueAnimator? = null
    /**
     * Whether the strip is mirrored on the travel axis; updateMatrix resets it to true and each
     * animator repeat toggles it.
     */
    private var reversed = true
    /**
     * Shared transform written by the update listeners and updateMatrix, and read by onDraw.
     */
    private var matrix: Matrix = Matrix()
    /**
     * Zero until the first onSizeChanged, and while either is zero prepareBitmap builds nothing.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    init {
        readAttributes(context, attrs)
        initPaint()
    }

    /**
     * The listener is chosen from vertical and startFromBottom when startScan runs, so later
     * changes to them apply only to the next startScan.
     */
    private fun getUpdateListener(): ValueAnimator.AnimatorUpdateListener {
        return if (vertical) {
            if (startFromBottom) {
                ValueAnimator.AnimatorUpdateListener {
                    updateMatrixVerticalBottom(it)
                }
            } else {
                ValueAnimator.AnimatorUpdateListener {
                    updateMatrixVerticalTop(it)
                }
            }
        } else {
            if (startFromBottom) {
                ValueAnimator.AnimatorUpdateListener {
                    updateMatrixHorizontalLeft(it)
                }
            } else {
                ValueAnimator.AnimatorUpdateListener {
                    updateMatrixHorizontalRight(it)
                }
            }
        }
    }


    /**
     * Example: with view height 500 and strip 40, the first frame puts the mirrored strip over
     * 500..540, just below the view. After the first reversal the unmirrored strip starts over
     * -40..0, just above it.
     */
    private fun updateMatrixVerticalBottom(animation: ValueAnimator) {
        val p = animation.animatedValue as? Float ?: return
        matrix.setTranslate(0f, p)
        // preScale applies the flip before the translation, so the strip mirrors about its own top
        // edge and is then moved to p.
        matrix.preScale(1f, if (reversed) -1f else 1f)
        invalidate()
    }

    /**
     * The strip starts unmirrored over -scanLength..0 above the view and is flipped after the
     * first reversal, so it then leaves from just below.
     */
    private fun updateMatrixVerticalTop(animation: ValueAnimator) {
        val p = animation.animatedValue as? Float ?: return
        matrix.setTranslate(0f, p)
        matrix.preScale(1f, if (reversed) 1f else -1f)
        invalidate()
    }

    /**
     * The horizontal listeners use the same offset-and-flip scheme on the x axis.
     */
    private fun updateMatrixHorizontalLeft(animation: ValueAnimator) {
        val p = animation.animatedValue as? Float ?: return
        matrix.setTranslate(p, 0f)
        matrix.preScale(if (reversed) 1f else -1f, 1f)
        invalidate()
    }

    private fun updateMatrixHorizontalRight(animation: ValueAnimator) {
        val p = animation.animatedValue as? Float ?: return
        matrix.setTranslate(p, 0f)
        matrix.preScale(if (reversed) -1f else 1f, 1f)
        invalidate()
    }

    fun startScan() {
        // 开始扫描
        animator?.run {
            if (isRunning) {
                cancel()
            }
        }

        //总共的长度
        val length = if (vertical) viewHeight.toFloat() else viewWidth.toFloat()

        //设置动画的开始和结束
        animator = if (startFromBottom) {
            // Example: height 500 and strip 40 run from 540 to -40 when starting from the bottom.
            ValueAnimator.ofFloat(length + scanLength, -scanLength)
        } else {
            ValueAnimator.ofFloat(-scanLength, length + scanLength)
        }
        // Horizontal duration is scaled by height over width; e.g. 1000 ms on a 400x200 view gives
        // 500 ms per pass.
        animator?.duration = if (vertical) {
            animDuration
        } else {
            (1.0f * animDuration / viewWidth * viewHeight).toLong()
        }
        animator?.repeatCount = ValueAnimator.INFINITE
        // REVERSE runs each repeat back the way it came, and the repeat callback flips reversed at
        // that moment so the mirroring changes with the direction.
        animator?.repeatMode = ValueAnimator.REVERSE

        animator?.addUpdateListener(getUpdateListener())
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                reversed = !reversed
            }
        })

        animator?.start()
    }

    /**
     * Cancels a running pass and returns the strip to its start position with reversed reset,
     * redrawing at once.
     */
    fun stopScan() {
        // 停止扫描
        animator?.run {
            if (isRunning) {
                cancel()
            }
        }
        updateMatrix(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the endless animator so it does not keep invalidating a view that has left the
        // window.
        stopScan()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Until a drawable and a size exist, bitmap is null and only the card itself is drawn.
        bitmap?.run {
            canvas.drawBitmap(this, matrix, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        // The strip depends on the size, so every size change rebuilds it and resets the matrix.
        prepareBitmap()
    }

    /**
     * Turns the drawable into a bitmap, rotates it 90° for horizontal scans, and then repeats it
     * side by side across the view's width (vertical) or stacked down its height (horizontal) in a
     * new ARGB_8888 bitmap. Returns null if the source bitmap is recycled.
     */
    private fun createTiledBitmap(drawable: Drawable): Bitmap? {
        var tempBitmap: Bitmap = drawable.toBitmap()
        if (tempBitmap.isRecycled) {
            return null
        }
        //把bitmap转为水平
        if (!vertical) {
            val matrix = Matrix()
            matrix.postRotate(90f)
            val rotateBitmap = Bitmap.createBitmap(
                tempBitmap,
                0,
                0,
                tempBitmap.width,
                tempBitmap.height,
                matrix,
                true
            )
            // createBitmap may hand back its source, and recycling that would also recycle the
            // result. The drawable's own bitmap, which toBitmap may return, stays for the drawable.
            if (rotateBitmap != tempBitmap && !tempBitmap.isRecycled) {
                if (tempBitmap !== (drawable as? BitmapDrawable)?.bitmap) tempBitmap.recycle()
                tempBitmap = rotateBitmap
            }
        }
        if (tempBitmap.isRecycled) {
            return null
        }

        val tempWidth: Int
        val tempHeight: Int
        val tileSize: Float
        if (vertical) {
            tempWidth = viewWidth
            tempHeight = tempBitmap.height
            tileSize = tempBitmap.width.toFloat()
        } else {
            tempWidth = tempBitmap.width
            tempHeight = viewHeight
            tileSize = tempBitmap.height.toFloat()
        }
        val newBitmap = Bitmap.createBitmap(tempWidth, tempHeight, Bitmap.Config.ARGB_8888)

        val c = Canvas(newBitmap)
        // The tile count is rounded up so that a partial last tile fills the remainder and is
        // clipped; e.g. width 1080 with 100-px tiles gives 11 tiles, the last drawn at 1000.
        val count = ceil((if (vertical) tempWidth else tempHeight) / tileSize).toInt()
        if (vertical) {
            (0 until count).forEach {
                val left = it * tileSize
                c.drawBitmap(tempBitmap, left, 0f, paint)
            }
        } else {
            (0 until count).forEach {
                val top = it * tileSize
                c.drawBitmap(tempBitmap, 0f, top, paint)
            }
        }
        return newBitmap
    }

    /**
     * Takes effect on the next startScan; an animator that is already running keeps its duration.
     */
    fun setAnimDuration(time: Long) {
        animDuration = time
    }

    /**
     * Stops the scan and places the strip at the new start edge; startScan must be called again.
     */
    fun setStartFromBottom(isFromBottom: Boolean) {
        startFromBottom = isFromBottom
        stopScan()
    }

    /**
     * Orientation decides both the rotation and the tiling axis, so the strip is rebuilt after the
     * scan stops.
     */
    fun setVertical(isVertical: Boolean) {
        vertical = isVertical
        stopScan()
        prepareBitmap()
    }

    private fun initPaint() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
    }

    /**
     * Attributes are read only when an AttributeSet is given; a view built in code keeps the 1000
     * ms default and has no drawable.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.run {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ScanView)
            drawable = a.getDrawable(R.styleable.ScanView_unit_scan_img)
            animDuration = a.getInt(R.styleable.ScanView_anim_duration, 1000).toLong()
            a.recycle()
        }
    }

    /**
     * Places the strip just outside its start edge in the same pose as the listener's first frame.
     * Example: vertical from the bottom with height 500 and strip 40 translates to 540 with the
     * mirror applied.
     */
    private fun updateMatrix(isInvalidate: Boolean) {
        matrix.reset()
        reversed = true
        if (vertical) {
            if (startFromBottom) {
                matrix.setTranslate(0f, viewHeight + scanLength)
                matrix.preScale(1f, if (reversed) -1f else 1f)
            } else {
                matrix.setTranslate(0f, -scanLength)
                matrix.preScale(1f, if (reversed) 1f else -1f)
            }
        } else {
            if (startFromBottom) {
                matrix.setTranslate(viewWidth + scanLength, 0f)
                matrix.preScale(if (reversed) 1f else -1f, 1f)
            } else {
                matrix.setTranslate(-scanLength, 0f)
                matrix.preScale(if (reversed) -1f else 1f, 1f)
            }
        }
        if (isInvalidate) {
            invalidate()
        }
    }

    /**
     * Returns early until both a drawable and a positive size exist. Otherwise it replaces bitmap,
     * takes scanLength from the strip's thickness along the travel axis, and resets the matrix
     * without redrawing.
     */
    private fun prepareBitmap() {
        val tempDrawable = drawable
        if (tempDrawable == null || viewWidth <= 0 || viewHeight <= 0) {
            return
        }
        val tempBitmap = createTiledBitmap(tempDrawable)
        if (tempBitmap == null) {
            return
        }
        bitmap = tempBitmap

        scanLength = if (vertical) tempBitmap.height.toFloat() else tempBitmap.width.toFloat()
        updateMatrix(false)
    }
}

//EOF ScanView.kt
