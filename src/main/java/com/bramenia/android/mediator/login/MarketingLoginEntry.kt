/*
 * Roots a closed hierarchy of entry values passed when launching login; its subclasses must sit in
 * this module and package.
 */
package com.bramenia.android.mediator.login

import com.vallenix.tutor.common.model.BaseData

sealed class MarketingLoginEntry : BaseData()
