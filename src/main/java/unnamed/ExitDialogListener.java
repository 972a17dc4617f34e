/*
 * Handles the exit choice of the privacy dialog by finishing the Main activity it was built with.
 * It ignores both the dialog and the button index.
 */
package unnamed;

import android.content.DialogInterface;
import com.fenvanor.cities.quiz.Main;

/**
 * Exit button of the privacy dialog: closes the app.
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener
{
    final Main activity;

    public ExitDialogListener( final Main activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onClick( final DialogInterface dialog, final int which )
    {
        this.activity.finish();
    }
}
