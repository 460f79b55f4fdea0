// Stand-in for the Mobile Ads SDK's AdRequest: an ad service is not rebuilt here, and the real SDK
// is not served by the registries this project builds from. It carries no targeting.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
