/*
 * Decodes a response whose body is a JSON envelope and returns only its data part. It throws
 * ApiException when the envelope reports failure. The data type comes from a subclass's generic
 * superclass or from an explicit Type. convert wraps that type in Envelope, decodes the body, then
 * checks the envelope's status.
 */
package app.comment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.model.Envelope
import await.Platform
import checks.ResponseHelper
import convert.Converter
import download.BodyConverter
import app.http.ApiException
import okhttp3.Response
import okhttp3.ResponseBody
import types.GenericType
import util.ResponseLogger
import util.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 封装响应的Data数据转换
 * @param T 数据类型，此为响应的data数据部分的类型
 */
open class JsonResponseConverter<T> : BodyConverter<T?> {

    /**
     * Type arguments for the data type, with the innermost type last.
     */
    private val typeArgs: Array<Type>

    /**
     * 此构造方法只能被子类继承调用，类型参数取自子类声明的泛型父类
     */
    constructor() {
        val superClass = javaClass.genericSuperclass
        if (superClass is ParameterizedType) {
            typeArgs = superClass.actualTypeArguments
        } else {
            throw RuntimeException("Missing type parameter.")
        }
    }

    /**
     * 用于不继承本类的直接构造，便于直接在方法中创建实例使用
     * 请注意：此类型仍为Data数据的类型，而非Envelope!!!!!!
     */
    constructor(type: Type) {
        typeArgs = arrayOf(type)
    }

    @Suppress("UNCHECKED_CAST")
    override fun convert(v: Response): T? {
        val typeArgs = typeArgs.copyOf()
        // 得到响应类型，即 Envelope<T>
        var dataType: Type = Types.resolve(typeArgs[typeArgs.size - 1])
        // Nests the arguments from the inside out. For [List, Foo], Foo is resolved first and then
        // wrapped into List<Foo>, so the body is read as Envelope<List<Foo>>.
        for (i in typeArgs.size - 2 downTo 0) {
            dataType = GenericType(typeArgs[i], dataType)
        }
        val type: Type = GenericType(Envelope::class.java, dataType)

        val body = ResponseHelper.requireBody(v)
        ResponseLogger.log(null, v)

        // 类型转换
        val result: Any? = if (type == ResponseBody::class.java) {
            try {
                ResponseHelper.buffer(body)
            } finally {
                body.close()
            }
        } else if (Platform.current is Platform.Android && type == Bitmap::class.java) {
            BitmapFactory.decodeStream(body.source().inputStream())
        } else {
            val request = v.request
            // Decryption stays on unless the request's data-decrypt header is exactly "false".
            val decrypt = "false" != request.header("data-decrypt")
            // The request must carry a Converter tag, or the !! throws here.
            request.tag(Converter::class.java)!!.convert(body, type, decrypt)
        }

        val envelope = result as Envelope<*>
        val data = envelope.data

        // 判断状态
        if (!envelope.isSuccess() || data == null && typeArgs[0] !== String::class.java) {
            throw ApiException(envelope.code.toString(), envelope.msg, v)
        }

        // In that String case, a successful envelope with null data yields its msg instead.
        return if (data == null) envelope.msg as T else data as T
    }
}
