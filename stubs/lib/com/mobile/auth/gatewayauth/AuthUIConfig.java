// Stand-in for the carrier number-auth SDK's page settings (no registry serves that SDK): the
// stand-in shows no page, so the builder only takes the settings the app makes.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

/**
 * Every setter here ignores its argument and create() returns an empty config, unlike the
 * number-auth SDK's builder, which keeps each value to lay out the authorization page.
 */
public class AuthUIConfig {

    public static class Builder {
        public Builder setNavColor(int color) { return this; }
        public Builder setNavText(String text) { return this; }
        public Builder setLightColor(boolean light) { return this; }
        public Builder setNavTextColor(int color) { return this; }
        public Builder setNavReturnImgDrawable(Drawable drawable) { return this; }
        public Builder setNavHidden(boolean hidden) { return this; }
        public Builder setLogoOffsetY(int offset) { return this; }
        public Builder setLogoImgDrawable(Drawable drawable) { return this; }
        public Builder setNumFieldOffsetY(int offset) { return this; }
        public Builder setNumberSizeDp(int size) { return this; }
        public Builder setSloganTextSizeDp(int size) { return this; }
        public Builder setSloganTextColor(int color) { return this; }
        public Builder setSloganOffsetY(int offset) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnTextSizeDp(int size) { return this; }
        public Builder setLogBtnWidth(int width) { return this; }
        public Builder setLogBtnHeight(int height) { return this; }
        public Builder setLogBtnOffsetY(int offset) { return this; }
        public Builder setLogBtnBackgroundDrawable(Drawable drawable) { return this; }
        public Builder setSwitchAccHidden(boolean hidden) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setAppPrivacyColor(int base, int link) { return this; }
        public Builder setVendorPrivacyPrefix(String prefix) { return this; }
        public Builder setVendorPrivacySuffix(String suffix) { return this; }
        public Builder setPrivacyTextSize(int size) { return this; }
        public Builder setPrivacyMargin(int margin) { return this; }
        public Builder setCheckedImgDrawable(Drawable drawable) { return this; }
        public Builder setUncheckedImgDrawable(Drawable drawable) { return this; }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
