/*
 * Carries a login result: user id, session token and whether the account is new.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class LoginInfo {
    /**
     * Gson fills id from the JSON key uid.
     */
    @SerializedName("uid")
    private long id;
    private String token;
    private boolean newUser;

    public long getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
