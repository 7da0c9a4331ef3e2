/*
 * Exposes a module initializer that takes an IPlayVideoRequirement.
 */
package com.bramenia.android.mediator.baseplayvideo

import com.bramenia.android.mediator.module.initializer.IModuleInitializer

interface BasePlayVideoService {
    val initializer: IModuleInitializer<IPlayVideoRequirement>
}
