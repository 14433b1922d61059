/*
 * Holds the shared in-progress, done and succeeded flags per network name, as three lists that
 * AdInitializer reads and updates.
 */
package app.ads.init;

import app.ads.state.InitStateEntry;
import app.ads.state.LoadStateEntry;
import app.ads.state.WaitStateEntry;

import java.util.ArrayList;

public final class AdNetworkInitState {
    public static final ArrayList<LoadStateEntry> initInProgressStates = new ArrayList<>();
    public static final ArrayList<InitStateEntry> initStates = new ArrayList<>();
    public static final ArrayList<WaitStateEntry> initSucceededStates = new ArrayList<>();
}
