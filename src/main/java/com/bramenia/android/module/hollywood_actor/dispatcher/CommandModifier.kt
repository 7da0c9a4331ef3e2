package com.bramenia.android.module.hollywood_actor.dispatcher

import com.vallenix.tutor.common.model.BaseData
import com.google.gson.annotations.SerializedName

class CommandModifier(
    val typeCode: Int,
    @SerializedName("modifiers")
    val modifyRules: List<ModifyRule>
) : BaseData() {
    /**
     * Equality and hash use typeCode only, so in a set a later modifier with the same code is
     * treated as a duplicate even when its rules differ; CommandModifierManager replaces it.
     */
    override fun equals(other: Any?): Boolean {
        return other is CommandModifier && typeCode == other.typeCode
    }

    override fun hashCode(): Int {
        return typeCode.hashCode()
    }
}
