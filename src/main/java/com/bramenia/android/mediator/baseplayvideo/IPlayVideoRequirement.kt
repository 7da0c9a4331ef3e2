/*
 * Requirement passed to the play-video initializer, supplying a user id.
 */
package com.bramenia.android.mediator.baseplayvideo

import com.bramenia.android.mediator.module.initializer.IRequirement

interface IPlayVideoRequirement : IRequirement {
    val userId : Int
}
