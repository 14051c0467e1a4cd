package app.net;

import java.io.IOException;

import net.requests.NetResponse;

/**
 * Supplies network responses. Both methods can throw IOException.
 */
public interface Source {
    NetResponse open() throws IOException;

    NetResponse get() throws IOException;
}
