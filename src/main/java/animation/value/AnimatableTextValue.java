/*
 * DocumentData keyframes animated through Lottie's TextKeyframeAnimation; createAnimation is
 * declared with a raw return type, so callers get no generic type checks.
 */
package animation.value;

import java.util.List;

public class AnimatableTextValue extends BaseKeyframeAnimation {
    public AnimatableTextValue(List<com.airbnb.lottie.value.Keyframe<com.airbnb.lottie.model.DocumentData>> keyframes) {
        super(keyframes, 0);
    }

    @Override public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation createAnimation() {
        return new com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation((List) data);
    }
}
