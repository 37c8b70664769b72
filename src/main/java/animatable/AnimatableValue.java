/*
 * Exposes an animated point's keyframes both as a plain list and as the path form that a caller
 * picks between.
 */
package animatable;

import android.graphics.PointF;

import animation.PathKeyframe;

import keyframe.Keyframe;

import java.util.List;

/**
 * An animated point, given as keyframes.
 */
public interface AnimatableValue {
    List<Keyframe<PointF>> getKeyframes();

    boolean hasSingleKeyframe();

    PathKeyframe<PointF, PointF> getPathKeyframes();
}
