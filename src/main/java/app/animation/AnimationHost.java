/*
 * Abstract base for animation holders, nesting an empty marker interface SeekHost.
 */
package app.animation;

public abstract class AnimationHost {
    public interface SeekHost {
    }
}
