/*
 * One modification rule: a target path, an optional widget key and widget path, and a value.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

import com.vallenix.tutor.common.model.BaseData

class ModifyRule(
    val path: String,
    val widgetKey: String?,
    val widgetPath: String?,
    val value: Any
) : BaseData()
