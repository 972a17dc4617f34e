/*
 * When an ad finishes loading, posts a LayoutRequester to the activity's UI thread so the root
 * layout gets laid out again.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.fenvanor.cities.quiz.Main;

public final class AdLoadListener extends AdListener
{
    final Main activity;

    public AdLoadListener( final Main activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded()
    {
        super.onAdLoaded();
        // Layout must be requested on the UI thread, so the call is posted there rather than made
        // from this callback.
        this.activity.runOnUiThread( new LayoutRequester( this ) );
    }
}
