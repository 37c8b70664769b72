/*
 * Holds a point's keyframe list in one final field, which the list form and the simple form share
 * by subclassing.
 */
package animation;

import keyframe.Keyframe;

import java.util.List;

/**
 * The keyframes of a moving point, in one of two forms.
 */
public class PathKeyframe<K, A> {
    public final List<Keyframe<K>> keyframes;

    public PathKeyframe(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }
}
