// Stand-in for the Audience Network SDK, which no registry here serves: why an ad did not load.
package com.facebook.ads;

public class AdError {
    /** There was no ad to serve. */
    public static final AdError NO_FILL = new AdError();
}
