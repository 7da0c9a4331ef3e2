package com.vallenix.android.solar.pushinterface

/**
 * content is never null; Honor passes empty title and description.
 */
data class PushInfo(val content: String, val title: String?, val description: String?)
