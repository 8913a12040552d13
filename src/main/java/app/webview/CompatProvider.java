/*
 * Contract with two calls: one returns an array of feature names, the other returns a
 * WebkitToCompatConverterBoundaryInterface.
 */
package app.webview;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface CompatProvider {
    // Miscelaneous methods.

    String[] getFeatureNames();


    // Factory methods.

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

}
