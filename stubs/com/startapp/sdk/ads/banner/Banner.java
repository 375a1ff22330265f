/*
 * Stand-in for the Start.io (StartApp) banner, served nowhere here: an empty view where the ad
 * would show.
 */
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.view.View;

public class Banner extends View {

    public Banner(Activity activity) {
        super(activity);
    }
}
