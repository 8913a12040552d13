/*
 * Declares a final subclass of Base that adds no members of its own.
 */
package app.base;

public final class DefaultBase extends Base {}
