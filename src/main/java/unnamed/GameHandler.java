package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.RelativeLayout;

import com.fenvanor.cities.quiz.Main;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Places and shows the ads on the UI thread when the game view or the billing listeners ask.
 */
public final class GameHandler extends Handler
{
    // Sent by the billing listeners once the upgrade a pending flow waited on is done.
    static final int REMOVE_BANNER = 0;
    // Sent by the game view when it starts.
    static final int SHOW_BANNER = 1;
    // Sent by the game view when a level is opened.
    static final int SHOW_INTERSTITIAL = 2;

    final Main activity;

    public GameHandler( final Main activity )
    {
        // On the main looper, the view changes run on the UI thread even when the GL thread or a
        // billing callback sends the message.
        super( Looper.getMainLooper() );
        this.activity = activity;
    }

    @Override
    public final void handleMessage( final Message msg )
    {
        final RelativeLayout rootLayout = Main.getRootLayout( this.activity );
        switch ( msg.what )
        {
            case REMOVE_BANNER:
                // Removing a banner that is not in the layout does nothing, so a repeated
                // REMOVE_BANNER is harmless.
                rootLayout.removeView( this.activity.adView );
                break;
            case SHOW_BANNER:
                // A view with a parent can't be added again, because addView throws. The banner is
                // placed only while it is detached, and never in the full version.
                if ( !Main.isFullVersion( this.activity ) && this.activity.adView.getParent() == null )
                    rootLayout.addView( this.activity.adView, Main.getBottomParams( this.activity ) );
                break;
            case SHOW_INTERSTITIAL:
                final InterstitialAd interstitialAd = Main.getInterstitialAd( this.activity );
                // Nothing is queued when no ad is loaded, so this request is simply dropped.
                if ( !Main.isFullVersion( this.activity ) && interstitialAd.isLoaded() )
                    interstitialAd.show();
                break;
        }
    }
}
