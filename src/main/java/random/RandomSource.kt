package random

import java.util.Random

/** A source of random numbers backed by a java.util.Random that [c] hands out. */
abstract class RandomSource {
    abstract fun c(): Random
}
