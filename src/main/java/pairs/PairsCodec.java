/*
 * A final BaseCodec subclass that declares no members of its own.
 */
package pairs;

import codec.BaseCodec;

public final class PairsCodec extends BaseCodec {
}
