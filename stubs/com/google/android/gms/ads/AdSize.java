// Stand-in for the ads SDK's AdSize (no ad service is reached here): the one size the app passes.
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize f = new AdSize();
}
