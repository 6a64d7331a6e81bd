/*
 * Caches one Context per id, like the agent cache, plus a Context(-1) kept in an extra slot after
 * the last regular id.
 */
package Factorys;

import Entities.Context;

public class ContextFactory {

    private static int max = 20;
    private static Context[] contexts = null;

    private ContextFactory() {}

    /**
     * Rebuilding replaces every cached context, including the -1 one.
     */
    public static void setMaxContexts(int max) {
        ContextFactory.max = max;
        ContextFactory.init();
    }

    public static int getMaxAgents() {
        return ContextFactory.max;
    }

    public static Context getContext(int id) {
        if (contexts == null) {
            ContextFactory.init();
        }
        // With the default max of 20 this returns contexts[20].
        if (id == (-1)) {
            return ContextFactory.contexts[max];
        }

        // Other ids at or above max clamp to max-1, so 25 gives context 19.
        return ContextFactory.contexts[(id < max)? id: max - 1];
    }

    private static void init() {
        ContextFactory.contexts = new Context[ContextFactory.max + 1];
        for (int i = 0; i < ContextFactory.max; i++) {
            ContextFactory.contexts[i] = new Context(i);
        }
        ContextFactory.contexts[max] = new Context(-1);
    }
}
