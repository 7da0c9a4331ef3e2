package com.bramenia.android.mediator.module.initializer

/**
 * T fixes which requirement type a module accepts, checked at compile time.
 */
interface IModuleInitializer<T : IRequirement> {

    /**
     * 初始化模块。
     * @param requirement 包含初始化所需信息的对象
     */
    fun init(requirement: T)
}
