/*
 * Draws a turning arc as a loading sign. start() and stop() each flip one flag and request a draw,
 * and onDraw paints only while the flag is set.
 */
package virtual.dicesimulator.diceroll

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring with a gap that turns while a roll runs: start() sets it turning, stop() halts it.
 */
class RotateLoading(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = 8f; strokeCap = Paint.Cap.ROUND; color = Color.WHITE
    }
    private val bounds = RectF()
    private var angle = 0f
    private var running = false

    fun start() { running = true; invalidate() }

    fun stop() { running = false; invalidate() }

    /**
     * Each frame is inset by the stroke width so the stroke stays inside the view, draws 270
     * degrees and advances 12, which is two turns a second at 60 frames. The next frame is asked
     * for only while running, so stop() ends the loop.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!running) return
        val inset = paint.strokeWidth
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, angle, 270f, false, paint)
        angle = (angle + 12f) % 360f
        postInvalidateOnAnimation()
    }
}
