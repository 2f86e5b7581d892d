/*
 * Lets a screen receive a bill's preview data so it can show it.
 */
package filemanager

import com.braratro.ondemandonduty.model.files.FilePreviewModel

interface FilePreviewListener {
    fun showPreview(previewModel: FilePreviewModel)
}
