package Factorys;

import Entities.CredibilityElement;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Test helper: tuples by agent ids, through the factories, and sets.
 */
public class Tuples {

    private Tuples() {}

    public static CredibilityElement t(int ag1, int ag2) {
        return CredibilityElementFactory.getTuple(AgentFactory.getAgent(ag1), AgentFactory.getAgent(ag2));
    }

    @SafeVarargs
    public static <T> Set<T> set(T... items) {
        return new LinkedHashSet<>(Arrays.asList(items));
    }
}
