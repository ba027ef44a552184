/*
 * Has one abstract method, so a Kotlin lambda can implement it.
 */
package A2;

import D2.Encoder;

/**
 * Writes a value by calling back into the encoder it is given.
 */
public interface SerializationStrategy {
   void serialize(Encoder encoder, Object value);
}
