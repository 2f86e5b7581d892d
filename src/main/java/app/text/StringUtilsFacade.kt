/*
 * Open subclass of CommonUtils that declares no members of its own.
 */
package app.text

import app.common.CommonUtils

open class StringUtilsFacade: CommonUtils()
