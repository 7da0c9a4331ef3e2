package com.bramenia.android.module.hollywood_actor.processor.command

import android.util.Log

/**
 * Registry of annotated command methods, keyed by command name.
 */
object CommandSignature {

    private val commandMethodMetaSet = HashSet<CommandMethodMeta>()

    /**
     * Scans only methods declared directly on LivePlayEngineCallbackSnapshot; repeated calls add
     * no duplicates.
     */
    fun parseCommandMethods() {
        LivePlayEngineCallbackSnapshot::class.java.declaredMethods.forEach {
            val anno = it.getAnnotation(CommandMethod::class.java)
            if (anno != null) {
                val meta = CommandMethodMeta(
                    anno.name,
                    anno.params,
                    it.name,
                    it.parameterTypes
                )
                commandMethodMetaSet.add(meta)
            }
        }
        Log.d("CommandSignature", "set size = ${commandMethodMetaSet.size}, values = ${commandMethodMetaSet.toTypedArray().contentToString()}")
    }

    /**
     * Returns null for unknown names or before parseCommandMethods has run.
     */
    fun findMetaByName(name: String): CommandMethodMeta? {
        return commandMethodMetaSet.firstOrNull { it.name == name }
    }
}
