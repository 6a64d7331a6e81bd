/*
 * Caches one Agent per integer id in an array, built lazily by the first getAgent or eagerly by
 * setMaxAgents.
 */
package Factorys;

import Entities.Agent;

public class AgentFactory {

    private static int max = 1000;
    private static Agent[] agents = null;

    private AgentFactory() {}

    /**
     * Rebuilds the whole array, replacing every cached agent with a new instance.
     */
    public static void setMaxAgents(int max) {
        AgentFactory.max = max;
        AgentFactory.init();
    }

    public static int getMaxAgents() {
        return AgentFactory.max;
    }

    public static Agent getAgent(int id) {
        if (agents == null) {
            AgentFactory.init();
        }

        // Ids at or above max clamp to the last slot; with the default 1000, id 1500 returns agent
        // 999.
        return AgentFactory.agents[(id < max)? id: max - 1];
    }

    private static void init() {
        AgentFactory.agents = new Agent[AgentFactory.max];
        for (int i = 0; i < AgentFactory.max; i++) {
            AgentFactory.agents[i] = new Agent(i);
        }
    }
}
