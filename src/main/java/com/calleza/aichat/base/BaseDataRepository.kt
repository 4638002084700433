package com.calleza.aichat.base

import com.calleza.aichat.request.ApiResult
import com.calleza.aichat.request.ApiService
import com.calleza.aichat.request.HeaderInterceptor
import com.calleza.aichat.request.ResponseStatus
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException

/**
 * Base for repositories. Each instance builds its own OkHttp client and ApiService in init, so
 * subclasses can use apiService as soon as they are constructed.
 */
open class BaseDataRepository() {

    val TAG = javaClass.name

    var apiService: ApiService

    companion object {
        /**
         * The API address, read when a repository is built: the system property "aichat.api" if
         * set, else the app's own address. Tests and the start point set it to the API stand-in.
         */
        @JvmStatic
        var baseUrl: String = System.getProperty("aichat.api", "https://api.example")
    }

    init {
        apiService = Retrofit.Builder()
            .client(
                OkHttpClient.Builder().retryOnConnectionFailure(true)
                    .addInterceptor(createHttpLogInterceptor())
                    .addInterceptor(HeaderInterceptor())
                    .connectTimeout(35, TimeUnit.SECONDS)
                    .readTimeout(35, TimeUnit.SECONDS)
                    .writeTimeout(35, TimeUnit.SECONDS)
                    .build()
            )
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(ApiService::class.java)
    }

    /**
     * Logs full request and response bodies, but the logger lambda is empty, so the logged lines
     * are discarded.
     */
    private fun createHttpLogInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor {}
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return httpLoggingInterceptor
    }

    /**
     * Only code 200 counts as success and passes data through. Any other code, including other 2xx
     * codes, becomes a failed ResponseStatus that carries content as its message.
     */
    fun <T, R> send(bean: BaseBean<T>?, result: ApiResult.ResultCallback<R>) = with(bean!!) {
        when (code) {
            /**
             * 请求成功
             */
            200 -> {
                result.onResult(ApiResult(this.data as R?))
            }
            else -> {
                result.onResult(
                    ApiResult<R>(
                        status = ResponseStatus(
                            success = false,
                            content = content,
                            code = code
                        )
                    )
                )
            }
        }

    }

    /**
     * Same mapping as the BaseBean version, for paged responses.
     */
    fun <T, R> send(bean: BasePageBean<T>?, result: ApiResult.ResultCallback<R>) = with(bean!!) {
        when (code) {
            /**
             * 请求成功
             */
            200 -> {
                result.onResult(ApiResult(this.data as R?))
            }
            else -> {
                result.onResult(
                    ApiResult<R>(
                        status = ResponseStatus(
                            success = false,
                            content = content,
                            code = code
                        )
                    )
                )
            }
        }

    }

    /**
     * Runs block with this callback as its receiver. Any Exception thrown inside, except the
     * caller's cancellation, is reported through the same callback as a failure with code -1, so
     * callers get an onResult instead of a crash. "show error" is used when the exception has no
     * message.
     */
    suspend fun <T> tryCache(result: ApiResult.ResultCallback<T>, block: suspend ApiResult.ResultCallback<T>.() -> Unit) = with(result) {
        try {
            block.invoke(this)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            this.onResult(
                ApiResult(
                    status = ResponseStatus(
                        success = false,
                        content = e.message ?: "show error",
                        code = -1
                    )
                )
            )
        }
    }
}
