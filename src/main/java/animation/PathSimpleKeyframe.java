/*
 * Passes the raw list straight to PathKeyframe and adds nothing, so only its type marks which form
 * it is.
 */
package animation;

import android.graphics.PointF;

import java.util.List;

/**
 * The simple form, taken when the first keyframe moves.
 */
public final class PathSimpleKeyframe extends PathKeyframe<PointF, PointF> {
    public PathSimpleKeyframe(List keyframes) {
        super(keyframes);
    }
}
