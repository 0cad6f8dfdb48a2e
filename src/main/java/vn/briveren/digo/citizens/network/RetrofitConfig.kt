/*
 * Builds Retrofit instances that share one OkHttp client's timeouts, along with Gson decoding,
 * RxJava 2 adapters and main-looper callbacks. Each build copies that client and adds a
 * BackendRewrite bound to the given base URL. The three public builders therefore differ only in
 * that URL.
 */
package vn.briveren.digo.citizens.network

import android.os.Handler
import android.os.Looper
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import vn.briveren.digo.citizens.data.Constant
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Every client sends its requests to Constant.domainBase, read at request time: the interceptor
 * swaps the client's own base URL (a literal host included) for the setting's scheme, host, port
 * and path.
 */
object RetrofitConfig {
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    /**
     * Retrofit hands Call.enqueue callbacks to this executor, which posts each one to the main
     * looper; Rx results are not routed through it.
     */
    private val mainThreadExecutor = Executor { Handler(Looper.getMainLooper()).post(it) }

    fun getRetrofit(baseUrl: String, domain: Int = Service.DOMAIN_API): Retrofit = build(baseUrl)

    fun getRetrofitKeyCloak(baseUrl: String): Retrofit = build(baseUrl)

    fun getRetrofitTelegram(baseUrl: String): Retrofit = build(baseUrl)

    private fun build(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(httpClient.newBuilder().addInterceptor(BackendRewrite(baseUrl.toHttpUrl())).build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .callbackExecutor(mainThreadExecutor)
        .build()

    private class BackendRewrite(private val base: HttpUrl) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // Parsed again on every request, so existing clients follow the current value; an
            // unparseable value throws here.
            val target = Constant.domainBase.toHttpUrl()
            // Strips the client's base path. With base path /api/ and request path /api/pe/x,
            // relative becomes /pe/x, and a domainBase path of /gw/ then gives /gw/pe/x. A base
            // path of / strips nothing, and the query string is carried over from the original
            // URL.
            val relative = request.url.encodedPath.removePrefix(base.encodedPath.removeSuffix("/"))
            val url = request.url.newBuilder()
                .scheme(target.scheme)
                .host(target.host)
                .port(target.port)
                .encodedPath(target.encodedPath.removeSuffix("/") + relative)
                .build()
            return chain.proceed(request.newBuilder().url(url).build())
        }
    }
}
