/*
 * Subclasses PathKeyframe to keep the raw keyframe list together with kind, an integer that only
 * callers outside this class read.
 */
package animation;

import android.graphics.PointF;

import java.util.List;

/**
 * The list form, taken when the first keyframe is static; kind tells how the list is read.
 */
public final class PathListKeyframe extends PathKeyframe<PointF, PointF> {
    public final int kind;

    public PathListKeyframe(List keyframes, int kind) {
        super(keyframes);
        this.kind = kind;
    }
}
