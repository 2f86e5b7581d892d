package app.consumer

import app.profile.ProfileViewModel
import app.ui.ViewUtils
import io.reactivex.functions.Consumer
import okhttp3.ResponseBody

/**
 * Rx success consumer for ProfileViewModel requests. kind 3, the only one used, receives a
 * downloaded bill image: it is saved under the name held in cachedDate, then pageNumber moves on
 * by one so the file screen shows the preview.
 */
class ProfileDataConsumer(private val viewModel: ProfileViewModel, private val kind: Int) : Consumer<ResponseBody> {

    override fun accept(body: ResponseBody) {
        val file = ViewUtils.createWebpFile(viewModel.cachedDate, "PICTURE", "Acme_Pictures", viewModel.context)
        // A null file means the folder could not be created; the page then stays where it is.
        if (file != null) {
            body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            viewModel.pageNumber.value = viewModel.pageNumber.value!! + 1
        }
    }
}
