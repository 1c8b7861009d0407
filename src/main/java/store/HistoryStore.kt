package store

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Reads the server's JSON.
 */
class HistoryStore {
    fun factory(): Converter.Factory = GsonConverterFactory.create()
}
