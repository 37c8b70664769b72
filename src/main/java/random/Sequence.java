package random;

import java.util.Random;

/**
 * A source of random numbers; Default is the one the game screens draw from.
 */
public class Sequence extends Random {
    public static final Sequence Default = new Sequence();
}
