/*
 * One day's traffic record: a string key, an epoch-millisecond date and four counters, mobile and
 * wifi, each split into up and down.
 */
package app.consumption;

public class Consumption {
    public String id = "";

    public long date;
    public long mobileDown;
    public long mobileUp;
    public long wifiDown;
    public long wifiUp;

    public long getWifiTotal() {
        return wifiDown + wifiUp;
    }
}
