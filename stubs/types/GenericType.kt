// Stand-in for RxHttp 3.x (rxhttp.wrapper), which no registry serves: its ParameterizedTypeImpl, as app.comment.JsonResponseConverter names it.
package types

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** [rawType]<[actualTypeArguments]>, equal to the JDK's parameterized type of the same parts. */
class GenericType(private val rawType: Type, vararg actualTypeArguments: Type) : ParameterizedType {
    private val typeArguments: Array<Type> = arrayOf(*actualTypeArguments)

    override fun getRawType(): Type = rawType
    override fun getOwnerType(): Type? = null
    override fun getActualTypeArguments(): Array<Type> = typeArguments.clone()

    override fun equals(other: Any?): Boolean =
        other is ParameterizedType && other.rawType == rawType && other.ownerType == null &&
            other.actualTypeArguments.contentEquals(typeArguments)

    override fun hashCode(): Int = typeArguments.contentHashCode() xor rawType.hashCode()

    override fun toString(): String = rawType.typeName + typeArguments.joinToString(", ", "<", ">") { it.typeName }
}
