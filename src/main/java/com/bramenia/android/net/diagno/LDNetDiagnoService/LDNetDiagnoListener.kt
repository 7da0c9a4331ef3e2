package com.bramenia.android.net.diagno.LDNetDiagnoService

import com.bramenia.android.net.diagno.model.LDNetDiagnoResult

/**
 * Told each output line while a diagnosis runs, and its result once per host.
 */
interface LDNetDiagnoListener {
    /**
     * Both are called on the diagnosis thread, never on the main thread.
     */
    fun OnNetDiagnoFinished(diagnoResult: LDNetDiagnoResult)

    fun OnNetDiagnoUpdated(log: String)
}
