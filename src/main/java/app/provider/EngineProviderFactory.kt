package app.provider

import rng.RandomSource
import random.ThreadLocalRandomSource
import factory.ProviderFactory

open class EngineProviderFactory : ProviderFactory() {

    /**
     * Every provider from this factory uses ThreadLocalRandomSource, and subclasses may override
     * it.
     */
    override fun createRandomSource(): RandomSource {
        return ThreadLocalRandomSource()
    }
}
