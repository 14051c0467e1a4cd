package app.comment

/**
 * 响应的数据部分为String类型时使用的转换器
 */
internal class StringResponseConverter : JsonResponseConverter<String?>()
