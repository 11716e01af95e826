/*
 * Bundles up to nine animatable transform parts in public final fields that are set once in the
 * constructor; any of them may be null, and the no-argument form leaves every one null.
 */
package animation.value;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatableValue;

public class AnimatableTransform implements com.airbnb.lottie.model.content.ContentModel {

    public final com.airbnb.lottie.animation.content.CompoundTrimPathContent anchor;
    /**
     * Typed as the general AnimatableValue, so either a keyframe-based point value or an
     * AnimatableSplitDimensionPathValue with separate x and y animations fits here.
     */
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableScaleValue scale;
    public final AnimatableFloatValue rotation;

    /**
     * Opacity uses the plain-integer variant, not the colour one.
     */
    public final AnimatableIntegerValueAlt opacity;
    public final AnimatableFloatValue startValue;
    public final AnimatableFloatValue endValue;
    public final AnimatableFloatValue skew;
    public final AnimatableFloatValue skewAngle;

    public AnimatableTransform() {
        this(null, null, null, null, null, null, null,  null, null);
    }

    public AnimatableTransform(
            com.airbnb.lottie.animation.content.CompoundTrimPathContent anchor,
            AnimatableValue<PointF, PointF> position,
            AnimatableScaleValue scale,
            AnimatableFloatValue rotation,
            AnimatableIntegerValueAlt opacity,
            AnimatableFloatValue startValue,
            AnimatableFloatValue endValue,
            AnimatableFloatValue skew,
            AnimatableFloatValue skewAngle) {

        this.anchor = anchor;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startValue = startValue;
        this.endValue = endValue;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    @Override
    public com.airbnb.lottie.animation.content.Content toContent(com.airbnb.lottie.LottieDrawable drawable, com.airbnb.lottie.model.layer.BaseLayer layer) {
        // Returns null for any drawable and layer, so this model adds no drawable content of its
        // own.
        return null;
    }
}
