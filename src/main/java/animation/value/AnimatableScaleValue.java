/*
 * ScaleXY keyframes, held by the base class as its keyframe-list kind, become a Lottie
 * ScaleKeyframeAnimation; each createAnimation call builds a new animation over the same list.
 */
package animation.value;

import java.util.List;

public class AnimatableScaleValue
        extends BaseKeyframeAnimation {
    public AnimatableScaleValue(List<com.airbnb.lottie.value.Keyframe<com.airbnb.lottie.value.ScaleXY>> keyframes) {
        super(keyframes, 0);
    }

    @Override public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<com.airbnb.lottie.value.ScaleXY, com.airbnb.lottie.value.ScaleXY> createAnimation() {
        return new com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation((List) data);
    }
}
