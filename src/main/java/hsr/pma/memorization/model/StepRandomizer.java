/*
 * Reorders the TestSequence steps of a step list at random while every other step keeps its index.
 * randomizeSteps shuffles within groups of equal difficulty, so each slot keeps its difficulty.
 * randomizeStepsPooled shuffles all sequences together and may keep only some of them. Both
 * methods share one Random seeded from the clock, so the order differs between runs.
 */
package hsr.pma.memorization.model;

import hsr.pma.memorization.model.xml.Step;
import hsr.pma.memorization.model.xml.TestSequence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Random;

public class StepRandomizer {
    Random random = new Random(System.currentTimeMillis());
    /**
     * Maps a difficulty to the sequences of that difficulty. One entry is added per sequence
     * occurrence and one is removed per occurrence, so remove(0) always finds an element and each
     * list is empty again after randomizeSteps.
     */
    private Hashtable<Integer, List<TestSequence>> sorted = new Hashtable<Integer, List<TestSequence>>();

    public List<Step> randomizeSteps(List<Step> steps) {
        for (Step step : steps) {
            if (!(step instanceof TestSequence)) {
                continue;
            }

            TestSequence ts = (TestSequence) step;
            List<TestSequence> list = sorted.get(ts.getDifficulty());
            if (list == null) {
                list = new ArrayList<TestSequence>();
                sorted.put(ts.getDifficulty(), list);
            }

            list.add(ts);
        }

        for (Integer key : sorted.keySet()) {
            List<TestSequence> list = sorted.get(key);
            Collections.shuffle(list, random);
        }

        List<Step> result = new ArrayList<Step>();
        for (Step step : steps) {
            if (!(step instanceof TestSequence)) {
                result.add(step);
                continue;
            }

            TestSequence ts = (TestSequence) step;
            List<TestSequence> shuffled = sorted.get(ts.getDifficulty());
            // Example: difficulties [1,2,1] put two sequences in list 1, and the first and third
            // slots each take the head of that shuffled list.
            TestSequence exchange = shuffled.remove(0);
            result.add(exchange);
        }

        return result;
    }

    public List<Step> randomizeStepsPooled(List<Step> steps, int exerciseCount) {
        List<TestSequence> shuffled = new ArrayList<TestSequence>();
        for (Step step : steps)
        {
            if (!(step instanceof TestSequence))
            {
                continue;
            }
            shuffled.add((TestSequence)step);
        }

        Collections.shuffle(shuffled, random);
        int count = 0;

        List<Step> result = new ArrayList<Step>();
        for (Step step : steps) {

            if (!(step instanceof TestSequence)) {
                result.add(step);
            }

            // Sequences past exerciseCount are dropped: with 5 sequences and a count of 3, the
            // result keeps 3, placed in the slots of the first three.
            if (step instanceof TestSequence && count < exerciseCount)
            {
                result.add(shuffled.remove(shuffled.size()-1));
                count++;
            }

        }

        return result;
    }
}
