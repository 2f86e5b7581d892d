/*
 * Binds a fixed list of BillModel entries to rows showing amount with currency, type and image,
 * each with a clear button. Row views come from BillViewHolder; on devices whose manufacturer is
 * HUAWEI the image is decoded downsampled through the holder, elsewhere at full size. The adapter
 * keeps the list it was given and has no method to replace it.
 */
package app.billing

import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.db.entity.profile.BillModel
import android.view.ViewGroup
import android.view.LayoutInflater

class UploadBillAdapter(
    private val bills: List<BillModel>,
    @JvmField val deleteListener: BillDeleteListener?,
    private val displayMetrics: DisplayMetrics?
) : RecyclerView.Adapter<BillViewHolder>() {

    override fun getItemCount(): Int {
        return bills.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        //Set view to recyclerview
        return BillViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
        val file = bills[position]
        // The adapter must be built with non-null displayMetrics: this !! throws on every bind,
        // even where the width is not used.
        val displayMetrics = this.displayMetrics!!

        Log.i("file", "file name ada" + file.image)
        // Any failure while filling text or decoding is printed and swallowed, leaving the row
        // partly filled; the clear-button listener below is still set.
        try {
            holder.itemView.findViewById<TextView>(R.id.bill_total_amount).text =
                "${file.amount} ${file.currency}"
            holder.itemView.findViewById<TextView>(R.id.bill_type)
                .setText(file.type)
            // Target is half the screen width by 160 px; on a 1080-px-wide screen that is 540x160.
            if (Build.MANUFACTURER != "HUAWEI") {
                holder.itemView.findViewById<ImageView>(R.id.bill_image)
                    .setImageBitmap(BitmapFactoryInstrumentation.decodeFile(file.image))
            } else {
                holder.itemView.findViewById<ImageView>(R.id.bill_image)
                    .setImageBitmap(
                        holder.decodeScaledBitmap(
                            file.image, displayMetrics.widthPixels / 2,
                            160
                        )
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A new listener is built on each bind, tied to this row's BillModel rather than its
        // position, so a recycled row acts on the bill it currently shows.
        holder.itemView.findViewById<ImageView>(R.id.clear_bill).setOnClickListener(
            BillClickListener(this, file)
        )

    }
}
