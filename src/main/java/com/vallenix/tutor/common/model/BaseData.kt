package com.vallenix.tutor.common.model

import java.io.Serializable

/**
 * Base of the data classes read from JSON.
 */
open class BaseData : Serializable {
    open fun isValid(): Boolean = true
}
