package com.bramenia.android.tutor.box.proto.definition

/**
 * Marks the field that holds a wrapper's typecode.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class TypeCode
