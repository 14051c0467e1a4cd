/*
 * Wraps an HTTP response in ApiResponse. An unsuccessful response or a 204/205 gets a null body
 * after the raw body is closed, and any other response goes through the given converter. The
 * ApiResponse keeps a copy whose body has only type and length, while rawBody stays the one
 * readable stream.
 */
package download;

import java.io.IOException;

import app.comment.JsonResponseConverter;

import app.provider.BodyReader;

import httpclient.ApiResponse;
import httpclient.NoContentBody;

import net.requests.HttpResponse;
import net.requests.RawBody;

@SuppressWarnings("unchecked")
public final class ResponseParser<T> implements BodyConverter {
    public final BodyConverter<T> converter;

    public ResponseParser(JsonResponseConverter converter){
        this.converter = converter;
    }

    @Override
    public Object convert(HttpResponse response) throws IOException {
        RawBody rawBody = response.body;
        // 用只带类型和长度的响应体替换原始响应体
        HttpResponse.Builder builder = new HttpResponse.Builder(response);
        builder.body = new NoContentBody(rawBody.contentType(), rawBody.contentLength());
        HttpResponse rawResponse = builder.build();
        if(!rawResponse.isSuccessful()){
            try {
                // Drains the body before closing; the finally closes it even when reading throws.
                BodyReader.readFully(rawBody);
                if (rawResponse.isSuccessful()) {
                    throw new IllegalArgumentException("rawResponse should not be successful response");
                }
                return new ApiResponse<>(rawResponse, null);
            } finally {
                rawBody.close();
            }
        }

        int code = rawResponse.code;
        // 204 No Content and 205 Reset Content carry no body, so the converter is skipped.
        if(code == 204 || code == 205){
            rawBody.close();
            if (!rawResponse.isSuccessful()) {
                throw new IllegalArgumentException("rawResponse must be successful response");
            }
            return new ApiResponse<>(rawResponse, null);
        }
        // The converter gets the original response, whose body is still readable.
        T body = converter.convert(response);
        if (!rawResponse.isSuccessful()) {
            throw new IllegalArgumentException("rawResponse must be successful response");
        }
        return new ApiResponse<>(rawResponse, body);
    }
}
