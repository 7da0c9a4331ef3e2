/*
 * Defines a string key constant; JvmName lets Java reach it as
 * MyCourseConsts.MY_PRODUCT_SEARCH_PREF.
 */
@file:JvmName("MyCourseConsts")

package com.bramenia.android.mediator.mycourse

const val MY_PRODUCT_SEARCH_PREF = "MyProductSearchFragment.MY_PRODUCT_SEARCH_PREFf"
