// Stand-in for the Mobile Ads SDK's AdView: a plain View that the layout inflater creates from XML
// and that loads no ad; the layout gives it the banner's place.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
