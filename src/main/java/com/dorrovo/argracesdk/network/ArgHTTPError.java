/*
 * Carries the code and message of one failed cloud call as a checked exception, so a callback gets
 * both in one object. ErrorType names the codes; callers match an error by comparing getErrorCode
 * values, as the refresh interceptor does for TOKEN_INVALID.
 */
package com.dorrovo.argracesdk.network;

/**
 * A failed cloud call: the code of the response envelope (or -1 for a transport failure) and its
 * message. ErrorType lists the codes the app reacts to; the cloud answers with the same numbers.
 */
public class ArgHTTPError extends Exception {

    private final int errorCode;

    private final String errorMsg;

    public ArgHTTPError(int errorCode, String errorMsg) {
        // The message also becomes the exception's own message, so getMessage and getErrorMsg
        // return the same text.
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public enum ErrorType {
        /**
         * BaseResponseObserver reports a stream error as -1, not as this code.
         */
        NETWORK_UNAVAILABLE(-1000, "network unavailable"),
        TOKEN_INVALID(10001, "token invalid"),
        NO_REGISTER(10002, "account not registered"),
        PASSWORD_ERROR(10003, "wrong password"),
        REGISTED(10004, "account already registered"),
        MOBILE_REGISTED(10005, "mobile number already registered"),
        EMAIL_ACCOUNT_NOT_REGISTER(10006, "e-mail account not registered"),
        AUTH_CODE_ERROR(10007, "wrong verification code"),
        AUTH_CODE_INVALID(10008, "verification code expired"),
        CODE_SMS_LIMIT_MINTER(10009, "too many codes this minute"),
        CODE_SMS_LIMIT_DAY(10010, "too many codes today"),
        FREQUENT_ACCESS_TO_SMS_VERIFICATION_CODES(10011, "codes requested too often"),
        BEYOND_ACCESS_TO_SMS_VERIFICATION_CODES(10012, "code request limit reached"),
        HOUSEROOM_NAME_HAS_EXIST(10013, "room name already exists");

        private final int errorCode;

        private final String errorMsg;

        /**
         * ErrorType has no lookup from a code back to its constant; to match a code, compare it
         * with the getErrorCode of each constant.
         */
        ErrorType(int errorCode, String errorMsg) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }
}
