package com.bramenia.android.box.proto.base

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable

/**
 *
 * 协议数据公共接口。定义所有协议数据均需要实现的方法，协议数据是协议包的数据部分。
 *
 */
interface IProtoData : Serializable {

    /**
     * 1) 获取协议数据类型，协议工厂 IProtoDataFactory 据此统一解析协议。
     *
     * 2) 因此所有的协议类型必须是唯一的。
     *
     * 3) 类型基本和实现类一一对应，不允许一个类型下面有多个实现。
     *
     * @return 当前协议数据类型
     *
     */
    val typeCode: Int

    /**
     *
     * @param input 待反序列化的输入流
     * @return IProtoData 当前类的对象
     *
     * @throws IOException if IO error
     *
     * 协议数据反序列化。使用者需要解析协议类型后再传递过来。
     *
     */
    @Throws(IOException::class)
    fun parseFrom(input: InputStream): IProtoData

    /**
     *
     * @param output 序列化输出流
     * @return Int 返回写入的字节总数
     *
     * @throws IOException if IO error
     *
     * 协议数据序列化。
     *
     */
    @Throws(IOException::class)
    fun serializeTo(output: OutputStream): Int
}
