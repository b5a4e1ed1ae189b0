// Stand-in for the carrier number-auth SDK's result (no registry serves that SDK): code and token
// parsed from the JSON the listener gets.
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;

public class TokenRet {

    private String code;

    private String token;

    public static TokenRet fromJson(String json) {
        return new Gson().fromJson(json, TokenRet.class);
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
