// Stand-in for Stetho's OkHttp network interceptor (com.facebook.stetho.okhttp3): it passes every
// request on unchanged and reports nothing to a debugger.
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
