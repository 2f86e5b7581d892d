/*
 * Captures a freehand signature as one Path, drawn with a 6-pixel, black, anti-aliased stroke with
 * round joins. A touch-down starts a new subpath and move events extend it, while drawn records
 * that the user has touched the view.
 */
package app.payment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class SignatureView(context: Context?, attributeSet: AttributeSet?) :
    View(context, null) {

    val paint: Paint = Paint()
    val path: Path = Path()
    var drawn: Boolean = false
    var arl = ArrayList<MotionEvent>()

    init {
        paint.isAntiAlias = true
        paint.strokeWidth = 6f
        paint.color = Color.BLACK
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    /**
     * Returning true on ACTION_DOWN keeps the move and up events of that gesture coming; other
     * actions return false and are not consumed. Each handled move or up invalidates the view, so
     * onDraw repaints the path.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val pointX = event.x
        val pointY = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                drawn = true
                path.moveTo(pointX, pointY)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                drawn = true
                path.lineTo(pointX, pointY)
            }

            MotionEvent.ACTION_UP -> {
            }

            else -> return false
        }

        invalidate()
        return true
    }
}
