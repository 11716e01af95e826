/*
 * Float keyframes animated through Lottie's FloatKeyframeAnimation.
 */
package animation.value;

import java.util.List;

public class AnimatableFloatValue
        extends BaseKeyframeAnimation {
    public AnimatableFloatValue() {
        // The no-argument form holds a single keyframe of 0f, built by the base class's
        // default-value constructor.
        super(0f);
    }

    public AnimatableFloatValue(List<com.airbnb.lottie.value.Keyframe<Float>> keyframes) {
        super(keyframes, 0);
    }

    @Override public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation((List) data);
    }
}
