/*
 * Holds one row of the uploaded-bill list, inflated from the upload_bill_item layout, and decodes
 * a bill image file at reduced size. A bounds-only decode reads the image dimensions, a sample
 * size is derived from them, and a second decode returns the downsampled bitmap.
 */
package app.billing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.braratro.ondemandonduty.R
import kotlin.math.roundToInt

@Instrumented
class BillViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.upload_bill_item, parent, false)) {

    /**
     * imageWeight is the target width. The sample size is the shorter side divided by its matching
     * target, rounded: a 4000x3000 landscape file with targets 540x160 gives 3000/160 = 18.75, so
     * 19.
     */
    fun decodeScaledBitmap(
        imagePath: String?,
        imageWeight: Int,
        imageHeight: Int
    ): Bitmap {
        var bitmapOption: BitmapFactory.Options?
        var inSampleSize = 1
        //Decode image size
        bitmapOption = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
        // pixels, so the real decode can be sized first.
        bitmapOption.inJustDecodeBounds = true
        BitmapFactoryInstrumentation.decodeFile(imagePath, bitmapOption)

        val originalHeight = bitmapOption.outHeight
        val originalWidth = bitmapOption.outWidth

        // No downsampling unless a side exceeds its target; otherwise inSampleSize stays 1.
        if (originalHeight > imageHeight || originalWidth > imageWeight) {
            if (originalWidth > originalHeight) {
                inSampleSize = (originalHeight.toFloat() / imageHeight.toFloat()).roundToInt()
            } else {
                inSampleSize = (originalWidth.toFloat() / imageWeight.toFloat()).roundToInt()
            }
        }

        //Decode Bitmap
        bitmapOption.inJustDecodeBounds = false
        bitmapOption.inSampleSize = inSampleSize

        //Decode bitmap with inSampleSize set
        return BitmapFactoryInstrumentation.decodeFile(imagePath, bitmapOption)
    }
}
