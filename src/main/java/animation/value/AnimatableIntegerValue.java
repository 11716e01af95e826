/*
 * Integer keyframes fed to Lottie's ColorKeyframeAnimation, so the values are animated as colours;
 * AnimatableIntegerValueAlt takes the same input but animates plain integers.
 */
package animation.value;

import java.util.List;

public class AnimatableIntegerValue
        extends BaseKeyframeAnimation {
    public AnimatableIntegerValue(List<com.airbnb.lottie.value.Keyframe<Integer>> keyframes) {
        super(keyframes, 0);
    }

    @Override public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation((List) data);
    }
}
