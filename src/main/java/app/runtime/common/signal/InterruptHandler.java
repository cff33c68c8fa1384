/*
 * Signal handler whose handle method ignores every signal it receives.
 */
package app.runtime.common.signal;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class InterruptHandler implements SignalHandler {
    @Override
    public void handle(Signal signal) {
    }
}
