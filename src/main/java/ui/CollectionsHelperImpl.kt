/*
 * Open, empty subclass of CollectionsHelper that adds no behavior of its own.
 */
package ui

import collections.CollectionsHelper

open class CollectionsHelperImpl : CollectionsHelper()
