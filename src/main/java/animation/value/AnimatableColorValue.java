/*
 * Wraps a list of GradientColor keyframes, stored as the base class's keyframe-list kind, and
 * turns them into a Lottie GradientColorKeyframeAnimation each time an animation is requested.
 */
package animation.value;

import java.util.List;

public class AnimatableColorValue extends BaseKeyframeAnimation {
    public AnimatableColorValue(List<com.airbnb.lottie.value.Keyframe<com.airbnb.lottie.model.content.GradientColor>> keyframes) {
        super(keyframes, 0);
    }

    @Override public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<com.airbnb.lottie.model.content.GradientColor, com.airbnb.lottie.model.content.GradientColor> createAnimation() {
        return new com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation((List) data);
    }
}
