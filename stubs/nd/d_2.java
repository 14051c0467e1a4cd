// Stand-in for Luban 1.1.8 (top.zibin:Luban), which no registry serves: the path InputStreamProvider
// that Luban.Builder.load(String) adds, under the obfuscated name nd.d_2 that app.chat.UploadTaskCallable uses.
package nd;

/** An image to compress, given by its file path. */
public final class d_2 {
    private final String path;

    public d_2(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
