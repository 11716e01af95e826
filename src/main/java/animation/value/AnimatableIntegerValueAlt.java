/*
 * Integer keyframes fed to Lottie's IntegerKeyframeAnimation as plain numbers; AnimatableTransform
 * uses this type for opacity, while AnimatableIntegerValue treats integers as colours.
 */
package animation.value;

import java.util.List;

public class AnimatableIntegerValueAlt extends BaseKeyframeAnimation {
    public AnimatableIntegerValueAlt(List<com.airbnb.lottie.value.Keyframe<Integer>> keyframes) {
        super(keyframes, 0);
    }

    @Override public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation((List) data);
    }
}
