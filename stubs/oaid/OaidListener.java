// Stand-in for the OAID SDK (Android_CN_OAID, renamed here), which no registry serves.
package oaid;

/** Result of a device-id (OAID) request. */
public interface OaidListener {
    void onSuccess(String oaid);

    void onFailure(Exception e);
}
