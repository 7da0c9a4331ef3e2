package com.bramenia.android.tutor.box.proto

import com.bramenia.android.box.proto.base.IProtoData
import com.bramenia.android.box.proto.base.utils.ProtoDataUtils
import com.bramenia.android.box.proto.web.container.plugin.internal.InternalDataFactory
import com.bramenia.android.box.proto.web.container.utils.parsedAsProtoData
import com.bramenia.android.box.proto.web.container.utils.toBase64
import com.bramenia.android.tutor.box.proto.definition.WebClose
import com.bramenia.android.tutor.box.proto.definition.WebFocus
import com.bramenia.android.tutor.box.proto.definition.WebReady
import com.bramenia.android.tutor.box.proto.definition.WebSupportedTypecodesCallback
import com.google.protobuf.ByteString
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.jivesoftware.smack.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * The protobuf bridge's rules: every box wrapper through its message, the factory by typecode, the
 * typecode header and the typecode names.
 */
class BoxProtoDataFactoryTest {

    @Test
    fun everyWrapperRoundTripsThroughItsMessageAndTheFactory() {
        val records = getBoxProtoTypeRecords()
        val wrappers = wrapperClasses()
        assertEquals(252, wrappers.size)
        val faults = mutableListOf<String>()
        for (cls in wrappers) {
            val sent = filled(cls, 0)
            val body = ByteArrayOutputStream()
            val size = sent.serializeTo(body)
            if (size != body.size()) faults += "${cls.simpleName}: serializeTo returned $size for ${body.size()} bytes"
            compare(cls.simpleName, sent, cls.getDeclaredConstructor().newInstance().parseFrom(ByteArrayInputStream(body.toByteArray())), faults)

            val code = sent.typeCode
            if (code == 0) continue
            if (records[code] != cls) faults += "${cls.simpleName}: typecode $code is recorded for ${records[code]?.simpleName}"
            val packet = ByteArrayOutputStream()
            ProtoDataUtils.writeTypeCode(packet, code)
            packet.write(body.toByteArray())
            compare(cls.simpleName, sent, BoxProtoDataFactory.parseProtoData(packet.toByteArray()), faults)
        }
        assertEquals("", faults.joinToString("\n"))
        assertEquals(records.keys, wrappers.map { it.getDeclaredConstructor().newInstance().typeCode }.filter { it != 0 }.toSet())
    }

    @Test
    fun factoryAnswersNullForUnknownCodesAndBadBodiesAndThrowsOnABadHeader() {
        val unknown = ByteArrayOutputStream().also { ProtoDataUtils.writeTypeCode(it, 12345) }.toByteArray()
        assertNull(BoxProtoDataFactory.parseProtoData(unknown))
        // 602 (WebClose) followed by a truncated field.
        val bad = ByteArrayOutputStream().also { ProtoDataUtils.writeTypeCode(it, BoxProtoTypeCodeConstant.WEB_CLOSE); it.write(byteArrayOf(0x0A, 0x05)) }
        assertNull(BoxProtoDataFactory.parseProtoData(bad.toByteArray()))
        val empty = ByteArrayOutputStream().also { ProtoDataUtils.writeTypeCode(it, BoxProtoTypeCodeConstant.WEB_CLOSE) }.toByteArray()
        assertTrue(BoxProtoDataFactory.parseProtoData(empty) is WebClose)
        assertTrue(runCatching { BoxProtoDataFactory.parseProtoData(ByteArray(0)) }.isFailure)
        assertTrue(runCatching { BoxProtoDataFactory.parseProtoData(byteArrayOf(0xE2.toByte(), 0x8C.toByte())) }.isFailure)
    }

    @Test
    fun base64CodecWritesTheHeaderForNonZeroCodesAndTriesTheFactoriesInOrder() {
        val callback = WebSupportedTypecodesCallback(listOf(600, 9000), "3")
        val callbackBytes = Base64.decode(callback.toBase64(), Base64.DONT_BREAK_LINES)
        assertArrayEquals(callback.toProto().toByteArray(), callbackBytes)

        val ready = WebReady(keynotePageId = 4, waitForEndDuration = 0.5f)
        val packet = ready.toBase64()
        assertEquals(-1, packet.indexOf('\n'))
        val parsed = packet.parsedAsProtoData(InternalDataFactory, BoxProtoDataFactory) as WebReady
        assertEquals(4, parsed.keynotePageId)
        assertEquals(0.5f, parsed.waitForEndDuration)
        // The internal factory takes only the internal plugins' codes; the host factory the rest.
        val focus = WebFocus().toBase64()
        assertNull(focus.parsedAsProtoData(InternalDataFactory))
        assertTrue(focus.parsedAsProtoData(InternalDataFactory, BoxProtoDataFactory) is WebFocus)
        assertNull(focus.parsedAsProtoData())
    }

    @Test
    fun typeCodeHeaderTakesOneToFourBytes() {
        for ((code, bytes) in listOf(
            127 to "7f", 606 to "c99e", 9000 to "e28ca8", 101001 to "f098aa89", 0x1FFFFF to "f7bfbfbf"
        )) {
            val out = ByteArrayOutputStream()
            assertEquals(bytes.length / 2, ProtoDataUtils.writeTypeCode(out, code))
            assertEquals(bytes, out.toByteArray().joinToString("") { "%02x".format(it) })
            assertEquals(code, ProtoDataUtils.parseTypeCode(ByteArrayInputStream(out.toByteArray())))
        }
        assertTrue(runCatching { ProtoDataUtils.writeTypeCode(ByteArrayOutputStream(), 0x200000) }.isFailure)
    }

    @Test
    fun typeCodeConstantsNameTheRecordedWrappers() {
        val constants = BoxProtoTypeCodeConstant::class.java.declaredFields
            .filter { Modifier.isStatic(it.modifiers) && it.type == Int::class.javaPrimitiveType }
            .associate { it.name to it.getInt(null) }
        val faults = getBoxProtoTypeRecords().mapNotNull { (code, cls) ->
            val name = cls.simpleName.replace(Regex("(?<=[a-z0-9])(?=[A-Z])"), "_").uppercase()
            constants[name]?.takeIf { it != code }?.let { "$name = $it, recorded as $code" }
        }
        assertEquals(emptyList<String>(), faults)
    }

    private fun wrapperClasses(): List<Class<out IProtoData>> {
        val dir = File(WebClose::class.java.getResource("WebClose.class")!!.toURI()).parentFile
        return dir.list()!!.filter { it.endsWith(".class") && '$' !in it }.sorted()
            .map { Class.forName("${WebClose::class.java.`package`.name}.${it.removeSuffix(".class")}") }
            .filter { IProtoData::class.java.isAssignableFrom(it) && !it.isInterface }
            .map { @Suppress("UNCHECKED_CAST") (it as Class<out IProtoData>) }
    }

    /** The wrapper's properties that the message carries: each var but typeCode. */
    private fun setters(cls: Class<*>): List<Method> = cls.methods
        .filter { it.name.startsWith("set") && it.parameterCount == 1 && it.name != "setTypeCode" && !Modifier.isStatic(it.modifiers) }
        .sortedBy { it.name }

    private fun filled(cls: Class<out IProtoData>, depth: Int): IProtoData {
        val data = cls.getDeclaredConstructor().newInstance()
        for (setter in setters(cls)) {
            setter.invoke(data, valueOf(setter.genericParameterTypes[0], depth) ?: continue)
        }
        return data
    }

    private fun valueOf(type: Type, depth: Int): Any? {
        if (type is WildcardType) return valueOf(type.upperBounds[0], depth)
        if (type is ParameterizedType && type.rawType == List::class.java) {
            return listOfNotNull(valueOf(type.actualTypeArguments[0], depth), valueOf(type.actualTypeArguments[0], depth))
                .takeIf { it.isNotEmpty() }
        }
        val cls = type as Class<*>
        @Suppress("UNCHECKED_CAST")
        return when {
            cls == java.lang.Integer::class.java || cls == Int::class.javaPrimitiveType -> 7
            cls == java.lang.Long::class.java || cls == Long::class.javaPrimitiveType -> 70000000000L
            cls == java.lang.Float::class.java || cls == Float::class.javaPrimitiveType -> 1.5f
            cls == java.lang.Double::class.java || cls == Double::class.javaPrimitiveType -> 2.25
            cls == java.lang.Boolean::class.java || cls == Boolean::class.javaPrimitiveType -> true
            cls == String::class.java -> "v$depth"
            cls == ByteArray::class.java -> byteArrayOf(1, 2, 3)
            cls == ByteString::class.java -> ByteString.copyFrom(byteArrayOf(4, 5))
            cls.isEnum -> cls.enumConstants.last()
            IProtoData::class.java.isAssignableFrom(cls) -> if (depth < 3) filled(cls as Class<out IProtoData>, depth + 1) else null
            else -> throw AssertionError("no value for $type")
        }
    }

    private fun compare(path: String, sent: Any?, got: Any?, faults: MutableList<String>) {
        when {
            sent is IProtoData && got is IProtoData && sent.javaClass == got.javaClass ->
                for (setter in setters(sent.javaClass)) {
                    val name = setter.name.removePrefix("set")
                    val getter = sent.javaClass.methods.first { it.parameterCount == 0 && (it.name == "get$name" || it.name == "is$name") }
                    compare("$path.$name", getter.invoke(sent), getter.invoke(got), faults)
                }
            sent is List<*> && got is List<*> && sent.size == got.size ->
                sent.indices.forEach { compare("$path[$it]", sent[it], got[it], faults) }
            sent is ByteArray && got is ByteArray -> if (!sent.contentEquals(got)) faults += "$path: bytes differ"
            sent != got -> faults += "$path: sent $sent, got $got"
        }
    }
}
