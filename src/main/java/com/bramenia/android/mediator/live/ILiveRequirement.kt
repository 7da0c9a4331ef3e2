/*
 * Marks live-module requirements as IRequirement without adding members.
 */
package com.bramenia.android.mediator.live

import com.bramenia.android.mediator.module.initializer.IRequirement

interface ILiveRequirement :
    IRequirement
