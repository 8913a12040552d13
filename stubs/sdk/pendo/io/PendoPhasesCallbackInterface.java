// Stand-in for the Pendo SDK (sdk.pendo.io:pendoIO, not served here): the setup-phase callback that
// Pendo.setup reports to.
package sdk.pendo.io;

public interface PendoPhasesCallbackInterface {
    void onInitStarted();

    void onInitComplete();

    void onInitFailed();
}
