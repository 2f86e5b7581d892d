/*
 * Pairs an OkHttp response body with a file name in one mutable data holder.
 */
package com.braratro.ondemandonduty.model.files

import okhttp3.ResponseBody

data class FileDownloadModel(
        var responseBody: ResponseBody,
        var fileName: String)
