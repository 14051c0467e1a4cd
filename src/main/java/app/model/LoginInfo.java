package app.model;

import json.LocalIdRef;

public final class LoginInfo {
    @LocalIdRef("uid")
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
