/*
 * Reads a setup description with init and other action lists, moves or drops entries depending on
 * which user session values are present, and starts a SetupAction for each entry. Init actions
 * answer with commands on the shared command bus addressed to initSetupAction. Once one command
 * per init entry has arrived and the analytics finished state is true, their first parameters are
 * merged into one JSON object and sent as init setup data. Each other action gets its own bus
 * observer, and its command is sent alone. The enabled and visibility states are static, so they
 * are shared and reset leaves them alone.
 */
package sdk.pendo.io.network;

import external.sdk.pendo.io.gson.g_2;
import external.sdk.pendo.io.gson.j_2;
import external.sdk.pendo.io.gson.m_2;

import filters.CommandFilter;

import util.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.pendo.io.UserSession;
import sdk.pendo.io.actions.PendoCommand;
import sdk.pendo.io.actions.PendoCommandsEventBus;
import sdk.pendo.io.d3.Consumer;
import sdk.pendo.io.d3.Predicate;
import sdk.pendo.io.logging.InsertLogger;
import sdk.pendo.io.observers.ResultConsumer;
import sdk.pendo.io.observers.SingleResultConsumer;
import sdk.pendo.io.w3.BehaviorSubject;
import sdk.pendo.io.x2.Observable;
import sdk.pendo.io.x2.Single;

public final class SetupManager {
    /**
     * Created lazily in the synchronized getInstance; volatile makes the assigned reference
     * visible to other threads.
     */
    private static volatile SetupManager instance;
    /**
     * Replaced by every init call and filled in init entry order, so position i holds entry i;
     * reset clears it.
     */
    private ArrayList<SetupAction> initSetupActions;
    /**
     * Filled the same way for other actions; each position is also passed to SetupAction and to
     * the command filter in observeOtherAction.
     */
    private ArrayList<SetupAction> otherSetupActions;
    /**
     * Static and starting at FALSE, so every instance shares it and reset does not touch it.
     */
    private static BehaviorSubject<Boolean> enabledState = BehaviorSubject.c(Boolean.FALSE);
    /**
     * init sets this to TRUE directly only when there are no init entries; reset sets it back to
     * FALSE.
     */
    private BehaviorSubject<Boolean> initActionsState;
    private static BehaviorSubject<Boolean> visibilityState;
    /**
     * Gates the merged init send in init through awaitAnalyticsFinished; it is only changed
     * through setAnalyticsFinished.
     */
    private BehaviorSubject<Boolean> analyticsFinishedState;

    static {
        visibilityState = BehaviorSubject.c(Boolean.FALSE);
    }

    private SetupManager() {
        this.initActionsState = BehaviorSubject.c(Boolean.FALSE);
        this.analyticsFinishedState = BehaviorSubject.c(Boolean.FALSE);
    }

    // Returns a copy of the actions without those whose JSON contains the key
    private g_2 filterOut(g_2 actions, String key) {
        g_2 filtered = new g_2();
        if (actions != null && actions.size() > 0) {
            for (int i = 0; i < actions.size(); ++i) {
                j_2 action = actions.a(i).e();
                if (action.toString().contains(key)) continue;
                filtered.a(action);
            }
        }
        return filtered;
    }

    /**
     * Commands are merged in list order, so when two share a parameter name, JSONObject.put keeps
     * the later value.
     */
    private org.json.JSONObject buildJson(List<PendoCommand> list) {
        org.json.JSONObject json = new org.json.JSONObject();
        for (PendoCommand command : list) {
            json = this.addParameter(command, json);
        }
        return json;
    }

    /**
     * Used as the combining function in init through SetupManagerCallback; the list holds the
     * collected init commands.
     */
    private org.json.JSONObject combineResults(List list, Boolean analyticsFinished) {
        return this.buildJson((List<PendoCommand>) list);
    }

    // Adds the command's first parameter to the JSON; attribute parameters are parsed as JSON objects
    private org.json.JSONObject addParameter(PendoCommand command, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        Object value = null;
        List<PendoCommandsEventBus.Parameter> parameters;
        PendoCommandsEventBus.Parameter parameter;
        // A null command, a null parameter list or an empty one leaves the JSON unchanged, and
        // only the first parameter is read.
        if (command != null && (parameters = command.getParameters()) != null && parameters.size() > 0) {
            parameter = parameters.get(0);
        } else {
            parameter = null;
        }
        if (parameter != null) {
            try {
                String parameterName = parameter.getParameterName();
                // For example, a userAttr value of {"a":1} is stored as a nested object while a
                // visitorId value stays a string; an attribute value that is not valid JSON throws
                // before put, so the error is logged and the key is left out.
                if (parameterName.equals("userAttr") || parameterName.equals("accountAttr")
                        || parameterName.equals("deviceInfo")) {
                    value = new org.json.JSONObject(parameter.getParameterValue());
                }
                json.put(parameter.getParameterName(), value == null ? parameter.getParameterValue() : value);
            } catch (JSONException jSONException) {
                InsertLogger.e(jSONException, jSONException.getMessage());
            }
        }
        return json;
    }

    // Emits once the analytics finished state becomes true
    private Single awaitAnalyticsFinished() {
        // The predicate drops FALSE values, so an earlier FALSE cannot complete this; only a TRUE
        // state does.
        return this.getAnalyticsFinishedState().a(new Predicate<Boolean>() {

            @Override
            public boolean test(Boolean bl) {
                return bl;
            }
        }).g();
    }

    // Collects one init setup command per init action
    private Single collectInitCommands(g_2 initActionsJson) {
        // Commands for any other destination are ignored, and init only builds this when there is
        // at least one init entry.
        return PendoCommandsEventBus.getInstance().getCommandEventBus().a(new Predicate<PendoCommand>() {

            @Override
            public boolean test(PendoCommand command) {
                return command != null && "initSetupAction".equals(command.getDestinationId());
            }
        }).a(initActionsJson.size()).c();
    }

    private void observeOtherAction(int index) {
        // Each command that passes CommandFilter for this index goes to
        // SetupManagerCallback.accept, which sends its first parameter as non-init setup data.
        PendoCommandsEventBus.getInstance().getCommandEventBus().a(new CommandFilter(index, 2)).a(sdk.pendo.io.v3.a_2.b())
                .a(ResultConsumer.create(new SetupManagerCallback(this, 0), "SetupManager command bus observer"));
    }

    private void sendToAnalytics(JSONObject jSONObject, boolean isInitActions) {
        // A null object sends nothing, and any exception from AnalyticsManager is logged with the
        // init flag instead of being thrown.
        if (jSONObject != null) {
            try {
                AnalyticsManager.getInstance().sendSetupData(jSONObject, isInitActions, false, false);
                return;
            }
            catch (Exception exception) {
                InsertLogger.e(exception, exception.getMessage(), "isInitActions: " + isInitActions);
            }
        }
    }

    private void sendCommand(PendoCommand pendoCommand) {
        // A fresh object is used, so each other-action command is sent on its own, unlike init
        // commands, which are merged.
        this.sendToAnalytics(this.addParameter(pendoCommand, new JSONObject()), false);
    }

    public static void dispatchToAnalytics(SetupManager setupManager, JSONObject jSONObject, boolean isInitActions) {
        setupManager.sendToAnalytics(jSONObject, isInitActions);
    }

    private static boolean matchesOtherSetupAction(int n, PendoCommand pendoCommand) {
        // True only for a non-null command whose destination id equals otherSetupAction joined
        // with n through HomeViewModel.concat.
        return pendoCommand != null && HomeViewModel.concat("otherSetupAction", n).equals(pendoCommand.getDestinationId());
    }

    public static boolean isOtherSetupAction(int n, PendoCommand pendoCommand) {
        return matchesOtherSetupAction(n, pendoCommand);
    }

    public static synchronized SetupManager getInstance() {
        if (instance == null) {
            instance = new SetupManager();
        }
        return instance;
    }

    public static void handleCommand(SetupManager setupManager, PendoCommand pendoCommand) {
        setupManager.sendCommand(pendoCommand);
    }

    public static JSONObject combineCommands(SetupManager setupManager, List list, Boolean analyticsFinished) {
        return setupManager.combineResults(list, analyticsFinished);
    }

    /**
     * The analytics finished state and both static states keep their values; the null checks cover
     * a reset before any init.
     */
    public synchronized void reset() {
        this.initActionsState.a(Boolean.FALSE);
        ArrayList<SetupAction> arrayList = this.initSetupActions;
        if (arrayList != null) {
            arrayList.clear();
        }
        if ((arrayList = this.otherSetupActions) != null) {
            arrayList.clear();
        }
    }

    public void setVisibilityState(boolean bl) {
        visibilityState.a(Boolean.valueOf(bl));
    }

    public void setAnalyticsFinished(boolean bl) {
        this.analyticsFinishedState.a(Boolean.valueOf(bl));
    }

    public BehaviorSubject<Boolean> getInitActionsState() {
        return this.initActionsState;
    }

    public Observable<Boolean> getVisibilityState() {
        return visibilityState;
    }

    /**
     * Entries are moved between the lists before either list is used, so moved entries count
     * toward the number of init commands awaited.
     */
    public synchronized void init(m_2 setup) {
        this.initSetupActions = new ArrayList<>();
        this.otherSetupActions = new ArrayList<>();
        g_2 otherActionsJson = (g_2) setup.a("otherActions");
        g_2 initActionsJson = (g_2) setup.a("initActions");
        // With visitor data present, the first other entry mentioning userAttr joins the init
        // list; otherwise it stays among the other actions.
        if (UserSession.getVisitorData() != null) {
            this.moveAction(initActionsJson, otherActionsJson, "userAttr");
        }
        if (UserSession.getAccountData() != null) {
            this.moveAction(initActionsJson, otherActionsJson, "accountAttr");
        }
        // With an id present, its entry moves to init; without it, every other entry mentioning
        // the key is removed, so none of them is started.
        if (UserSession.getVisitorId() != null) {
            this.moveAction(initActionsJson, otherActionsJson, "visitorId");
        } else {
            otherActionsJson = this.filterOut(otherActionsJson, "visitorId");
        }
        if (UserSession.getAccountId() != null) {
            this.moveAction(initActionsJson, otherActionsJson, "accountId");
        } else {
            otherActionsJson = this.filterOut(otherActionsJson, "accountId");
        }
        // The collector is subscribed before the loop below invokes any init action.
        if (initActionsJson != null && initActionsJson.d() != null && initActionsJson.d().size() > 0) {
            // Sends all init commands together once they arrived and pending analytics were sent
            Single.a(this.collectInitCommands(initActionsJson), this.awaitAnalyticsFinished(), new SetupManagerCallback(this, 1))
                    .a(sdk.pendo.io.v3.a_2.b())
                    .a(SingleResultConsumer.create(new Consumer<JSONObject>(){

                @Override
                public void accept(JSONObject object) {
                    SetupManager.dispatchToAnalytics(SetupManager.this, object, true);
                }
            }, "SetupManager got all init and finished sending pending analytics observer"));
            // Each action is added and then invoked at index i, so list positions match entry
            // positions.
            for (int i = 0; i < initActionsJson.size(); ++i) {
                this.initSetupActions.add(new SetupAction((m_2) initActionsJson.a(i), true));
                this.initSetupActions.get(i).invoke();
            }
        } else {
            // With no init entries, nothing would ever be collected, so the state is marked done
            // here.
            this.initActionsState.a(Boolean.TRUE);
        }
        if (otherActionsJson != null && otherActionsJson.d() != null && otherActionsJson.d().size() > 0) {
            // Each observer is registered before its action is invoked at the same index.
            for (int i = 0; i < otherActionsJson.size(); ++i) {
                this.observeOtherAction(i);
                this.otherSetupActions.add(new SetupAction((m_2) otherActionsJson.a(i), false, i));
                this.otherSetupActions.get(i).invoke();
            }
        }
    }

    public void setEnabled(boolean bl) {
        enabledState.a(Boolean.valueOf(bl));
    }

    public Observable<Boolean> getEnabledState() {
        return enabledState;
    }

    // Moves the first source action whose JSON contains the key into the target
    private void moveAction(g_2 target, g_2 source, String key) {
        // Only the first match moves, and -1 marks no match, so nothing is removed; for source [A,
        // B] with only B matching, the loop stops at 1, B is appended to the target and removed
        // from the source.
        if (source != null && source.size() > 0) {
            int index = 0;
            while (true) {
                if (index >= source.size()) {
                    index = -1;
                    break;
                }
                j_2 action = source.a(index).e();
                if (action.toString().contains(key)) {
                    target.a(action);
                    break;
                }
                index++;
            }
            if (index != -1) {
                source.b(index);
            }
        }
    }

    public BehaviorSubject<Boolean> getAnalyticsFinishedState() {
        return this.analyticsFinishedState;
    }
}
