// Stand-in for Facebook Audience Network's com.facebook.ads.Ad (not served by Maven Central).
package com.facebook.ads;

/**
 * Empty here. Audience Network's Ad declares methods such as destroy() and getPlacementId().
 */
public interface Ad {
}
