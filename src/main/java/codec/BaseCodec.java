package codec;

/**
 * The base of the pairs codec (pairs.PairsCodec, which declares nothing of its own); no caller uses
 * a member of it, so it declares none.
 */
public class BaseCodec {
}
