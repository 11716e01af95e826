/*
 * Shape keyframes whose animation turns each ShapeData value into an android Path: createAnimation
 * returns a ShapeKeyframeAnimation whose input type is ShapeData and whose output type is Path,
 * unlike its same-typed siblings.
 */
package animation.value;

import android.graphics.Path;

import java.util.List;

public class AnimatablePathValue
        extends BaseKeyframeAnimation {
    public AnimatablePathValue(List<com.airbnb.lottie.value.Keyframe<com.airbnb.lottie.model.content.ShapeData>> keyframes) {
        super(keyframes, 0);
    }

    @Override public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<com.airbnb.lottie.model.content.ShapeData, Path> createAnimation() {
        return new com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation((List) data);
    }
}
