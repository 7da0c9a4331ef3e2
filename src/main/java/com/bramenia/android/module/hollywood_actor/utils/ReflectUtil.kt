/*
 * Reads and writes a field reached by reflection through a dotted path of field names, starting
 * from any object. setValue and getValue both resolve the path with getTargetObjectAndField. That
 * walk finds each segment with getAccessibleField and reads each intermediate value with
 * getSafely. The last field is then read or written on the object that holds it. A missing field,
 * a null link or an access error gives a null result or a logged no-op, never an exception.
 */
package com.bramenia.android.module.hollywood_actor.utils

import android.util.Log
import java.lang.reflect.Field

private const val TAG = "ReflectUtil"

/**
 * 设置属性
 * @receiver 宿主对象
 * @param path 属性路径
 * @param value 属性值
 * @param separator 属性路径分隔符
 */
fun Any.setValue(path: String, value: Any?, separator: String = ".") {
    val (targetObject, currentField) = getTargetObjectAndField(path, separator)
    if (targetObject != null && currentField != null) {
        currentField.setSafely(targetObject, value)
    }
}

/**
 * 获取属性值
 * @receiver 宿主对象
 * @param path 属性路径
 * @param separator 属性路径分隔符
 * @return 属性值
 */
fun Any.getValue(path: String, separator: String = "."): Any? {
    val (targetObject, currentField) = getTargetObjectAndField(path, separator)
    return if (targetObject != null && currentField != null) {
        currentField.getSafely(targetObject)
    } else {
        null
    }
}

/**
 * Returns the object that holds the last field, together with that field. For "a.b.c" it reads a,
 * then b, and returns (value of b, field c). A missing segment gives a null field, and a null
 * intermediate gives a null object, so callers check both.
 */
private fun Any.getTargetObjectAndField(path: String, separator: String = "."): Pair<Any?, Field?> {
    val mainSubPathList = path.split(separator)
    var targetObject: Any = this
    var currentField: Field? = null
    for ((i, currentSubPath) in mainSubPathList.withIndex()) {
        currentField = targetObject.getAccessibleField(currentSubPath)
        if (currentField == null) {
            Log.d(TAG, "could not found field $path in $this: currentSubPath=$currentSubPath")
            return Pair(targetObject, null)
        }
        // 非字段的最后一段路径，需要获取其属性值
        if (i != mainSubPathList.size - 1) {
            val obj = currentField.getSafely(targetObject)
            if (obj == null) {
                Log.d(TAG, "could not get field $path in $this: currentSubPath=$currentSubPath")
                return Pair(null, currentField)
            }
            targetObject = obj
        }
    }
    return Pair(targetObject, currentField)
}

/**
 * 获取可访问字段
 * @receiver 目标对象
 * @param fieldName 字段名
 */
fun Any.getAccessibleField(fieldName: String): Field? {
    var field: Field? = null
    var superClass: Class<*>? = this.javaClass
    // Searches from the runtime class up through each superclass, so a field in the most-derived
    // class hides a same-named field higher up. It returns null once the top of the hierarchy is
    // passed.
    while (field == null && superClass != null) {
        try {
            field = superClass.getDeclaredField(fieldName)?.apply {
                isAccessible = true
            }
        } catch (e: NoSuchFieldException) {
            field = null
        } catch (e: SecurityException) {
            field = null
        }
        superClass = superClass.superclass
    }
    return field
}

/**
 * Swallows access and type errors and returns null, so a failure looks the same as a field that
 * holds null.
 */
fun Field.getSafely(hostObject: Any): Any? {
    return try {
        get(hostObject)
    } catch (e: IllegalArgumentException) {
        null
    } catch (e: IllegalAccessException) {
        null
    }
}

fun Field.setSafely(hostObject: Any, value: Any?) {
    try {
        set(hostObject, value)
    } catch (e: IllegalArgumentException) {
        Log.d(TAG, "could not set field $this for $hostObject: value=$value")
    } catch (e: IllegalAccessException) {
        Log.d(TAG, "could not set field $this for $hostObject: value=$value")
    }
}
