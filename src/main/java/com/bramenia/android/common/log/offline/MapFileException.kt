/*
 * Exception type that carries a failure to prepare the mapped log file.
 */
package com.bramenia.android.common.log.offline

internal class MapFileException : Exception {

    constructor(message: String) : super(message)

    constructor(cause: Throwable) : super(cause)

}
