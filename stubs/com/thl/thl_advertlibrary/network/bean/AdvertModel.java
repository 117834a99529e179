// Stand-in for the ad library's ad (an ad service, not served here), as Gson reads it.
package com.thl.thl_advertlibrary.network.bean;

public class AdvertModel {
    public String id;
}
