/*
 * Adapts SetupManager to the two stream callbacks: as a two-argument function it merges the
 * collected init commands into one JSON object, and as a consumer it sends one other-action
 * command.
 */
package sdk.pendo.io.network;

import java.util.List;

import sdk.pendo.io.actions.PendoCommand;
import sdk.pendo.io.d3.BiFunction;
import sdk.pendo.io.d3.Consumer;

public final class SetupManagerCallback
implements Consumer,
BiFunction {
    public final SetupManager manager;

    // The int argument is not used
    public SetupManagerCallback(SetupManager setupManager, int n) {
        this.manager = setupManager;
    }

    @Override
    public Object a(Object object, Object object2) {
        return SetupManager.combineCommands(this.manager, (List) object, (Boolean) object2);
    }

    @Override
    public void accept(Object object) {
        SetupManager.handleCommand(this.manager, (PendoCommand) object);
    }
}
