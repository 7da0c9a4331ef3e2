package com.bramenia.android.module.hollywood_actor.processor.command

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Runtime retention is required because the metas are read by reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class CommandMethod(
    val name: String,
    val params: Array<String> = [],
)
