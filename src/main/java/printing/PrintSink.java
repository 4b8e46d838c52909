/*
 * An output target that prints a value to either a PrintStream or a PrintWriter and returns
 * itself, so calls can be chained.
 */
package printing;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;

import output.PrintTarget;

public final class PrintSink extends PrintTarget {
    // 0 prints to a PrintStream, anything else to a PrintWriter.
    public final int mode;
    public final Object target;

    public PrintSink(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final PrintTarget print2(Serializable messageText) {
        // The target is cast according to mode, so a target whose type does not match its mode
        // raises ClassCastException here.
        switch (mode) {
            case 0:
                PrintStream stream = (PrintStream) target;
                stream.print(messageText);
                return this;
            default:
                PrintWriter writer = (PrintWriter) target;
                writer.print(messageText);
                return this;
        }
    }
}
