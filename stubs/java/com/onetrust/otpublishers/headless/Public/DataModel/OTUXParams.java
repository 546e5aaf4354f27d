/* Stand-in for the consent SDK (not served by any registry): only the members the app calls. */
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTUXParams {
    private final String theme;

    OTUXParams(String theme) {
        this.theme = theme;
    }

    public String getTheme() {
        return theme;
    }

    public static class OTUXParamsBuilder {
        private String theme;

        public static OTUXParamsBuilder newInstance() {
            return new OTUXParamsBuilder();
        }

        public OTUXParamsBuilder setOTSDKTheme(String theme) {
            this.theme = theme;
            return this;
        }

        public OTUXParams build() {
            return new OTUXParams(theme);
        }
    }
}
