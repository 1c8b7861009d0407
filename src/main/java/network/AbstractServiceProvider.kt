/*
 * Subclasses create Retrofit service implementations from the shared builder's single Retrofit
 * instance.
 */
package network

abstract class AbstractServiceProvider(private val retrofitBuilder: RetrofitBuilder) {

    protected fun <T> createService(service: Class<T>): T = retrofitBuilder.build().create(service)
}
