/*
 * An OkHttp interceptor whose every intercept call throws IllegalAccessError instead of
 * proceeding.
 */
package api

import okhttp3.Interceptor
import okhttp3.Response

class MockInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        throw IllegalAccessError("MockInterceptor is only meant for Testing Purposes and bound to be used only with DEBUG mode")
    }
}
