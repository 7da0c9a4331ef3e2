/*
 * Gives module initializers the Application through a common requirement type that bounds their
 * parameter.
 */
package com.bramenia.android.mediator.module.initializer

import android.app.Application

interface IRequirement {

    val application: Application
}
