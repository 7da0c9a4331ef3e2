package com.bramenia.android.mediator.router

/**
 * What a [TutorUri] opens its screen through (an activity or a fragment).
 */
interface ILauncher
