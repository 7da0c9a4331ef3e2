/*
 * Fallback BasePlayVideoService whose initializer ignores its requirement.
 */
package com.bramenia.android.mediator.baseplayvideo

import com.bramenia.android.mediator.module.initializer.IModuleInitializer

class DefaultBasePlayVideoService : BasePlayVideoService {
    /**
     * This is a custom getter, so every access builds a new no-op object.
     */
    override val initializer: IModuleInitializer<IPlayVideoRequirement>
        get() = object : IModuleInitializer<IPlayVideoRequirement> {
            override fun init(requirement: IPlayVideoRequirement) {

            }
        }
}
