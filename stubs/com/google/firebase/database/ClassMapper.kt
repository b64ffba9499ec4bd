// Part of the stand-in for Firebase Realtime Database (not served by the registry): turns the app's
// values into the stored tree and the stored tree back into the app's model classes, by reflection,
// honouring @PropertyName, @Exclude and @IgnoreExtraProperties.
package com.google.firebase.database

import android.util.Log
import java.lang.reflect.Field
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.concurrent.ConcurrentHashMap

/**
 * The stored tree holds only String, Boolean, Long, Double and sorted maps of them (see [Node]);
 * lists are stored as maps keyed "0", "1", ... like the real database does.
 */
internal object ClassMapper {
    private const val TAG = "ClassMapper"

    // ---- app value -> stored tree ----

    fun serialize(value: Any?): Any? = when (value) {
        // Char, Short, Byte, arrays, sets and maps with non-String keys are stored here, with keys
        // turned into strings by toString. Firebase's mapper throws a DatabaseException for each
        // of them.
        null -> null
        is String, is Boolean -> value
        is Int, is Long, is Short, is Byte -> (value as Number).toLong()
        is Double, is Float -> normalizeNumber((value as Number).toDouble())
        is Char -> value.toString()
        is Enum<*> -> value.name
        is Map<*, *> -> Node.mapOf(value.entries.associate { (k, v) ->
            Node.checkKey(k.toString()); k.toString() to serialize(v)
        })
        is Collection<*> -> Node.mapOf(value.withIndex().associate { (i, v) -> i.toString() to serialize(v) })
        is Array<*> -> serialize(value.toList())
        else -> Node.mapOf(beanOf(value.javaClass).properties.filter { it.readable }
            .associate { it.name to serialize(it.get(value)) })
    }

    private fun normalizeNumber(d: Double): Any =
        if (d == Math.rint(d) && !d.isInfinite() && Math.abs(d) < 9.007199254740992E15) d.toLong() else d

    // ---- stored tree -> app value ----

    /** The untyped form of getValue(): HashMap, ArrayList (for array-like maps), Long, Double, Boolean, String. */
    fun toPlain(value: Any?): Any? = when (value) {
        is Map<*, *> -> {
            val size = value.size
            val indexes = value.keys.map { (it as String).toIntOrNull() }
            if (size > 0 && indexes.all { it != null && it >= 0 } && indexes.maxOf { it!! } < 2 * size) {
                val list = ArrayList<Any?>()
                for ((k, v) in value) {
                    val i = (k as String).toInt()
                    while (list.size < i) list.add(null)
                    list.add(toPlain(v))
                }
                list
            } else {
                HashMap<String, Any?>().apply { value.forEach { (k, v) -> put(k as String, toPlain(v)) } }
            }
        }
        else -> value
    }

    fun <T> deserialize(value: Any?, type: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return convert(value, type) as T?
    }

    private fun convert(value: Any?, type: Type): Any? {
        if (value == null) return null
        return when (type) {
            is Class<*> -> convertToClass(value, type)
            is ParameterizedType -> {
                val raw = type.rawType as Class<*>
                when {
                    Map::class.java.isAssignableFrom(raw) -> {
                        val map = value as? Map<*, *> ?: fail(value, raw)
                        // The declared key type is not checked and keys stay Strings, whereas
                        // Firebase's mapper refuses a Map type whose key type is not String.
                        val valueType = type.actualTypeArguments[1]
                        LinkedHashMap<String, Any?>().apply { map.forEach { (k, v) -> put(k as String, convert(v, valueType)) } }
                    }
                    Collection::class.java.isAssignableFrom(raw) -> {
                        val elementType = type.actualTypeArguments[0]
                        val items = when (value) {
                            is List<*> -> value
                            is Map<*, *> -> toPlain(value) as? List<*> ?: value.values.toList()
                            else -> fail(value, raw)
                        }
                        // Firebase's mapper fills only Lists and needs a stored list. This one
                        // also fills Sets, and for a map that is not array-like it takes the
                        // values in key order.
                        val out: MutableCollection<Any?> = if (Set::class.java.isAssignableFrom(raw)) LinkedHashSet() else ArrayList()
                        items.mapTo(out) { convert(it, elementType) }
                    }
                    else -> convertToClass(value, raw)
                }
            }
            is WildcardType -> convert(value, type.upperBounds.firstOrNull() ?: Any::class.java)
            is TypeVariable<*> -> convert(value, type.bounds.firstOrNull() ?: Any::class.java)
            is GenericArrayType -> throw DatabaseException("Converting to arrays is not supported, please use Lists instead")
            else -> throw DatabaseException("Unknown type $type")
        }
    }

    private fun convertToClass(value: Any, type: Class<*>): Any? = when {
        type == Any::class.java || type == java.lang.Object::class.java -> toPlain(value)
        type == String::class.java -> value as? String ?: fail(value, type)
        type == Boolean::class.javaPrimitiveType || type == java.lang.Boolean::class.java -> value as? Boolean ?: fail(value, type)
        type == Int::class.javaPrimitiveType || type == java.lang.Integer::class.java ->
            wholeNumber(value, type, Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
        type == Long::class.javaPrimitiveType || type == java.lang.Long::class.java ->
            wholeNumber(value, type, Long.MIN_VALUE, Long.MAX_VALUE)
        type == Short::class.javaPrimitiveType || type == java.lang.Short::class.java ->
            wholeNumber(value, type, Short.MIN_VALUE.toLong(), Short.MAX_VALUE.toLong()).toShort()
        type == Double::class.javaPrimitiveType || type == java.lang.Double::class.java -> (value as? Number ?: fail(value, type)).toDouble()
        type == Float::class.javaPrimitiveType || type == java.lang.Float::class.java -> (value as? Number ?: fail(value, type)).toFloat()
        type.isEnum -> {
            val name = value as? String ?: fail(value, type)
            type.enumConstants.firstOrNull { (it as Enum<*>).name == name }
                ?: throw DatabaseException("Could not find enum value of ${type.name} for value \"$name\"")
        }
        Map::class.java.isAssignableFrom(type) || Collection::class.java.isAssignableFrom(type) -> {
            val plain = toPlain(value)
            if (!type.isInstance(plain)) fail(value, type)
            plain
        }
        type.isArray -> throw DatabaseException("Converting to arrays is not supported, please use Lists instead")
        type.isPrimitive || Number::class.java.isAssignableFrom(type) -> fail(value, type)
        else -> toBean(value, type)
    }

    private fun wholeNumber(value: Any, type: Class<*>, min: Long, max: Long): Long {
        val long = when (value) {
            is Long -> value
            is Double -> if (value == Math.rint(value) && value >= min && value <= max) value.toLong() else fail(value, type)
            else -> fail(value, type)
        }
        if (long < min || long > max) {
            throw DatabaseException("Numeric value out of ${type.simpleName} range: $long")
        }
        return long
    }

    private fun fail(value: Any, type: Class<*>): Nothing =
        throw DatabaseException("Failed to convert value of type ${value.javaClass.name} to ${type.simpleName}")

    private fun toBean(value: Any, type: Class<*>): Any {
        val map = value as? Map<*, *>
            ?: throw DatabaseException("Can't convert object of type ${value.javaClass.name} to type ${type.name}")
        val bean = beanOf(type)
        val constructor = bean.constructor
            ?: throw DatabaseException("Class ${type.name} does not define a no-argument constructor.")
        val instance = constructor.newInstance()
        for ((key, stored) in map) {
            val property = bean.byName[key]
            if (property == null || !property.writable) {
                if (!bean.ignoreExtra) Log.w(TAG, "No setter/field for $key found on class ${type.name}")
                continue
            }
            val converted = convert(stored, property.type)
            // A null has no place in a primitive: the property keeps its default.
            if (converted == null && property.rawType.isPrimitive) continue
            property.set(instance, converted)
        }
        return instance
    }

    // ---- properties of a class ----

    private class Property(
        val name: String,
        val field: Field?,
        val getter: Method?,
        val setter: Method?,
    ) {
        val type: Type = setter?.genericParameterTypes?.get(0) ?: field?.genericType ?: getter!!.genericReturnType
        val rawType: Class<*> = setter?.parameterTypes?.get(0) ?: field?.type ?: getter!!.returnType
        val readable = getter != null || (field != null && Modifier.isPublic(field.modifiers))
        val writable = setter != null || (field != null && Modifier.isPublic(field.modifiers) && !Modifier.isFinal(field.modifiers))

        fun get(target: Any): Any? = if (getter != null) getter.invoke(target) else field!!.get(target)
        fun set(target: Any, value: Any?) {
            if (setter != null) setter.invoke(target, value) else field!!.set(target, value)
        }
    }

    private class Bean(val properties: List<Property>, val ignoreExtra: Boolean, val constructor: java.lang.reflect.Constructor<*>?) {
        /**
         * When two properties share a stored name, the later one wins here, whereas Firebase's
         * mapper throws on conflicting property names.
         */
        val byName: Map<String, Property> = properties.associateBy { it.name }
    }

    private val beans = ConcurrentHashMap<Class<*>, Bean>()

    private fun beanOf(type: Class<*>): Bean = beans.getOrPut(type) { inspect(type) }

    /**
     * A property groups a field with its getter and setter (Kotlin's getX/isX and setX); a public
     * getter or setter with no field is a property of its own. Its stored name is the first
     * @PropertyName found on the field, getter or setter, else the field's (or accessor's) name.
     */
    private fun inspect(type: Class<*>): Bean {
        val fields = LinkedHashMap<String, Field>()
        var current: Class<*>? = type
        while (current != null && current != Any::class.java) {
            for (f in current.declaredFields) {
                if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers) || f.isSynthetic) continue
                fields.putIfAbsent(f.name, f)
            }
            current = current.superclass
        }
        val getters = HashMap<String, Method>()
        val setters = HashMap<String, Method>()
        for (m in type.methods) {
            if (Modifier.isStatic(m.modifiers) || m.declaringClass == Any::class.java || m.isBridge || m.isSynthetic) continue
            val n = m.name
            when {
                n.length > 3 && n.startsWith("get") && m.parameterCount == 0 && m.returnType != Void.TYPE ->
                    getters[groupName(n.substring(3), fields, n)] = m
                n.length > 2 && n.startsWith("is") && m.parameterCount == 0 &&
                    (m.returnType == Boolean::class.javaPrimitiveType || m.returnType == java.lang.Boolean::class.java) ->
                    getters[groupName(n.substring(2), fields, n)] = m
                n.length > 3 && n.startsWith("set") && m.parameterCount == 1 ->
                    setters[groupName(n.substring(3), fields, null)] = m
            }
        }
        val properties = (fields.keys + getters.keys + setters.keys).mapNotNull { group ->
            val field = fields[group]
            val getter = getters[group]
            val setter = setters[group]
            val parts = listOfNotNull<java.lang.reflect.AnnotatedElement>(field, getter, setter)
            if (parts.any { it.isAnnotationPresent(Exclude::class.java) }) return@mapNotNull null
            val name = parts.firstNotNullOfOrNull { it.getAnnotation(PropertyName::class.java)?.value } ?: group
            Property(name, field?.also { it.isAccessible = true }, getter, setter)
                .takeIf { it.readable || it.writable }
        }
        val constructor = type.declaredConstructors.firstOrNull { it.parameterCount == 0 }?.also { it.isAccessible = true }
        return Bean(properties, type.isAnnotationPresent(IgnoreExtraProperties::class.java), constructor)
    }

    /** The field an accessor belongs to: fooBar for getFooBar, isFoo for isFoo/setFoo, IDMulti for getIDMulti. */
    private fun groupName(base: String, fields: Map<String, Field>, accessor: String?): String {
        val decapitalized = base.replaceFirstChar { it.lowercaseChar() }
        return listOfNotNull(decapitalized, base, "is$base", accessor).firstOrNull { it in fields } ?: decapitalized
    }
}
