/*
 * Interns credibility tuples in a two-level map keyed by first agent, then second agent. Each
 * ordered pair yields the same CredibilityElement object on every call. CredibilityElement's
 * identity-based equals depends on this.
 */
package Factorys;

import Entities.Agent;
import Entities.CredibilityElement;

import java.util.LinkedHashMap;
import java.util.Map;

public class CredibilityElementFactory {

    /**
     * Outer key is the first agent and inner key the second, so (a,b) and (b,a) are separate
     * entries.
     */
    private static Map<Agent, Map<Agent, CredibilityElement>> tuples = new LinkedHashMap<Agent, Map<Agent, CredibilityElement>>();

    private CredibilityElementFactory() {}

    public static CredibilityElement getTuple(Agent ag1, Agent ag2) {
        CredibilityElement toReturn;

        Map<Agent, CredibilityElement> targets = tuples.get(ag1);
        // The first tuple seen for ag1 creates its inner map along with the element.
        if (targets == null) {
            toReturn = new CredibilityElement(ag1, ag2);
            targets = new LinkedHashMap<Agent, CredibilityElement>();
            targets.put(ag2, toReturn);
            CredibilityElementFactory.tuples.put(ag1, targets);
        } else {
            toReturn = targets.get(ag2);
            if (toReturn == null) {
                toReturn = new CredibilityElement(ag1, ag2);
                targets.put(ag2, toReturn);
            }
        }

        return toReturn;
    }
}
