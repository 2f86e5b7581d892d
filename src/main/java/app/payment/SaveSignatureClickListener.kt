package app.payment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.Toast
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.model.FileType
import java.io.File
import java.io.FileOutputStream

/**
 * Saves the drawn signature as a PNG under SIGN_IMAGE in the app's files (LogFileManager removes
 * aged ones) and posts it as a "SIGNATURE" file; OrderCompleteActivity then stores the SIGN proof.
 * Nothing drawn only shows please_enter_sign.
 */
class SaveSignatureClickListener(private val fragment: SignatureFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val signatureView = fragment.signatureView
        if (signatureView == null || !signatureView.drawn) {
            Toast.makeText(fragment.context, R.string.please_enter_sign, Toast.LENGTH_SHORT).show()
            return
        }
        val bitmap = Bitmap.createBitmap(signatureView.width, signatureView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        signatureView.draw(canvas)
        val dir = File(fragment.requireContext().filesDir, "SIGN_IMAGE")
        dir.mkdirs()
        val file = File(dir, "SIGN_" + System.currentTimeMillis() + ".png")
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        fragment.viewModel.fileType.setValue(FileType(file.absolutePath, "SIGNATURE"))
    }
}
