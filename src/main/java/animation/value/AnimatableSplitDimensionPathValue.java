/*
 * Animates a point whose x and y come from two separate float animations, so each axis can have
 * its own keyframes, and exposes the pair as one PointF animation.
 */
package animation.value;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatableValue;

import java.util.List;

public class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
    public final AnimatableFloatValue x;
    public final AnimatableFloatValue y;

    public AnimatableSplitDimensionPathValue(
            AnimatableFloatValue x, AnimatableFloatValue y) {
        this.x = x;
        this.y = y;
    }

    @Override public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation(x.createAnimation(), y.createAnimation());
    }

    @Override public List<com.airbnb.lottie.value.Keyframe<PointF>> getKeyframes() {
        // The two axes have no single keyframe list between them, so asking for one throws.
        throw new UnsupportedOperationException(
                "Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override public boolean isStatic() {
        // Static only when both axes are static.
        return x.isStatic() && y.isStatic();
    }
}
