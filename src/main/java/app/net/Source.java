/*
 * Two ways to obtain an OkHttp Response, either of which may fail with IOException.
 */
package app.net;

import java.io.IOException;

import okhttp3.Response;

public interface Source {
    Response open() throws IOException;

    Response get() throws IOException;
}
