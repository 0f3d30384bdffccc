// Stand-in for the Google Mobile Ads initialisation status: no adapters, nothing to report.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
