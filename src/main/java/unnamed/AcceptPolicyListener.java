package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import com.fenvanor.cities.quiz.Main;

/**
 * Accept button of the privacy dialog: stores that the policy was accepted, so the dialog is not
 * shown on the next start.
 */
public final class AcceptPolicyListener implements DialogInterface.OnClickListener
{
    final Main activity;
    final SharedPreferences settings;

    public AcceptPolicyListener( final Main activity, final SharedPreferences settings )
    {
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    public final void onClick( final DialogInterface dialog, final int which )
    {
        // commit() writes before it returns, so the flag is stored even if the app closes at once.
        // While "isFirstRun" is false, no dialog is shown on start.
        this.settings.edit().putBoolean( "isFirstRun", false ).commit();
        dialog.dismiss();
    }
}
