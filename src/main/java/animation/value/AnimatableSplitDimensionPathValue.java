package animation.value;

import android.graphics.PointF;

import java.util.List;

public class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
    public final AnimatableFloatValue x;
    public final AnimatableFloatValue y;

    public AnimatableSplitDimensionPathValue(
            AnimatableFloatValue x, AnimatableFloatValue y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Each axis builds its own animation, and c2.l_2 receives both.
     */
    @Override public c2.a_2<PointF, PointF> createAnimation() {
        return new c2.l_2(x.createAnimation(), y.createAnimation());
    }

    /**
     * Keyframes live separately on x and y, so this always throws.
     */
    @Override public List<m2.a_2<PointF>> getKeyframes() {
        throw new UnsupportedOperationException(
                "Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    /**
     * Static only when both axes are static.
     */
    @Override public boolean isStatic() {
        return x.isStatic() && y.isStatic();
    }
}
