package com.bramenia.tutor.model.common.lesson

import com.vallenix.tutor.common.model.BaseData

/**
 * Base of the items of a lesson list.
 */
open class BaseListItem : BaseData()
