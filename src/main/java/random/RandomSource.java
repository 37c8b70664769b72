/*
 * Default is one shared instance, built with Random's no-argument constructor.
 */
package random;

import java.util.Random;

/**
 * A source of random numbers; Default is the one the game screens draw from.
 */
public class RandomSource extends Random {
    public static final RandomSource Default = new RandomSource();
}
