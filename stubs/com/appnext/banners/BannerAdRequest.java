/* Stand-in for the Appnext SDK (com.appnext.banners), which no registry serves: a banner request, with no options. */
package com.appnext.banners;

public class BannerAdRequest {
}
