package download;

import java.io.IOException;

import okhttp3.Response;

/** Turns a response into a value; usable wherever an app.http.Parser is. */
public interface BodyConverter<T> extends app.http.Parser<T> {
    T convert(Response response) throws IOException;

    @Override
    default T onParse(Response response) throws IOException {
        return convert(response);
    }
}
