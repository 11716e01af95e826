package animation.value;

import android.graphics.PointF;

public class AnimatableTransform implements g2.b_2 {

    public final b2.b_2 anchor;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableScaleValue scale;
    public final AnimatableFloatValue rotation;

    /**
     * Opacity uses the Alt integer type, so its animation is c2.e_2, not c2.b_2.
     */
    public final AnimatableIntegerValueAlt opacity;
    public final AnimatableFloatValue startValue;
    public final AnimatableFloatValue endValue;
    public final AnimatableFloatValue skew;
    public final AnimatableFloatValue skewAngle;

    /**
     * Every property is null, so callers must null-check each field.
     */
    public AnimatableTransform() {
        this(null, null, null, null, null, null, null,  null, null);
    }

    public AnimatableTransform(
            b2.b_2 anchor,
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

    /**
     * Always returns null, whatever drawable and layer are passed.
     */
    @Override
    public b2.c_2 a(z1.i_2 drawable, h2.b_2 layer) {
        return null;
    }
}
