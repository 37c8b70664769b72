package keyframe;

/**
 * One keyframe of an animation, handed in by the animation's parser.
 */
public interface Keyframe<T> {
    /** True when the value does not change over this keyframe. */
    boolean isStatic();
}
