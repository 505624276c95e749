package media.mixer.updatesoftware.adsplashexit.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import media.mixer.updatesoftware.adsplashexit.activity.ExitActivity;

/**
 * Refreshes the exit screen's app list whenever the connectivity changes.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * The registering screen is kept for the receiver's whole life.
     */
    private final Context activity;

    /**
     * Takes the registering screen as a Context so that both copies of ExitActivity compile; only
     * media.mixer.updatesoftware's ExitActivity, the one the manifest declares, registers it.
     */
    public NetworkChangeReceiver(Context activity) {
        this.activity = activity;
    }

    /**
     * The Context passed with the broadcast is unused. Any screen that is not
     * media.mixer.updatesoftware's ExitActivity fails the cast.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ((ExitActivity) activity).setNetworkdetail();
    }
}
