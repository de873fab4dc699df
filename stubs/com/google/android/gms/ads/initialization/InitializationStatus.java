// Stand-in for the ad service (Google Mobile Ads), which no registry here serves: no ad ever loads.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
