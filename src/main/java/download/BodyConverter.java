package download;

import java.io.IOException;

import net.requests.HttpResponse;

public interface BodyConverter<T> {
    T convert(HttpResponse response) throws IOException;
}
