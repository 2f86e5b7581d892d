package factory

import kotlin.random.Random

/**
 * Makes the platform objects used by the app; subclasses may supply other ones.
 */
open class ProviderFactory {
    open fun createRandomSource(): Random = Random.Default
}
