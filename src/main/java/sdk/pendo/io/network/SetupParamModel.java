/*
 * Holds a setup parameter's name, label and value class, with the class resolved from its name
 * when the object is constructed.
 */
package sdk.pendo.io.network;

import util.StringUtils;

import sdk.pendo.io.logging.InsertLogger;

public class SetupParamModel {
    private Class<?> type;
    private String name;
    private String label;

    public SetupParamModel(String name, String className, String label) {
        this.name = name;
        this.label = label;
        try {
            // Class.forName needs a fully qualified name; when lookup fails, the type becomes
            // String and a debug message is logged, so getType does not return null in that case.
            this.type = Class.forName(className);
        }
        catch (ClassNotFoundException classNotFoundException) {
            // Unknown parameter classes fall back to String
            this.type = String.class;
            InsertLogger.d(StringUtils.concat("Class ", className, " not found in SetupParamModel."));
        }
    }

    public String getLabel() {
        return this.label;
    }

    public Class<?> getType() {
        return this.type;
    }
}
