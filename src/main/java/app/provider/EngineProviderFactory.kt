/*
 * Makes the provider factory build a new ThreadLocalRandomSource for each requested random source.
 */
package app.provider

import kotlin.random.Random as RandomSource
import random.ThreadLocalRandomSource
import factory.ProviderFactory

open class EngineProviderFactory : ProviderFactory() {

    override fun createRandomSource(): RandomSource {
        return ThreadLocalRandomSource()
    }
}
