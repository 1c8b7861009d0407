/*
 * Supplies a Gson converter factory with default Gson settings for Retrofit.
 */
package network

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Reads the server's JSON.
 */
class JsonConverter {
    fun factory(): Converter.Factory = GsonConverterFactory.create()
}
