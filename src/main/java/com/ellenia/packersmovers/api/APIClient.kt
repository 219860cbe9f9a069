/*
 * Builds the Retrofit proxy for APIInterface against AppConstants.BASE_URL, using Gson for
 * response bodies and an OkHttp client with 60-second read and connect timeouts. Nothing is
 * cached, so each read of client or call to getClient makes a new OkHttp client and a new proxy.
 */
package com.ellenia.packersmovers.api

import com.ellenia.packersmovers.utils.AppConstants
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class APIClient  : AppConstants{
    companion object {
        /**
         * Gives the getter the JVM name client(); otherwise it would compile to getClient() and
         * clash with the function of the same name below.
         */
        @get:JvmName("client")
        val client: APIInterface get() = getClient()

        fun getClient(): APIInterface {
            val retrofit = Retrofit.Builder().baseUrl(AppConstants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).client(getRetrofitClient())
                .build().create(APIInterface::class.java)
            return retrofit
        }
        private fun getRetrofitClient(): OkHttpClient {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.HEADERS
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            val client = OkHttpClient.Builder()
            client.readTimeout(60, TimeUnit.SECONDS)
            client.connectTimeout(60, TimeUnit.SECONDS)
            return client.build()
        }
    }
}
