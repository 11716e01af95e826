/*
 * PointF keyframes held by the base class as a keyframe list and handed to Lottie's
 * PointKeyframeAnimation whenever an animation is requested.
 */
package animation.value;

import android.graphics.PointF;

import java.util.List;

public class AnimatablePointValue
        extends BaseKeyframeAnimation {
    public AnimatablePointValue(List<com.airbnb.lottie.value.Keyframe<PointF>> keyframes) {
        super(keyframes, 0);
    }

    @Override public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation((List) data);
    }
}
