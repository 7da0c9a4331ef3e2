package com.bramenia.android.box.proto.base

/**
 * Maps raw bytes to the IProtoData implementation chosen by its type code.
 */
interface IProtoDataFactory {

    /**
     *
     * @param data 待解析的协议数据
     * @return 最终解析的协议对象
     *
     */
    fun parseProtoData(data: ByteArray): IProtoData?
}
