/*
 * Abstract command with a fixed kind and count, run against a c_2 target.
 */
package app.task;

import app.ui.theme.c_2;

public abstract class Command {
    public final int kind;
    public final int count;

    public Command(int kind, int count) {
        this.kind = kind;
        this.count = count;
    }

    public abstract void run(c_2 target);
}
